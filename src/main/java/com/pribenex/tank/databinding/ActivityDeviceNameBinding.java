/*
 * Gives typed access to the views of the activity_device_name layout: an EditText, two TextViews
 * and the included title bar binding. The static inflate overloads create the layout through
 * ViewDataBinding.inflateInternal, and the bind overloads wrap an already inflated root view.
 * Overloads without a component argument use DataBindingUtil.getDefaultComponent(). A subclass
 * locates the views and hands them to the protected constructor.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

public abstract class ActivityDeviceNameBinding extends ViewDataBinding {

  @NonNull
  public final TextView deviceConfirm;

  /**
   * The only editable view in this binding; it is an EditText, while the other two view fields are
   * TextViews.
   */
  @NonNull
  public final EditText deviceName;

  @NonNull
  public final TextView deviceNameSize;

  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * A subclass must pass the views in exactly this order. deviceConfirm and deviceNameSize are
   * both TextViews, so swapping them still compiles but wires them to the wrong fields.
   */
  protected ActivityDeviceNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView deviceConfirm, EditText deviceName, TextView deviceNameSize,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceConfirm = deviceConfirm;
    this.deviceName = deviceName;
    this.deviceNameSize = deviceNameSize;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_device_name under root. With attachToRoot false, the parent only supplies
    // layout parameters.
    return ViewDataBinding.<ActivityDeviceNameBinding>inflateInternal(inflater, R.layout.activity_device_name, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActivityDeviceNameBinding>inflateInternal(inflater, R.layout.activity_device_name, null, false, component);
  }

  public static ActivityDeviceNameBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceNameBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_device_name layout; the base-class
    // result is cast to this type.
    return (ActivityDeviceNameBinding)bind(component, view, R.layout.activity_device_name);
  }
}
