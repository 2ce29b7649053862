/*
 * Typed access to the activity_commission_play layout, whose only exposed member is the included
 * title bar binding, set once by the constructor. Static inflate and bind methods route to
 * ViewDataBinding with the layout id, and overloads without a component use
 * DataBindingUtil.getDefaultComponent().
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

public abstract class ActivityCommissionPlayBinding extends ViewDataBinding {
  /**
   * A nested binding, so the title bar's own views are reached through it and are not views of
   * this layout.
   */
  public final TitlebarLayoutBinding titleBar;

  protected ActivityCommissionPlayBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
  }

  public static ActivityCommissionPlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommissionPlayBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityCommissionPlayBinding>inflateInternal(inflater, R.layout.activity_commission_play, root, attachToRoot, component);
  }

  public static ActivityCommissionPlayBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null parent and no attachment; the caller must add the returned root to a
   * hierarchy.
   */
  @Deprecated
  public static ActivityCommissionPlayBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityCommissionPlayBinding>inflateInternal(inflater, R.layout.activity_commission_play, null, false, component);
  }

  public static ActivityCommissionPlayBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCommissionPlayBinding bind(View view,
      Object component) {
    return (ActivityCommissionPlayBinding)bind(component, view, R.layout.activity_commission_play);
  }
}
