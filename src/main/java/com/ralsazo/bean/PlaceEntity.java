package com.ralsazo.bean;

public class PlaceEntity {
    private String areaid;
    private String name;

    public String getAreaid() {
        return areaid;
    }

    public String getName() {
        return name;
    }
}
