package com.bribeza.aiwalk.entity;

/**
 * Chart data kinds; each index equals its ordinal, so values()[index] returns that constant.
 */
public enum DataType {
    ALL(0),
    STEPS(1),
    CALORIE(2),
    DISTANCE(3),
    TIME(4);
    DataType(int index) {
        this.index = index;
    }

    private int index;

    public int getIndex() {
        return index;
    }
}
