package com.bribeza.aiwalk.common;

import java.math.BigDecimal;

public class DistanceUtil {
    private static final int STEP_LENGTH_CM = 70;

    public static double stepsToKm(int steps) {
        // Each step counts as 70 cm, taken exactly as centimetres scaled to km. For example, 1500
        // steps makes 1050 m, which is 1.05 km after half-up rounding to two decimals, and 150
        // steps makes 0.105 km, which is 0.11 km.
        BigDecimal bd = BigDecimal.valueOf(steps * STEP_LENGTH_CM, 5);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
}
