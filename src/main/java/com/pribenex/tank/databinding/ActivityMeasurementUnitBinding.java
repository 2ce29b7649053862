/*
 * Declares the binding type for the measurement-unit screen. Four view fields appear there
 * alongside titleBar, which is a nested binding for an included title bar layout rather than a
 * single view. The protected constructor sets all five once. The static factories inflate or bind
 * against R.layout.activity_measurement_unit, using DataBindingUtil.getDefaultComponent() when no
 * component is given.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

public abstract class ActivityMeasurementUnitBinding extends ViewDataBinding {
  @NonNull
  public final ImageView gallonSelect;

  @NonNull
  public final LinearLayout gallonView;

  @NonNull
  public final ImageView litersSelect;

  @NonNull
  public final LinearLayout litersView;

  /**
   * Holds the included layout's own binding. Its views are reached through this object, not
   * directly from this class.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * Parameters are in alphabetical field order. The implementation class passes 1 as
   * _localFieldCount so the nested titleBar binding can be observed.
   */
  protected ActivityMeasurementUnitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView gallonSelect,
      LinearLayout gallonView,
      ImageView litersSelect,
      LinearLayout litersView,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.gallonSelect = gallonSelect;
    this.gallonView = gallonView;
    this.litersSelect = litersSelect;
    this.litersView = litersView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityMeasurementUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Passes the arguments through with the default component added.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeasurementUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_measurement_unit through inflateInternal, which also creates the nested
    // title bar binding.
    return ViewDataBinding.<ActivityMeasurementUnitBinding>inflateInternal(inflater, R.layout.activity_measurement_unit, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMeasurementUnitBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the new hierarchy unattached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMeasurementUnitBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root gives the root view no layout params from a parent.
    return ViewDataBinding.<ActivityMeasurementUnitBinding>inflateInternal(inflater, R.layout.activity_measurement_unit, null, false, component);
  }

  public static ActivityMeasurementUnitBinding bind(@NonNull View view) {
    // For a view already inflated from activity_measurement_unit.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMeasurementUnitBinding bind(@NonNull View view, @Nullable Object component) {
    // Gets the binding for view under R.layout.activity_measurement_unit and casts it to this
    // type.
    return (ActivityMeasurementUnitBinding)bind(component, view, R.layout.activity_measurement_unit);
  }
}
