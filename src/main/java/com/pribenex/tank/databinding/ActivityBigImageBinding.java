/*
 * Typed access to the single image view of the activity_big_image layout, set once by the
 * constructor. Static inflate and bind methods pass the layout id to ViewDataBinding, and
 * overloads without a component argument use DataBindingUtil.getDefaultComponent().
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

public abstract class ActivityBigImageBinding extends ViewDataBinding {
  public final ImageView biImage;

  /**
   * _localFieldCount is handed to ViewDataBinding unchanged, and biImage must be the view carrying
   * the bi_image id.
   */
  protected ActivityBigImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView biImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.biImage = biImage;
  }

  public static ActivityBigImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBigImageBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityBigImageBinding>inflateInternal(inflater, R.layout.activity_big_image, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the returned root gets no container layout parameters until the
   * caller adds it somewhere.
   */
  public static ActivityBigImageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBigImageBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityBigImageBinding>inflateInternal(inflater, R.layout.activity_big_image, null, false, component);
  }

  public static ActivityBigImageBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBigImageBinding bind(View view, Object component) {
    return (ActivityBigImageBinding)bind(component, view, R.layout.activity_big_image);
  }
}
