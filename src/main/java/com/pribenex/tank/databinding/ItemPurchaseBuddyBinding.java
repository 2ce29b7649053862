/*
 * Holds the four id-bearing views of the item_purchase_buddy layout, two TextViews and two
 * ImageViews, as public final fields. Static factories either inflate the layout or bind an
 * existing view inflated from it. Both paths go through ViewDataBinding, which chooses the
 * concrete subclass by layout id and fills the fields through the protected constructor. No
 * bindable variables are declared, so callers update the views through the fields.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

public abstract class ItemPurchaseBuddyBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemContent;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final ImageView itemHead;

  @NonNull
  public final ImageView itemSelect;

  /**
   * Stores the four views handed over by the subclass. The fields are final, so they keep the same
   * views for the binding's lifetime.
   */
  protected ItemPurchaseBuddyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemContent,
      TextView itemDate,
      ImageView itemHead,
      ImageView itemSelect) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.itemDate = itemDate;
    this.itemHead = itemHead;
    this.itemSelect = itemSelect;
  }

  @NonNull
  public static ItemPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. If root is non-null and attachToRoot is false, root only
    // provides layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_purchase_buddy and returns the binding ViewDataBinding created for its root.
    return ViewDataBinding.<ItemPurchaseBuddyBinding>inflateInternal(inflater, R.layout.item_purchase_buddy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root view has no container layout params yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemPurchaseBuddyBinding>inflateInternal(inflater, R.layout.item_purchase_buddy, null, false, component);
  }

  public static ItemPurchaseBuddyBinding bind(@NonNull View view) {
    // Binds an already inflated view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPurchaseBuddyBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding uses the layout id to decide which binding class to build, which makes the
    // cast to this type line up.
    return (ItemPurchaseBuddyBinding)bind(component, view, R.layout.item_purchase_buddy);
  }
}
