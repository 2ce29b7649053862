/*
 * Binds the activity_dealer_center layout by locating its views once and tracking whether a rebind
 * is pending. The static tables tell mapBindings which slot of a nine-entry array each view fills,
 * and the private constructor casts those slots into the base-class fields. Dirty state is kept in
 * the mDirtyFlags bit set. invalidateAll and title-bar change callbacks set bits,
 * hasPendingBindings reads them, and executeBindings clears them and rebinds only the included
 * title bar. Every read or write of mDirtyFlags happens while holding this object's monitor.
 */
package com.pribenex.tank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.BR;
import com.pribenex.tank.R;

public class ActivityDealerCenterBindingImpl extends ActivityDealerCenterBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Nine slots: 0 holds the root LinearLayout, 1 the included title bar, and 2 to 8 the
        // id-carrying views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        // The titlebar_layout include sits inside the slot-0 view, and its binding takes slot 1.
        sIncludes.setIncludes(0, new String[]{"titlebar_layout"}, new int[]{1}, new int[]{R.layout.titlebar_layout});
        sViewsWithIds = new SparseIntArray();
        // Each view id maps to its slot in the bindings array. For example, lc_amount_num lands in
        // bindings[2], which the constructor passes on as lcAmountNum.
        sViewsWithIds.put(R.id.lc_amount_num, 2);
        sViewsWithIds.put(R.id.lc_share_num, 3);
        sViewsWithIds.put(R.id.lc_withdrawn_num, 4);
        sViewsWithIds.put(R.id.lc_commission_view, 5);
        sViewsWithIds.put(R.id.share_history_view, 6);
        sViewsWithIds.put(R.id.purchase_view, 7);
        sViewsWithIds.put(R.id.withdrawal_record_view, 8);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending until invalidateAll in the
     * constructor narrows the flags to 0x2.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityDealerCenterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityDealerCenterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; the title bar is field 0. The casts follow
        // the base constructor's parameter order, not slot order: lcCommissionView comes from
        // bindings[5], while lcShareNum comes from bindings[3].
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.pribenex.tank.databinding.TitlebarLayoutBinding) bindings[1]
            , (android.widget.LinearLayout) bindings[8]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the tag the root view carried from the layout, now that mapping has located it.
        this.mboundView0.setTag(null);
        // Marks the title bar binding as contained in this one.
        setContainedBinding(titlerBar);
        // Stores this binding on the root view so DataBindingUtil can look it up from that view.
        setRootTag(root);
        // Called last, after every field is assigned, because it touches titlerBar and requests a
        // rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-invalidation bit. The title bar is invalidated too, so the pass
                // scheduled by requestRebind rebinds it as well.
                mDirtyFlags = 0x2L;
        }
        titlerBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock. A pending title bar makes this binding pending even when its
        // own flags are zero.
        if (titlerBar.hasPendingBindings()) {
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
        titlerBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0, the title bar, is the only observed field; any other id reports no
        // change.
        switch (localFieldId) {
            case 0 :
                return onChangeTitlerBar((com.pribenex.tank.databinding.TitlebarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitlerBar(com.pribenex.tank.databinding.TitlebarLayoutBinding TitlerBar, int fieldId) {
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
            // rebind therefore sets a bit again instead of being wiped.
            mDirtyFlags = 0;
        }
        executeBindingsOn(titlerBar);
    }
    /* flag mapping
        flag 0 (0x1L): titlerBar
        flag 1 (0x2L): null
    flag mapping end*/
}
