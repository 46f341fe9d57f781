package com.ralsazo.bean;

/** Whole response of user/downloadresume. */
public class DownResumeBean {
}
