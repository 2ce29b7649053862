package com.pribenex.tank.Utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class MathUtils {
    private static final double LITRES_PER_GALLON = 3.7854;

    /**
     * Converts a litre figure from the server into US gallons, rounded to 2 decimals.
     * <p>
     * Unlike formatDouble(double), this one converts: DeviceDetialActivity passes it the day,
     * eighth and quarter figures, which come as litre strings, for its "Gal/Day" display.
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
