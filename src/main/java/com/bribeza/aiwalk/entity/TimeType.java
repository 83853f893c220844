package com.bribeza.aiwalk.entity;

/**
 * Chart time spans; indexes start at 1, so they are not ordinals.
 */
public enum TimeType {
    DAY(1),
    WEEK(2),
    MONTH(3);

    TimeType(int index) {
        this.index = index;
    }

    private int index;

    public int getIndex() {
        return index;
    }
}
