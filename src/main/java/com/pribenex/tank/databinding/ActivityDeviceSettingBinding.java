/*
 * Typed handle on the activity_device_setting layout. Each public final field is a view from that
 * layout, fixed at construction, and the static inflate and bind methods create or attach the
 * concrete binding for that layout through ViewDataBinding. The title bar is an included layout,
 * so it appears as its own TitlebarLayoutBinding and not as a plain view.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

/**
 * Abstract; callers get instances from inflate or bind, which return the concrete subclass for
 * R.layout.activity_device_setting.
 */
public abstract class ActivityDeviceSettingBinding extends ViewDataBinding {
  @NonNull
  public final EditText deviceName;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView setDeleteDevice;

  @NonNull
  public final LinearLayout setMeasurementUnitView;

  @NonNull
  public final LinearLayout setNotificationView;

  @NonNull
  public final LinearLayout setTankAddressView;

  @NonNull
  public final EditText setTankNumber;

  @NonNull
  public final TextView setTankSize;

  @NonNull
  public final LinearLayout setTankSizeView;

  @NonNull
  public final LinearLayout setWifiSetView;

  /**
   * Nested binding for the included title bar; its views are reached through this object, not as
   * fields here.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * _localFieldCount tells ViewDataBinding how many observed objects the subclass tracks; the view
   * arguments are stored as given.
   */
  protected ActivityDeviceSettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText deviceName,
      ScrollView scrollView,
      TextView setDeleteDevice,
      LinearLayout setMeasurementUnitView,
      LinearLayout setNotificationView,
      LinearLayout setTankAddressView,
      EditText setTankNumber,
      TextView setTankSize,
      LinearLayout setTankSizeView,
      LinearLayout setWifiSetView,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deviceName = deviceName;
    this.scrollView = scrollView;
    this.setDeleteDevice = setDeleteDevice;
    this.setMeasurementUnitView = setMeasurementUnitView;
    this.setNotificationView = setNotificationView;
    this.setTankAddressView = setTankAddressView;
    this.setTankNumber = setTankNumber;
    this.setTankSize = setTankSize;
    this.setTankSizeView = setTankSizeView;
    this.setWifiSetView = setWifiSetView;
    this.titleBar = titleBar;
  }

  /**
   * Uses the default DataBindingComponent from DataBindingUtil, which is null when none was set.
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_device_setting, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent and without attaching; the caller adds the root view itself, for
   * example through setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityDeviceSettingBinding>inflateInternal(inflater, R.layout.activity_device_setting, null, false, component);
  }

  /**
   * Binds a view that is already inflated; it expects the root view of an activity_device_setting
   * layout.
   */
  public static ActivityDeviceSettingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceSettingBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityDeviceSettingBinding)bind(component, view, R.layout.activity_device_setting);
  }
}
