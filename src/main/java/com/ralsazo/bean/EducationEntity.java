package com.ralsazo.bean;

/** The info object of user/eduinfo. */
public class EducationEntity {
}
