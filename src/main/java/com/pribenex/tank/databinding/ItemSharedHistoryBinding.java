/*
 * Exposes the five id-bearing views of the item_shared_history layout: three TextViews and two
 * ImageViews. Static inflate methods create the layout, and static bind methods attach to a view
 * already inflated from it. ViewDataBinding selects the concrete subclass by layout id, and that
 * subclass supplies the views to the protected constructor. With no bindable variables, callers
 * set contents through the public fields.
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

public abstract class ItemSharedHistoryBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemEmail;

  @NonNull
  public final ImageView itemPlatform;

  @NonNull
  public final TextView itemPlatformName;

  @NonNull
  public final ImageView itemSelect;

  @NonNull
  public final TextView itemTime;

  /**
   * Keeps each view passed in by the subclass in a final field. Which view reaches which parameter
   * is decided by that subclass's slot mapping.
   */
  protected ItemSharedHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemEmail,
      ImageView itemPlatform,
      TextView itemPlatformName,
      ImageView itemSelect,
      TextView itemTime) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemEmail = itemEmail;
    this.itemPlatform = itemPlatform;
    this.itemPlatformName = itemPlatformName;
    this.itemSelect = itemSelect;
    this.itemTime = itemTime;
  }

  @NonNull
  public static ItemSharedHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. A non-null root with attachToRoot false only contributes layout
    // params to the new view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSharedHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_shared_history through ViewDataBinding and returns the binding tied to the new
    // root.
    return ViewDataBinding.<ItemSharedHistoryBinding>inflateInternal(inflater, R.layout.item_shared_history, root, attachToRoot, component);
  }

  @NonNull
  public static ItemSharedHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root gets no container layout params until added
    // somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSharedHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemSharedHistoryBinding>inflateInternal(inflater, R.layout.item_shared_history, null, false, component);
  }

  public static ItemSharedHistoryBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSharedHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes ViewDataBinding create the binding class for this layout, so the result
    // is cast to this type.
    return (ItemSharedHistoryBinding)bind(component, view, R.layout.item_shared_history);
  }
}
