/*
 * Keeps typed references to the views of the activity_wifi_set layout, including a nested
 * TitlebarLayoutBinding for the included title bar. These are final fields, filled once by the
 * subclass constructor. Callers get an instance from one of the inflate or bind overloads and then
 * read the fields directly. Each overload ends in ViewDataBinding's internal inflate or bind for
 * R.layout.activity_wifi_set. Overloads without a component argument pass DataBindingUtil's
 * default component.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

public abstract class ActivityWifiSetBinding extends ViewDataBinding {
  @NonNull
  public final ScrollView scrollView;

  /**
   * Holds the binding of the included title bar layout rather than a plain view. The subclass
   * links it to this binding, so rebinds it requests reach this one.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  @NonNull
  public final TextView wifiChange;

  @NonNull
  public final TextView wifiConfirm;

  @NonNull
  public final EditText wifiConfirmPw;

  @NonNull
  public final TextView wifiConfirmPwError;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View wifiConfirmPwLine;

  @NonNull
  public final ImageView wifiEye;

  @NonNull
  public final EditText wifiName;

  @NonNull
  public final TextView wifiNameError;

  @NonNull
  public final View wifiNameLine;

  @NonNull
  public final EditText wifiPw;

  @NonNull
  public final TextView wifiPwError;

  @NonNull
  public final View wifiPwLine;

  /**
   * The views must arrive in exactly this order. The subclass pulls each one from the array
   * mapBindings fills, by the slot numbers in its ID table, so a swapped argument binds the wrong
   * field.
   */
  protected ActivityWifiSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ScrollView scrollView,
      TitlebarLayoutBinding titleBar,
      TextView wifiChange,
      TextView wifiConfirm,
      EditText wifiConfirmPw,
      TextView wifiConfirmPwError,
      View wifiConfirmPwLine,
      ImageView wifiEye,
      EditText wifiName,
      TextView wifiNameError,
      View wifiNameLine,
      EditText wifiPw,
      TextView wifiPwError,
      View wifiPwLine) {
    super(_bindingComponent, _root, _localFieldCount);
    this.scrollView = scrollView;
    this.titleBar = titleBar;
    this.wifiChange = wifiChange;
    this.wifiConfirm = wifiConfirm;
    this.wifiConfirmPw = wifiConfirmPw;
    this.wifiConfirmPwError = wifiConfirmPwError;
    this.wifiConfirmPwLine = wifiConfirmPwLine;
    this.wifiEye = wifiEye;
    this.wifiName = wifiName;
    this.wifiNameError = wifiNameError;
    this.wifiNameLine = wifiNameLine;
    this.wifiPw = wifiPw;
    this.wifiPwError = wifiPwError;
    this.wifiPwLine = wifiPwLine;
  }

  @NonNull
  public static ActivityWifiSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root. Either way the returned binding's fields
    // refer to views inside the newly inflated layout.
    return ViewDataBinding.<ActivityWifiSetBinding>inflateInternal(inflater, R.layout.activity_wifi_set, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityWifiSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityWifiSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityWifiSetBinding>inflateInternal(inflater, R.layout.activity_wifi_set, null, false, component);
  }

  public static ActivityWifiSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityWifiSetBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityWifiSetBinding)bind(component, view, R.layout.activity_wifi_set);
  }
}
