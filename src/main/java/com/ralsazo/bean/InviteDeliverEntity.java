package com.ralsazo.bean;

/** The info object of login/job. */
public class InviteDeliverEntity {
}
