/*
 * Holds typed references to the views of the activity_tank_more_size layout: four text views, an
 * edit text and the included title bar binding. Its static factories either inflate that layout or
 * attach to a root that is already inflated. The overloads without a component fill in
 * DataBindingUtil's default component and forward to the component-taking variants, which call
 * into ViewDataBinding. A concrete subclass supplies the views through the protected constructor.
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

public abstract class ActivityTankMoreSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView sizeAdd;

  @NonNull
  public final TextView sizeConfirm;

  @NonNull
  public final TextView sizeNum;

  @NonNull
  public final TextView sizeReduce;

  @NonNull
  public final EditText sizeTankNum;

  /**
   * This is the binding object of the included title bar layout rather than a View, so the title
   * bar's own views are reached through it.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its table of observed fields; the caller
   * passes every view already located in the hierarchy.
   */
  protected ActivityTankMoreSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView sizeAdd,
      TextView sizeConfirm,
      TextView sizeNum,
      TextView sizeReduce,
      EditText sizeTankNum,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sizeAdd = sizeAdd;
    this.sizeConfirm = sizeConfirm;
    this.sizeNum = sizeNum;
    this.sizeReduce = sizeReduce;
    this.sizeTankNum = sizeTankNum;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityTankMoreSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTankMoreSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies the layout parameters for the
    // inflated root view, as LayoutInflater does.
    return ViewDataBinding.<ActivityTankMoreSizeBinding>inflateInternal(inflater, R.layout.activity_tank_more_size, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTankMoreSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTankMoreSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root view gets no parent-derived layout
    // parameters until it is added somewhere.
    return ViewDataBinding.<ActivityTankMoreSizeBinding>inflateInternal(inflater, R.layout.activity_tank_more_size, null, false, component);
  }

  public static ActivityTankMoreSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTankMoreSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_tank_more_size hierarchy; the general bind result
    // is cast to this type.
    return (ActivityTankMoreSizeBinding)bind(component, view, R.layout.activity_tank_more_size);
  }
}
