/*
 * Typed access to the views of the activity_address_maps layout: the public final fields hold a
 * search box, a location image, two text views and the included title bar binding, each set once
 * by the constructor. The static factories either inflate the layout or bind an existing view,
 * passing the layout id to ViewDataBinding, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

public abstract class ActivityAddressMapsBinding extends ViewDataBinding {
  public final TextView addressLocation;

  public final ImageView locationImg;

  public final EditText searchTv;

  public final TextView sure;

  /**
   * A nested binding for the included title bar layout rather than a plain view, so its own views
   * are reached through it.
   */
  public final TitlebarLayoutBinding titleBar;

  /**
   * _localFieldCount goes straight to ViewDataBinding; a subclass passes the number of observed
   * fields it tracks.
   */
  protected ActivityAddressMapsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressLocation, ImageView locationImg, EditText searchTv, TextView sure,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLocation = addressLocation;
    this.locationImg = locationImg;
    this.searchTv = searchTv;
    this.sure = sure;
    this.titleBar = titleBar;
  }

  public static ActivityAddressMapsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressMapsBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityAddressMapsBinding>inflateInternal(inflater, R.layout.activity_address_maps, root, attachToRoot, component);
  }

  public static ActivityAddressMapsBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with no parent and no attachment, so the caller must add the returned root view to a
   * hierarchy itself.
   */
  @Deprecated
  public static ActivityAddressMapsBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityAddressMapsBinding>inflateInternal(inflater, R.layout.activity_address_maps, null, false, component);
  }

  public static ActivityAddressMapsBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressMapsBinding bind(View view, Object component) {
    return (ActivityAddressMapsBinding)bind(component, view, R.layout.activity_address_maps);
  }
}
