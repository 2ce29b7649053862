/*
 * Holds typed references to the nine id-bearing views of the item_device_view layout, and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Every factory goes through ViewDataBinding, which uses the layout id to create the concrete
 * subclass; that subclass locates the views in the tree and passes them to the protected
 * constructor. Callers read the public fields directly to fill in text, images and progress; the
 * class declares no bindable variables.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

public abstract class ItemDeviceViewBinding extends ViewDataBinding {
  @NonNull
  public final ImageView itemDeviceImg;

  @NonNull
  public final TextView itemElectricTv;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final TextView itemTankLevelNum;

  @NonNull
  public final ProgressBar itemTankPro;

  @NonNull
  public final TextView itemUpdateTime;

  @NonNull
  public final LinearLayout itemView;

  @NonNull
  public final ImageView itemWifiImg;

  @NonNull
  public final TextView itemWifiTv;

  protected ItemDeviceViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView itemDeviceImg,
      TextView itemElectricTv,
      TextView itemName,
      TextView itemTankLevelNum,
      ProgressBar itemTankPro,
      TextView itemUpdateTime,
      LinearLayout itemView,
      ImageView itemWifiImg,
      TextView itemWifiTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemDeviceImg = itemDeviceImg;
    this.itemElectricTv = itemElectricTv;
    this.itemName = itemName;
    this.itemTankLevelNum = itemTankLevelNum;
    this.itemTankPro = itemTankPro;
    this.itemUpdateTime = itemUpdateTime;
    this.itemView = itemView;
    this.itemWifiImg = itemWifiImg;
    this.itemWifiTv = itemWifiTv;
  }

  /**
   * Uses the default binding component. When root is non-null and attachToRoot is false, root only
   * supplies layout params for the inflated view and does not become its parent.
   */
  @NonNull
  public static ItemDeviceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates item_device_view and returns the binding that ViewDataBinding attached to the new
    // root view, so a later bind on that root can find the same object.
    return ViewDataBinding.<ItemDeviceViewBinding>inflateInternal(inflater, R.layout.item_device_view, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDeviceViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout params until a container adds it.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDeviceViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ItemDeviceViewBinding>inflateInternal(inflater, R.layout.item_device_view, null, false, component);
  }

  public static ItemDeviceViewBinding bind(@NonNull View view) {
    // Binds to a view that already exists instead of inflating a new one, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDeviceViewBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells ViewDataBinding which binding class to build for the view, which is why
    // the result is cast to this type.
    return (ItemDeviceViewBinding)bind(component, view, R.layout.item_device_view);
  }
}
