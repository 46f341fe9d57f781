package com.ralsazo.bean;

/** The info object of user/expdetail. */
public class ExperienceEntity {
}
