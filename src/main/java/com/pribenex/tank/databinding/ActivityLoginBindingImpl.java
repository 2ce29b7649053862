/*
 * Connects the login layout to the fields declared in ActivityLoginBinding. The static id table
 * assigns slots, mapBindings fills a 15-entry array from the root, and the private constructor
 * casts each slot into the parent's parameter order. No variables or observed fields exist, so
 * binding work comes down to setting, checking and clearing a single dirty flag.
 */
package com.pribenex.tank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribenex.tank.R;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Fourteen ids take slots 1 to 14 and the root takes slot 0, which gives the size of 15
        // used below.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 1);
        sViewsWithIds.put(R.id.login_email, 2);
        sViewsWithIds.put(R.id.line_email, 3);
        sViewsWithIds.put(R.id.error_email_hint, 4);
        sViewsWithIds.put(R.id.login_pw, 5);
        sViewsWithIds.put(R.id.line_pw, 6);
        sViewsWithIds.put(R.id.error_pw_hint, 7);
        sViewsWithIds.put(R.id.login_forget, 8);
        sViewsWithIds.put(R.id.login_bt, 9);
        sViewsWithIds.put(R.id.login_sign_up, 10);
        sViewsWithIds.put(R.id.login_google, 11);
        sViewsWithIds.put(R.id.login_facebook, 12);
        sViewsWithIds.put(R.id.login_twitter, 13);
        sViewsWithIds.put(R.id.login_protocol, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityLoginBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The public constructor only builds the slot array. All field setup happens in the
        // private one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows ActivityLoginBinding's parameters. For example, slot 4
        // (error_email_hint) comes first to fill errorEmailHint, and slot 1 (scroll_view) comes
        // last for scrollView.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.ScrollView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag on the root view that mapBindings relied on during lookup.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so the binding can be retrieved from the view.
        setRootTag(root);
        // Placed after all fields are set, so the rebind it requests operates on a complete
        // object.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Narrows the all-ones starting value to the single flag 0x1.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Synchronized on the binding so that setting and clearing mDirtyFlags from different
            // threads do not interleave.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any variableId without storing the value.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0, no case can match, so every call returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Resetting the flag completes the rebind, because no view receives bound data.
            mDirtyFlags = 0;
        }
    }
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
