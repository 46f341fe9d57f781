/*
 * Pairs a key string with a values string and a select flag that a caller can toggle.
 */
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

    /** 按显示值比较：选择框按“男”“女”等文字在列表里找到对应的项 */
    @Override
    public boolean equals(Object o) {
        // key and select are ignored, so two items with the same values but different keys or
        // select states are equal.
        return o instanceof StringKey && values != null && values.equals(((StringKey) o).values);
    }

    @Override
    public int hashCode() {
        // Follows values, so call setValues only while the item is not a key in a hash set or map.
        return values == null ? 0 : values.hashCode();
    }
}
