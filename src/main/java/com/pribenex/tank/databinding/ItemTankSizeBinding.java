/*
 * Holds the views of the item_tank_size layout as public final fields and gives static ways to get
 * them: inflate builds the layout and its binding, while bind attaches a binding to a view already
 * inflated from it. The overloads without a component pass DataBindingUtil's default component to
 * the deprecated ones, which give the layout id to ViewDataBinding to do the work. A concrete
 * subclass fills the fields through the protected constructor.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

public abstract class ItemTankSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView itemContent;

  @NonNull
  public final ImageView itemSelect;

  @NonNull
  public final ImageView itemTankImg;

  @NonNull
  public final TextView itemTitle;

  @NonNull
  public final LinearLayout itemView;

  /**
   * The subclass passes 0 as the local field count and the views in this parameter order, which
   * differs from the order of its mapped array.
   */
  protected ItemTankSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView itemContent,
      ImageView itemSelect,
      ImageView itemTankImg,
      TextView itemTitle,
      LinearLayout itemView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemContent = itemContent;
    this.itemSelect = itemSelect;
    this.itemTankImg = itemTankImg;
    this.itemTitle = itemTitle;
    this.itemView = itemView;
  }

  @NonNull
  public static ItemTankSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Uses DataBindingUtil's default component, so callers need not pick one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTankSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated root is added to root, and the binding still
    // describes the layout's own root.
    return ViewDataBinding.<ItemTankSizeBinding>inflateInternal(inflater, R.layout.item_tank_size, root, attachToRoot, component);
  }

  @NonNull
  public static ItemTankSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemTankSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent, the layout is inflated detached, so the root's layout params are not
    // resolved against any parent.
    return ViewDataBinding.<ItemTankSizeBinding>inflateInternal(inflater, R.layout.item_tank_size, null, false, component);
  }

  public static ItemTankSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTankSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // ViewDataBinding matches the view against the item_tank_size layout id, and the result is
    // cast to this type.
    return (ItemTankSizeBinding)bind(component, view, R.layout.item_tank_size);
  }
}
