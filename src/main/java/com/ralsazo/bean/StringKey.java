package com.ralsazo.bean;

public class StringKey {
    private String key;
    private String values;
    private boolean select;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValues() {
        return values;
    }

    public void setValues(String values) {
        this.values = values;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    // 按显示文字查找（list.indexOf / contains 用只设了 values 的探针）
    @Override
    public boolean equals(Object o) {
        return o instanceof StringKey && (values == null ? ((StringKey) o).values == null : values.equals(((StringKey) o).values));
    }

    @Override
    public int hashCode() {
        return values == null ? 0 : values.hashCode();
    }
}
