/*
 * Immutable message with one flag, change, set in the constructor and read through isChange.
 */
package com.ralsazo.bean;

public class CircleDataEvent {
    private boolean change;

    public CircleDataEvent(boolean change) {
        this.change = change;
    }

    public boolean isChange() {
        return change;
    }
}
