/*
 * Concrete sign-up binding with no included layouts and no variables. The constructor maps the
 * tree into 13 slots, casts slots 1 to 12 into the parent's fields and schedules one binding pass.
 * Its only state is bit 0x1 in mDirtyFlags: invalidateAll sets it and executeBindings clears it.
 * Since nothing is bound, the pass does no view work.
 */
package com.pribenex.tank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribenex.tank.R;

public class ActivitySignUpBindingImpl extends ActivitySignUpBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Null because nothing is included, so mapBindings creates no child bindings.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.su_return, 2);
        sViewsWithIds.put(R.id.ca_email, 3);
        sViewsWithIds.put(R.id.line_email, 4);
        sViewsWithIds.put(R.id.error_email_hint, 5);
        sViewsWithIds.put(R.id.ca_pw, 6);
        sViewsWithIds.put(R.id.line_pw, 7);
        sViewsWithIds.put(R.id.error_pw_hint, 8);
        sViewsWithIds.put(R.id.ca_confirm_pw, 9);
        sViewsWithIds.put(R.id.line_confirm_pw, 10);
        sViewsWithIds.put(R.id.error_confirm_pw_hint, 11);
        sViewsWithIds.put(R.id.su_sign_up, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivitySignUpBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 = root in slot 0 plus twelve id-mapped views in slots 1 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ActivitySignUpBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observed fields; that is why onFieldChange has no
        // cases. Slot 9 is passed first, as the parent's first parameter.
        super(bindingComponent, root, 0
            , (android.widget.EditText) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.view.View) bindings[10]
            , (android.view.View) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.ScrollView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // There is no setContainedBinding call here, because there is no child binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough: there are no child or variable flags to track.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending state depends only on this bit, with no child to ask.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id is accepted and stored nowhere.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An empty switch: every field change falls through to false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bit is the whole pass, which ends hasPendingBindings returning true.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
