/*
 * Holds two lists of items typed by classes nested in SearchCompanyCircleEntity, plus an int mode
 * and a prompt text that tell the caller how to present them.
 */
package com.ralsazo.bean;

import java.util.List;

public class SearchCompanyCircleList {

    /**
     * Both lists are null until set and are returned as stored, not copied.
     */
    private List<SearchCompanyCircleEntity.MylistBean> myList;
    private List<SearchCompanyCircleEntity.ListBean> list;
//    type	int	0:直接取myList，有数据没数据显示全部， 1：直接取myList，无数据显示点击添加关注
//    type_str	string	搜索提示文案
    private int type;
    private String  type_str;

    public String getType_str() {
        return type_str;
    }

    public void setType_str(String type_str) {
        this.type_str = type_str;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public List<SearchCompanyCircleEntity.MylistBean> getMyList() {
        return myList;
    }

    public void setMyList(List<SearchCompanyCircleEntity.MylistBean> myList) {
        this.myList = myList;
    }

    public List<SearchCompanyCircleEntity.ListBean> getList() {
        return list;
    }

    public void setList(List<SearchCompanyCircleEntity.ListBean> list) {
        this.list = list;
    }
}
