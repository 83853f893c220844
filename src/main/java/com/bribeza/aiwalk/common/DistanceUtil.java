package com.bribeza.aiwalk.common;

import java.math.BigDecimal;

public class DistanceUtil {
    private static final int STEP_LENGTH_CM = 70;

    public static double stepsToKm(int steps) {
        // Each step counts as 70 cm. For example, 1500 steps makes 1050 m, which is 1.05 km after
        // half-up rounding to two decimals.
        BigDecimal bd = new BigDecimal(steps * STEP_LENGTH_CM / 100f / 1000);
        bd = bd.setScale(2, BigDecimal.ROUND_HALF_UP);
        return bd.doubleValue();
    }
}
