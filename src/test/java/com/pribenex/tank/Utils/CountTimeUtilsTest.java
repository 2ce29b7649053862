/*
 * Checks that CountTimeUtils counts 3 seconds down as ticks of 3, 2 and 1 and then calls onFinish,
 * with the main looper driven by Robolectric's clock.
 */
package com.pribenex.tank.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CountTimeUtilsTest {

    @Test
    public void ticksWholeSecondsDownToOneThenFinishes() {
        final List<Long> ticks = new ArrayList<>();
        // A one-element array lets the anonymous subclass set the flag, because a captured local
        // must stay final.
        final boolean[] finished = {false};
        CountTimeUtils countTime = new CountTimeUtils(3) {
            @Override
            public void onTick(long secondsLeft) {
                ticks.add(secondsLeft);
            }

            @Override
            public void onFinish() {
                finished[0] = true;
            }
        };
        // The 5 ms sleep comes after start(), so each tick sees a little less than a whole second
        // left, for example about 2995 ms instead of 3000, yet the values must still read 3, 2, 1.
        countTime.start();
        // Each tick runs a little after its second, as on a phone.
        SystemClock.sleep(5);
        // Three seconds of looper time run every tick and the finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(Arrays.asList(3L, 2L, 1L), ticks);
        assertTrue(finished[0]);
    }
}
