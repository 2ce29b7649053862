/*
 * Holds typed references for the activity_update layout: two text views, a LinearLayout and the
 * included title bar binding. Its static factories inflate that layout or wrap a root that is
 * already inflated. The overloads without a component supply DataBindingUtil's default component
 * and forward to the component-taking variants, which call into ViewDataBinding. A concrete
 * subclass passes the views in through the protected constructor.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

public abstract class ActivityUpdateBinding extends ViewDataBinding {
  @NonNull
  public final TextView softwareNew;

  /**
   * This is a LinearLayout, unlike the two text views around it.
   */
  @NonNull
  public final LinearLayout softwareUpdate;

  @NonNull
  public final TextView softwareVersion;

  /**
   * This is the binding of the included title bar, not a View; the title bar's own views are
   * reached through it.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * _localFieldCount sizes ViewDataBinding's observed-field table; the views arrive already
   * located in the hierarchy.
   */
  protected ActivityUpdateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView softwareNew,
      LinearLayout softwareUpdate,
      TextView softwareVersion,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.softwareNew = softwareNew;
    this.softwareUpdate = softwareUpdate;
    this.softwareVersion = softwareVersion;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still contributes layout parameters to the inflated
    // root, as LayoutInflater does.
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUpdateBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with a null parent, so no parent-derived layout parameters are applied to the root
    // view.
    return ViewDataBinding.<ActivityUpdateBinding>inflateInternal(inflater, R.layout.activity_update, null, false, component);
  }

  public static ActivityUpdateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUpdateBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_update hierarchy; the general bind result is cast
    // to this type.
    return (ActivityUpdateBinding)bind(component, view, R.layout.activity_update);
  }
}
