/*
 * Turns an inflated activity_device_detail tree into the typed fields of its base class and tracks
 * whether a rebind is pending. mapBindings fills a 35-entry array using the static include and id
 * tables, and the private constructor casts each slot into the base constructor's parameters.
 * invalidateAll and title-bar change callbacks set the dirty bits in mDirtyFlags, and
 * hasPendingBindings reads them. executeBindings clears them and rebinds only the included title
 * bar; none of the layout's own views receives bound values. All access to mDirtyFlags happens
 * under this object's monitor.
 */
package com.pribenex.tank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.BR;
import com.pribenex.tank.R;

public class ActivityDeviceDetailBindingImpl extends ActivityDeviceDetailBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 35 slots: 0 holds the root LinearLayout, 1 the included title bar, and 2 to 34 the 33
        // id-carrying views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(35);
        // The titlebar_layout include lives inside the slot-0 view, and its binding takes slot 1.
        sIncludes.setIncludes(0, new String[] {"titlebar_layout"}, new int[] {1}, new int[] {R.layout.titlebar_layout});
        sViewsWithIds = new SparseIntArray();
        // Each id maps to a slot in the bindings array. For example, refresh_layout gets slot 2,
        // which the constructor passes on as refreshLayout, and tank_pro gets slot 8, which
        // becomes tankPro.
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.device_name, 3);
        sViewsWithIds.put(R.id.battery_tv, 4);
        sViewsWithIds.put(R.id.device_battery_level, 5);
        sViewsWithIds.put(R.id.device_setting, 6);
        sViewsWithIds.put(R.id.device_broken_line, 7);
        sViewsWithIds.put(R.id.tank_pro, 8);
        sViewsWithIds.put(R.id.line_left_7, 9);
        sViewsWithIds.put(R.id.line_right_7, 10);
        sViewsWithIds.put(R.id.line_left_6, 11);
        sViewsWithIds.put(R.id.text_6, 12);
        sViewsWithIds.put(R.id.line_right_6, 13);
        sViewsWithIds.put(R.id.line_left_5, 14);
        sViewsWithIds.put(R.id.line_right_5, 15);
        sViewsWithIds.put(R.id.line_left_4, 16);
        sViewsWithIds.put(R.id.text_4, 17);
        sViewsWithIds.put(R.id.line_right_4, 18);
        sViewsWithIds.put(R.id.line_left_3, 19);
        sViewsWithIds.put(R.id.line_right_3, 20);
        sViewsWithIds.put(R.id.line_left_2, 21);
        sViewsWithIds.put(R.id.text_2, 22);
        sViewsWithIds.put(R.id.line_right_2, 23);
        sViewsWithIds.put(R.id.line_left_1, 24);
        sViewsWithIds.put(R.id.line_right_1, 25);
        sViewsWithIds.put(R.id.full_view, 26);
        sViewsWithIds.put(R.id.device_volume, 27);
        sViewsWithIds.put(R.id.device_update_time, 28);
        sViewsWithIds.put(R.id.detail_day, 29);
        sViewsWithIds.put(R.id.day_unit, 30);
        sViewsWithIds.put(R.id.detail_quarter, 31);
        sViewsWithIds.put(R.id.days_unit4, 32);
        sViewsWithIds.put(R.id.detail_eighth, 33);
        sViewsWithIds.put(R.id.day_unit8, 34);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Every bit is set until the constructor's invalidateAll narrows the flags to 0x2, so the
     * binding reports pending from the start.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDeviceDetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gets the same count of 35 used for sIncludes, so every slot index in the
        // tables fits the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private ActivityDeviceDetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's alphabetical order, not slot order. batteryTv
        // comes from bindings[4] and dayUnit from bindings[30]. lineLeft1 through lineLeft7 come
        // from slots 24, 21, 19, 16, 14, 11 and 9. The leading 1 is the number of observed local
        // fields, with the title bar as field 0.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[27]
            , (android.widget.LinearLayout) bindings[26]
            , (android.view.View) bindings[24]
            , (android.view.View) bindings[21]
            , (android.view.View) bindings[19]
            , (android.view.View) bindings[16]
            , (android.view.View) bindings[14]
            , (android.view.View) bindings[11]
            , (android.view.View) bindings[9]
            , (android.view.View) bindings[25]
            , (android.view.View) bindings[23]
            , (android.view.View) bindings[20]
            , (android.view.View) bindings[18]
            , (android.view.View) bindings[15]
            , (android.view.View) bindings[13]
            , (android.view.View) bindings[10]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[12]
            , (com.pribenex.tank.databinding.TitlebarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view carried from the layout, now that mapping has located it.
        this.mboundView0.setTag(null);
        // Marks the title bar binding as contained in this one.
        setContainedBinding(titleBar);
        // Stores this binding on the root view so DataBindingUtil can find it from that view.
        setRootTag(root);
        // Called last, after every field is assigned, because it touches titleBar and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. Invalidating the title bar as well means the
                // pass that requestRebind schedules rebinds it too.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. A pending title bar keeps this binding pending even when its
        // own flags are zero.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // this layout declares no variables
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwarded so the included title bar observes with the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the title bar, is the only observed field; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.pribenex.tank.databinding.TitlebarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.pribenex.tank.databinding.TitlebarLayoutBinding TitleBar, int fieldId) {
        // Only a whole-object change (BR._all) sets bit 0x1 and returns true; other field ids are
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Flags are cleared before the title bar is rebound. A change flagged during that
            // rebind therefore sets a bit again instead of being lost.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
