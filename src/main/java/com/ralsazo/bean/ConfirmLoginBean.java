package com.ralsazo.bean;

/** Whole response of user/checkidcard. */
public class ConfirmLoginBean {
}
