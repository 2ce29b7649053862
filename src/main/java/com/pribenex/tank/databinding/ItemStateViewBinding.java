/*
 * Exposes the two id-bearing views of the item_state_view layout: a RecyclerView and a TextView.
 * Static inflate methods create the layout, and static bind methods wrap a view already inflated
 * from it. Both go through ViewDataBinding, which chooses the concrete subclass by layout id and
 * fills the fields through the protected constructor. Callers set the title text and attach an
 * adapter to itemRecycle themselves, since no bindable variables are declared.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.R;

public abstract class ItemStateViewBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView itemRecycle;

  @NonNull
  public final TextView itemTitle;

  /**
   * Stores the two views located by the subclass into final fields that never change afterwards.
   */
  protected ItemStateViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView itemRecycle,
      TextView itemTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemRecycle = itemRecycle;
    this.itemTitle = itemTitle;
  }

  @NonNull
  public static ItemStateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses the default component. A non-null root with attachToRoot false only provides layout
    // params for the inflated view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_state_view through ViewDataBinding and returns the binding tied to the new
    // root.
    return ViewDataBinding.<ItemStateViewBinding>inflateInternal(inflater, R.layout.item_state_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStateViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container layout params until it is added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStateViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemStateViewBinding>inflateInternal(inflater, R.layout.item_state_view, null, false, component);
  }

  public static ItemStateViewBinding bind(@NonNull View view) {
    // Wraps an existing view with the default component instead of inflating.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStateViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding creates, so the result is cast to
    // this type.
    return (ItemStateViewBinding)bind(component, view, R.layout.item_state_view);
  }
}
