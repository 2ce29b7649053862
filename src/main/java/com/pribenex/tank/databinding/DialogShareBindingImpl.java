/*
 * Concrete binding for dialog_share with no bound expressions. Its static table gives each of the
 * 14 ID'd views a slot from 1 to 14, and mapBindings fills a 15-slot array with the root
 * LinearLayout at slot 0. The private constructor casts each slot to its view type and passes the
 * views to the parent in field order. After tagging the root, it calls invalidateAll, which sets
 * the single dirty bit and requests a rebind. executeBindings only clears that bit.
 */
package com.pribenex.tank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribenex.tank.R;

public class DialogShareBindingImpl extends DialogShareBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots follow the order the IDs are listed here, not the order of the parent's
        // constructor parameters. For example, dialog_share is slot 14 but is passed as the first
        // parameter.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.share_close, 1);
        sViewsWithIds.put(R.id.share_view1, 2);
        sViewsWithIds.put(R.id.share_content, 3);
        sViewsWithIds.put(R.id.share_copy, 4);
        sViewsWithIds.put(R.id.share_view2, 5);
        sViewsWithIds.put(R.id.shared_content2, 6);
        sViewsWithIds.put(R.id.share_become_agent, 7);
        sViewsWithIds.put(R.id.share_pic1, 8);
        sViewsWithIds.put(R.id.share_select1, 9);
        sViewsWithIds.put(R.id.share_pic2, 10);
        sViewsWithIds.put(R.id.share_select2, 11);
        sViewsWithIds.put(R.id.share_pic3, 12);
        sViewsWithIds.put(R.id.share_select3, 13);
        sViewsWithIds.put(R.id.dialog_share, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogShareBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private DialogShareBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observed fields, since nothing here listens to observable data.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.ImageView) bindings[13]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Slot 0 holds the root that mapBindings found; the cast assumes the layout's root element
        // is a LinearLayout.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0 is the only flag. Setting it makes hasPendingBindings true until
                // executeBindings runs.
                mDirtyFlags = 0x1L;
        }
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
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
