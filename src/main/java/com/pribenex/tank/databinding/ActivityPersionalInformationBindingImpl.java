/*
 * Concrete binding for the personal-information layout. It finds each view once, wires the
 * included title bar as a child binding, and tracks pending work in one dirty-flag word. The
 * public constructor runs mapBindings over the root to fill a 14-slot array using the indices in
 * sIncludes and sViewsWithIds, and the private constructor casts those slots into the parent's
 * fields. setVariable stores nothing, so executeBindings only clears the flags and forwards to the
 * title bar. Flag 0x1 marks a title bar change and 0x2 a full invalidation.
 */
package com.pribenex.tank.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.BR;
import com.pribenex.tank.R;

public class ActivityPersionalInformationBindingImpl extends ActivityPersionalInformationBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: the root at 0, the title bar include at 1, and the twelve id-mapped views at 2
        // through 13.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        // Root slot 0 contains one include, titlebar_layout, whose binding lands in slot 1.
        sIncludes.setIncludes(0, 
            new String[] {"titlebar_layout"},
            new int[] {1},
            new int[] {R.layout.titlebar_layout});
        // Maps view ids to slots in the bindings array; the private constructor reads the same
        // indices, so a change here must be mirrored there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll_view, 2);
        sViewsWithIds.put(R.id.mine_head_bg, 3);
        sViewsWithIds.put(R.id.mine_head, 4);
        sViewsWithIds.put(R.id.mine_name, 5);
        sViewsWithIds.put(R.id.mine_gender_view, 6);
        sViewsWithIds.put(R.id.mine_gender, 7);
        sViewsWithIds.put(R.id.mine_email, 8);
        sViewsWithIds.put(R.id.mine_phone, 9);
        sViewsWithIds.put(R.id.mine_address_view, 10);
        sViewsWithIds.put(R.id.address_tv, 11);
        sViewsWithIds.put(R.id.address_img, 12);
        sViewsWithIds.put(R.id.mine_address, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPersionalInformationBindingImpl(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree once, so no view is looked up by id again later.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ActivityPersionalInformationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 1 because the only observed field is the title bar binding,
        // watched as local field 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (android.widget.FrameLayout) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[6]
            , (com.pribenex.tank.view.imageview.CircleImageView) bindings[4]
            , (android.widget.FrameLayout) bindings[3]
            , (android.widget.EditText) bindings[5]
            , (android.widget.EditText) bindings[9]
            , (android.widget.ScrollView) bindings[2]
            , (com.pribenex.tank.databinding.TitlebarLayoutBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Removes the tag that marked this view for mapping; setRootTag below then stores this
        // binding on the root.
        this.mboundView0.setTag(null);
        // Registers the title bar as a child so it is rebound together with this binding.
        setContainedBinding(this.titleBar);
        setRootTag(root);
        // Marks everything dirty so the first pass runs executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x2 alone means full invalidation and drops a pending
                // 0x1, since both lead to the same rebind.
                mDirtyFlags = 0x2L;
        }
        // Propagates the invalidation so the child's bindings are redone as well.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means pending; only with no bits set does the answer fall to the title
            // bar.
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
        // Ignores both arguments and reports true for every id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Gives the child the same lifecycle owner, so both bindings observe with the same
        // lifecycle.
        titleBar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the title bar, is watched; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((com.pribenex.tank.databinding.TitlebarLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(com.pribenex.tank.databinding.TitlebarLayoutBinding TitleBar, int fieldId) {
        switch (fieldId) {
            // Only a whole-object change (BR._all) sets flag 0x1 and asks for a rebind; any other
            // field id returns false.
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
            // Clears the flags under the lock before doing the work, so a change arriving during
            // execution sets a fresh bit and is not lost.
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
