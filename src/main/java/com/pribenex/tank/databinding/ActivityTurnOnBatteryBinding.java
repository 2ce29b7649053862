/*
 * Holds typed references for the activity_turn_on_battery layout, namely one text view and the
 * included title bar binding. Its static inflate and bind factories create or wrap that layout.
 * The overloads without a component substitute DataBindingUtil's default component and forward to
 * the component-taking variants, which call ViewDataBinding. A concrete subclass supplies both
 * references through the protected constructor.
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

import com.pribenex.tank.R;

public abstract class ActivityTurnOnBatteryBinding extends ViewDataBinding {
  @NonNull
  public final TextView batteryNext;

  /**
   * This is a binding object for the included title bar layout, not a View.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * _localFieldCount sizes ViewDataBinding's observed-field table; both arguments come from a
   * hierarchy that has already been mapped.
   */
  protected ActivityTurnOnBatteryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batteryNext,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryNext = batteryNext;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityTurnOnBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTurnOnBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still provides layout parameters for the inflated
    // root view, as in LayoutInflater.
    return ViewDataBinding.<ActivityTurnOnBatteryBinding>inflateInternal(inflater, R.layout.activity_turn_on_battery, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTurnOnBatteryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTurnOnBatteryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view carries no parent-derived layout parameters.
    return ViewDataBinding.<ActivityTurnOnBatteryBinding>inflateInternal(inflater, R.layout.activity_turn_on_battery, null, false, component);
  }

  public static ActivityTurnOnBatteryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTurnOnBatteryBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_turn_on_battery hierarchy; the general bind
    // result is cast to this type.
    return (ActivityTurnOnBatteryBinding)bind(component, view, R.layout.activity_turn_on_battery);
  }
}
