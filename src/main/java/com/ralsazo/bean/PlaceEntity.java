/*
 * Holds an areaid and a name; equals ignores the name.
 */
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

    //省市区作为Map的键，按areaid比较
    @Override
    public boolean equals(Object o) {
        return o instanceof PlaceEntity && areaid != null && areaid.equals(((PlaceEntity) o).areaid);
    }

    @Override
    public int hashCode() {
        // Matches equals, so equal objects share an areaid and therefore a hash; a null areaid
        // hashes to 0.
        return areaid == null ? 0 : areaid.hashCode();
    }
}
