/*
 * Holds typed references to the views of the activity_tank_size layout: two text views, a
 * RecyclerView, a SmartRefreshLayout and the included title bar binding. Its static factories
 * either inflate that layout or wrap a root that is already inflated. The overloads without a
 * component pass DataBindingUtil's default component to the component-taking variants, which
 * delegate to ViewDataBinding. A concrete subclass fills the fields through the protected
 * constructor.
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
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityTankSizeBinding extends ViewDataBinding {
  @NonNull
  public final TextView customSize;

  @NonNull
  public final TextView next;

  @NonNull
  public final RecyclerView recycleView;

  /**
   * This is a SmartRefreshLayout from the com.scwang.smart refresh library, not a platform view.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * This is the binding of the included title bar layout, not a View; its own views are reached
   * through it.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * _localFieldCount is passed to ViewDataBinding to size its observed-field table; every view
   * argument comes from a hierarchy that has already been mapped.
   */
  protected ActivityTankSizeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView customSize,
      TextView next,
      RecyclerView recycleView,
      SmartRefreshLayout refreshLayout,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.customSize = customSize;
    this.next = next;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityTankSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTankSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // A non-null root with attachToRoot false still lends its layout parameters to the inflated
    // root view, as LayoutInflater does.
    return ViewDataBinding.<ActivityTankSizeBinding>inflateInternal(inflater, R.layout.activity_tank_size, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTankSizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTankSizeBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent and no attachment, so the root view carries no parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityTankSizeBinding>inflateInternal(inflater, R.layout.activity_tank_size, null, false, component);
  }

  public static ActivityTankSizeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTankSizeBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_tank_size hierarchy; the result of the general
    // bind is cast to this type.
    return (ActivityTankSizeBinding)bind(component, view, R.layout.activity_tank_size);
  }
}
