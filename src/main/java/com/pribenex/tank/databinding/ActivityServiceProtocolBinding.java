/*
 * Holds typed references to the activity_service_protocol layout: a title bar include, a progress
 * bar and a web view. Its static factories inflate the layout or bind an already inflated view.
 * Factories without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated overloads, which hand the layout id to ViewDataBinding. ViewDataBinding then builds
 * the concrete subclass that fills these fields.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

/**
 * Abstract because the runtime instance is a subclass that maps the views into these fields.
 */
public abstract class ActivityServiceProtocolBinding extends ViewDataBinding {
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  @NonNull
  public final ProgressBar webPb;

  @NonNull
  public final WebView webWebView;

  /**
   * The subclass passes 1 as the local field count, for the title bar binding it observes; the
   * views are stored as received.
   */
  protected ActivityServiceProtocolBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TitlebarLayoutBinding titleBar, ProgressBar webPb, WebView webWebView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleBar = titleBar;
    this.webPb = webPb;
    this.webWebView = webWebView;
  }

  @NonNull
  public static ActivityServiceProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityServiceProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates by layout id and returns the matching binding, adding it to root
    // only when attachToRoot is true.
    return (ActivityServiceProtocolBinding)ViewDataBinding.<ActivityServiceProtocolBinding>inflateInternal(inflater, R.layout.activity_service_protocol, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityServiceProtocolBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the caller places the returned root view itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityServiceProtocolBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityServiceProtocolBinding)ViewDataBinding.<ActivityServiceProtocolBinding>inflateInternal(inflater, R.layout.activity_service_protocol, null, false, component);
  }

  public static ActivityServiceProtocolBinding bind(@NonNull View view) {
    // For a view already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityServiceProtocolBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id selects which binding type the base class builds for the view.
    return (ActivityServiceProtocolBinding)bind(component, view, R.layout.activity_service_protocol);
  }
}
