/*
 * Exposes the nine id-bearing views of the item_notification layout as public final fields: eight
 * TextViews and one LinearLayout. Static inflate methods create the layout, and static bind
 * methods wrap a view already inflated from it. Every path ends in ViewDataBinding, which picks
 * the concrete subclass by layout id, and that subclass fills the fields through the protected
 * constructor. The class has no bindable variables, so callers set view contents through the
 * fields themselves.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

public abstract class ItemNotificationBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemAbnormal;

  @NonNull
  public final LinearLayout itemAbnormalView;

  @NonNull
  public final TextView itemDate;

  @NonNull
  public final TextView itemDelete;

  @NonNull
  public final TextView itemEdit;

  @NonNull
  public final TextView itemMode;

  @NonNull
  public final TextView itemModeContent;

  @NonNull
  public final TextView itemModeTv;

  @NonNull
  public final TextView itemTankCapacityLower;

  /**
   * Each parameter is stored once into its final field. The subclass decides which located view
   * goes to which parameter, so the values here are only as correct as that mapping.
   */
  protected ItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemAbnormal,
      LinearLayout itemAbnormalView,
      TextView itemDate,
      TextView itemDelete,
      TextView itemEdit,
      TextView itemMode,
      TextView itemModeContent,
      TextView itemModeTv,
      TextView itemTankCapacityLower) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemAbnormal = itemAbnormal;
    this.itemAbnormalView = itemAbnormalView;
    this.itemDate = itemDate;
    this.itemDelete = itemDelete;
    this.itemEdit = itemEdit;
    this.itemMode = itemMode;
    this.itemModeContent = itemModeContent;
    this.itemModeTv = itemModeTv;
    this.itemTankCapacityLower = itemTankCapacityLower;
  }

  /**
   * Uses the default binding component. A non-null root with attachToRoot false only lends layout
   * params to the new view.
   */
  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_notification through ViewDataBinding, which returns the binding tied to the
    // new root view.
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and no attach flag, so the inflated root has no container layout params
    // yet.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemNotificationBinding>inflateInternal(inflater, R.layout.item_notification, null, false, component);
  }

  public static ItemNotificationBinding bind(@NonNull View view) {
    // Wraps an existing view instead of inflating one, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding class ViewDataBinding creates for this view, and the
    // cast narrows the result to this type.
    return (ItemNotificationBinding)bind(component, view, R.layout.item_notification);
  }
}
