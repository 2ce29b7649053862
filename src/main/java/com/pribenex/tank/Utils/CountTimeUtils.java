package com.pribenex.tank.Utils;

import android.os.CountDownTimer;

/**
 * A countdown whose ticks give the seconds left: 60, 59, ... 1, then onFinish.
 */
public abstract class CountTimeUtils {
    private final CountDownTimer timer;

    public CountTimeUtils(long seconds) {
        timer = new CountDownTimer(seconds * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounded up, since a tick comes a few milliseconds after each full second.
                CountTimeUtils.this.onTick((millisUntilFinished + 999) / 1000);
            }

            @Override
            public void onFinish() {
                CountTimeUtils.this.onFinish();
            }
        };
    }

    public void start() {
        timer.start();
    }

    public void cancel() {
        timer.cancel();
    }

    public abstract void onTick(long secondsLeft);

    public abstract void onFinish();
}
