/*
 * Concrete binding for activity_wifi_set that binds no expressions of its own but owns the
 * included title bar binding and keeps it in step. The static tables place each view in a 15-slot
 * array for mapBindings: the root at 0, the include at 1, and the ID'd views at 2 to 14. Dirty bit
 * 0 is set when the title bar reports a change, and bit 1 is set by invalidateAll. executeBindings
 * clears both, then runs the title bar's pending bindings. invalidateAll, hasPendingBindings and
 * setLifecycleOwner also forward to the title bar.
 */
package com.pribenex.tank.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.pribenex.tank.BR;
import com.pribenex.tank.R;

public class ActivityWifiSetBindingImpl extends ActivityWifiSetBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 15 binding slots. The entry for slot 0 records that the root contains the
        // titlebar_layout include, whose binding is stored in slot 1.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, new String[] {"titlebar_layout"}, new int[] {1}, new int[] {R.layout.titlebar_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.wifi_name, 3);
        sViewsWithIds.put(R.id.wifi_change, 4);
        sViewsWithIds.put(R.id.wifi_name_line, 5);
        sViewsWithIds.put(R.id.wifi_name_error, 6);
        sViewsWithIds.put(R.id.wifi_pw, 7);
        sViewsWithIds.put(R.id.wifi_eye, 8);
        sViewsWithIds.put(R.id.wifi_pw_line, 9);
        sViewsWithIds.put(R.id.wifi_pw_error, 10);
        sViewsWithIds.put(R.id.wifi_confirm_pw, 11);
        sViewsWithIds.put(R.id.wifi_confirm_pw_line, 12);
        sViewsWithIds.put(R.id.wifi_confirm_pw_error, 13);
        sViewsWithIds.put(R.id.wifi_confirm, 14);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityWifiSetBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivityWifiSetBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves local field 0, which onFieldChange below maps to titleBar.
        super(bindingComponent, root, 1
            , (android.widget.ScrollView) bindings[2]
            , (com.pribenex.tank.databinding.TitlebarLayoutBinding) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.view.View) bindings[12]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.EditText) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[5]
            , (android.widget.EditText) bindings[7]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[9]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Links the title bar to this binding, so a rebind requested by the title bar is passed up
        // to this one.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // A title bar with pending work counts as pending here even when this binding's own flags
        // are clear.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return true;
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
                return onChangeTitleBar((com.pribenex.tank.databinding.TitlebarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.pribenex.tank.databinding.TitlebarLayoutBinding TitleBar, int fieldId) {
        // Only BR._all, meaning every property of the title bar changed, marks bit 0. Any other
        // field id returns false and leaves the flags alone.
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
        // Flags are cleared before the title bar runs, so a change it reports during that run sets
        // bit 0 again rather than being lost.
        executeBindingsOn(titleBar);
    }
    /* flag mapping
        flag 0 (0x1L): titleBar
        flag 1 (0x2L): null
    flag mapping end*/
}
