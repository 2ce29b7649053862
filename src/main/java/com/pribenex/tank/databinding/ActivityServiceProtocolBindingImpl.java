/*
 * Concrete binding for the service-protocol layout. The public constructor maps the root into a
 * 4-slot array, and the private constructor casts those slots into the title bar binding, the
 * progress bar and the web view. The title bar is registered as a child, and one dirty-flag word
 * tracks pending work: 0x1 for a title bar change and 0x2 for a full invalidation. setVariable
 * stores nothing, so executeBindings only resets the flags and rebinds the child.
 */
package com.pribenex.tank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.BR;
import com.pribenex.tank.R;

public class ActivityServiceProtocolBindingImpl extends ActivityServiceProtocolBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 4 slots: the root at 0, the title bar include at 1, the web view at 2 and the progress
        // bar at 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"titlebar_layout"},
            new int[] {1},
            new int[] {R.layout.titlebar_layout});
        // These indices must match the casts in the private constructor: slot 2 becomes webWebView
        // and slot 3 becomes webPb.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.web_webView, 2);
        sViewsWithIds.put(R.id.web_pb, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityServiceProtocolBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityServiceProtocolBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.pribenex.tank.databinding.TitlebarLayoutBinding) bindings[1]
            , (android.widget.ProgressBar) bindings[3]
            , (android.webkit.WebView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the mapping tag; setRootTag then stores this binding on the root.
        this.mboundView0.setTag(null);
        // Makes the title bar a child so it is rebound along with this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Sets the dirty flags and requests a first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns 0x2 outright, dropping 0x1, because a full invalidation already covers a
                // title bar change.
                mDirtyFlags = 0x2L;
        }
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending; only when none are set is the title bar asked.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Both arguments are ignored and every id reports true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only local field 0, the title bar, is observed.
                return onChangeTitleBar((com.pribenex.tank.databinding.TitlebarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.pribenex.tank.databinding.TitlebarLayoutBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // A whole-object change sets 0x1 and returns true so a rebind follows; other field ids
            // return false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Reset under the lock before rebinding, so a change that arrives concurrently leaves
            // a new bit for the next pass.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titleBar);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
