/*
 * Holds the three id-bearing views of the item_state layout: a plain View, a TextView and a
 * FrameLayout. Static factories inflate the layout or bind a view already inflated from it, both
 * through ViewDataBinding, which picks the concrete subclass by layout id. That subclass fills the
 * fields through the protected constructor. No bindable variables exist, so callers change the
 * views through the fields.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

public abstract class ItemStateBinding extends ViewDataBinding {
  @NonNull
  public final View itemLine;

  @NonNull
  public final TextView itemState;

  @NonNull
  public final FrameLayout itemView;

  /**
   * Stores each view given by the subclass. itemLine is typed only as View, so code using it can
   * rely on View methods alone.
   */
  protected ItemStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View itemLine,
      TextView itemState,
      FrameLayout itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLine = itemLine;
    this.itemState = itemState;
    this.itemView = itemView;
  }

  @NonNull
  public static ItemStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Fills in the default component. When root is non-null and attachToRoot is false, root only
    // supplies layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_state and returns the binding ViewDataBinding made for its root.
    return ViewDataBinding.<ItemStateBinding>inflateInternal(inflater, R.layout.item_state, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root has no container layout params yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemStateBinding>inflateInternal(inflater, R.layout.item_state, null, false, component);
  }

  public static ItemStateBinding bind(@NonNull View view) {
    // Binds to an already inflated view with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id determines which binding class is created, which is what lets the result be
    // cast to this type.
    return (ItemStateBinding)bind(component, view, R.layout.item_state);
  }
}
