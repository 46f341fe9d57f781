/*
 * Entity with a Long id, a nullable name and a primitive long time.
 */
package com.ralsazo.bean;

import org.greenrobot.greendao.annotation.Entity;
import org.greenrobot.greendao.annotation.Id;

/** 搜索历史，本地表 SEARCH_HISTORY（见 SearchHistoryDao） */
@Entity
public class SearchHistory {
    /**
     * Long rather than long so it can be null before insert; the DAO then binds no id, lets the
     * table assign one and writes it back here.
     */
    @Id(autoincrement = true)
    private Long id;
    private String name;
    private long time;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
