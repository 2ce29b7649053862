package com.pribenex.tank.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils {
    private static final double LITRES_PER_GALLON = 3.7854;

    /**
     * Converts a litre figure from the server into US gallons, rounded to 2 decimals.
     * <p>
     * Decided from DeviceDetialActivity: the day, eighth and quarter figures come as litre
     * strings. Its litre branch shows them raw under "Ltr/Day", and its gallon branch passes them
     * here and labels them "Gal/Day". Every other gallon figure there is divided by 3.7854 before
     * formatDouble(double). So this String form is the one that converts.
     */
    public static double formatDouble(String litres) {
        return formatDouble(Double.parseDouble(litres) / LITRES_PER_GALLON);
    }

    /**
     * Rounds to 2 decimals, half up: 26.4172 gives 26.42.
     */
    public static double formatDouble(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /**
     * Rounds to 2 decimals, which also drops double drift: 0.1 + 0.2 gives 0.3.
     */
    public static float formatFloat(float value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).floatValue();
    }
}
