/*
 * Shared values: a chart's minimum scale and one preference key name.
 */
package com.bribeza.aiwalk.common;

public class Constants {
    public static final int BASE_SCALE = 1000;

    public static final String FIRST_RUN_KEY = "isFirst";
}
