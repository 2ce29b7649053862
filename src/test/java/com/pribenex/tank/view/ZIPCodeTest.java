/*
 * Checks what the ZIPCode field tells its listener. A code set before the listener exists is
 * reported to no one. Deleting a digit afterwards reports onInput, and typing the code full again
 * reports onSucess with the whole code.
 */
package com.pribenex.tank.view;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZIPCodeTest {

    @Test
    public void fullCodeIsReportedAndAnyLaterEditUndoesIt() {
        ZIPCode zipCode = new ZIPCode(Robolectric.buildActivity(AppCompatActivity.class).setup().get());
        final List<String> calls = new ArrayList<>();
        // A stored code shown before the listener is set is not reported.
        zipCode.setZipCode("90210");
        zipCode.setOnInputListener(new ZIPCode.OnInputListener() {
            @Override
            public void onSucess(String zip) {
                calls.add(zip);
            }

            @Override
            public void onInput() {
                calls.add("input");
            }
        });
        // Removing the fifth character leaves 9021.
        zipCode.getText().delete(4, 5);
        // Of the appended 37 only the 3 is kept, making 90213. calls shows this edit reports the
        // full code once, with no onInput before it.
        zipCode.getText().append("37");
        assertEquals("90213", zipCode.getText().toString());
        assertEquals(Arrays.asList("input", "90213"), calls);
    }
}
