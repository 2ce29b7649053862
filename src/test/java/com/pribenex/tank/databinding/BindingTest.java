/*
 * Inflates two generated binding classes and checks that their fields are the very views found by
 * id. One layout is plain; in the other, the title bar comes through an included layout.
 */
package com.pribenex.tank.databinding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.databinding.DataBindingUtil;

import com.pribenex.tank.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Binding classes bound through the data-binding runtime and the written-out mapper. */
@RunWith(RobolectricTestRunner.class)
public class BindingTest {
    /**
     * The application is wrapped in R.style.AppTheme so that the layouts inflate with the app's
     * theme rather than the bare application context.
     */
    private final LayoutInflater inflater = LayoutInflater.from(
            new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));

    @Test
    public void bindsViewsById() {
        ActivityBigImageBinding binding = ActivityBigImageBinding.inflate(inflater);
        assertSame(binding.getRoot().findViewById(R.id.bi_image), binding.biImage);
        // the bound root hands back its binding
        assertSame(binding, DataBindingUtil.bind(binding.getRoot()));
    }

    @Test
    public void bindsIncludedTitleBar() {
        ActivityCommissionPlayBinding binding = ActivityCommissionPlayBinding.inflate(inflater);
        View titleBar = binding.getRoot().findViewById(R.id.title_bar);
        // The included layout's root carries the id title_bar and gets its own binding object,
        // whose fields reach into it; its right text view starts out GONE.
        assertSame(titleBar, binding.titleBar.getRoot());
        assertSame(titleBar.findViewById(R.id.titlebar_name), binding.titleBar.titlebarName);
        assertEquals(View.GONE, binding.titleBar.titlebarRightTv.getVisibility());
    }
}
