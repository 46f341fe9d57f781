package com.ralsazo.bean;

/** Whole response of user/codeappeal. */
public class ContactCodeBean {
}
