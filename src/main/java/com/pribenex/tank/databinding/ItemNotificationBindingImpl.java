/*
 * Builds the notification binding from an inflated tree. The static id table assigns nine views to
 * slots 1 to 9, the public constructor collects them with the root into a ten-slot array, and the
 * private constructor hands the slots to the parent's fields. State is a single dirty bit guarded
 * by this object's lock. It is set by invalidateAll, which also schedules a rebind, reported by
 * hasPendingBindings, and cleared by executeBindings, which updates no views because there are no
 * expressions.
 */
package com.pribenex.tank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribenex.tank.R;

public class ItemNotificationBindingImpl extends ItemNotificationBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is kept for the root LinearLayout, so numbering starts at 1. For example,
        // R.id.item_delete takes slot 9, which becomes the parent's itemDelete field.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_mode, 1);
        sViewsWithIds.put(R.id.item_mode_tv, 2);
        sViewsWithIds.put(R.id.item_mode_content, 3);
        sViewsWithIds.put(R.id.item_tank_capacity_lower, 4);
        sViewsWithIds.put(R.id.item_abnormal_view, 5);
        sViewsWithIds.put(R.id.item_abnormal, 6);
        sViewsWithIds.put(R.id.item_date, 7);
        sViewsWithIds.put(R.id.item_edit, 8);
        sViewsWithIds.put(R.id.item_delete, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 is one root slot plus the nine ids listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts are ordered by the parent constructor's parameters, not by slot number.
        // itemAbnormal comes first but reads slot 6, and itemMode reads slot 1. The 0 means no
        // observable fields are registered.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the root's plain tag after mapping has used it. setRootTag then stores this
        // binding on the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called only after all fields are set, so the scheduled rebind runs on a complete object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, so scheduling never runs while
        // holding this object's monitor.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ignores both arguments and always reports success, because there are no variable fields
        // to store the value in.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resets the dirty bit under the lock; with no expressions, clearing it is the whole
            // update.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
