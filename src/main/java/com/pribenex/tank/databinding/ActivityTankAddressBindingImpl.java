/*
 * Concrete tank-address binding. mapBindings fills nine slots: the root at 0, the included title
 * bar at 1 and seven id-mapped views at 2 to 8. These are cast into the parent's fields, and the
 * title bar is registered as local field 0. State is a long of dirty bits under
 * synchronized(this): bit 1 is the whole layout and bit 0 is a title-bar change. Invalidation,
 * lifecycle owner and pending checks reach the title bar too, and executeBindings clears the bits
 * and flushes only that child.
 */
package com.pribenex.tank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribenex.tank.BR;
import com.pribenex.tank.R;

public class ActivityTankAddressBindingImpl extends ActivityTankAddressBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine slots: root 0, title bar 1, and address views 2 through 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0, new String[] {"titlebar_layout"}, new int[] {1}, new int[] {R.layout.titlebar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.address_city, 2);
        sViewsWithIds.put(R.id.address_state_view, 3);
        sViewsWithIds.put(R.id.address_state, 4);
        sViewsWithIds.put(R.id.address_zip_code, 5);
        sViewsWithIds.put(R.id.address_country, 6);
        sViewsWithIds.put(R.id.address_content, 7);
        sViewsWithIds.put(R.id.address_confirm, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityTankAddressBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array is built first so the private constructor can cast from it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityTankAddressBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent order is not slot order. For example, address_confirm from slot 8 is the
        // second argument, and the ZIPCode in slot 5 is cast to that custom type. A layout with a
        // different view type there makes the cast throw.
        super(bindingComponent, root, 1
            , (android.widget.EditText) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[7]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.pribenex.tank.view.ZIPCode) bindings[5]
            , (com.pribenex.tank.databinding.TitlebarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root marker tag used during mapping.
        this.mboundView0.setTag(null);
        // From now on, title-bar changes come in as local field 0.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Sets bit 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 alone replaces the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        // The child is invalidated together with the parent.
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
        // Own bits first, then the child's.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // This layout has no variables, so any id is accepted.
        return true;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Keeps the title bar on the same lifecycle owner.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.pribenex.tank.databinding.TitlebarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.pribenex.tank.databinding.TitlebarLayoutBinding TitleBar, int fieldId) {
        // A single-property change of the title bar returns false and sets nothing.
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
            mDirtyFlags = 0;
        }
        // No variables feed this layout's views, so only the title bar is rebound.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
