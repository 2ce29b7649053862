/*
 * Checks that MathUtils rounds half up to two decimals and turns litre text into gallons by
 * dividing by 3.7854.
 */
package com.pribenex.tank.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class MathUtilsTest {

    @Test
    public void roundsHalfUpToTwoDecimals() {
        // Adding 0.1 three times as a double gives 0.30000000000000004, which must come out as
        // 0.3.
        assertEquals("0.3", String.valueOf(MathUtils.formatFloat((float) (0.1 + 0.1 + 0.1))));
        assertEquals(0.13f, MathUtils.formatFloat(0.125f), 0f);
        assertEquals(26.42, MathUtils.formatDouble(100 / 3.7854), 0);
    }

    @Test
    public void litreTextBecomesGallons() {
        assertEquals(10.0, MathUtils.formatDouble("37.854"), 0);
        // 10 / 3.7854 is 2.6417..., rounded to 2.64.
        assertEquals(2.64, MathUtils.formatDouble("10"), 0);
    }
}
