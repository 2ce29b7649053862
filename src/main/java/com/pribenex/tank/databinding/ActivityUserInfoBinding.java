/*
 * Holds typed references to the views of the activity_user_info layout: four LinearLayouts, three
 * text views, two image views and the included title bar binding. Its static factories inflate
 * that layout or wrap a root that is already inflated. The overloads without a component pass
 * DataBindingUtil's default component to the component-taking variants, which delegate to
 * ViewDataBinding. A concrete subclass fills all ten fields through the protected constructor.
 * Each reference is declared @NonNull, so the layout is expected to contain every one of these
 * views.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

public abstract class ActivityUserInfoBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout mineContactView;

  @NonNull
  public final LinearLayout mineDealerCenterView;

  @NonNull
  public final TextView mineEmail;

  @NonNull
  public final ImageView mineHead;

  @NonNull
  public final TextView mineLogout;

  @NonNull
  public final TextView mineName;

  @NonNull
  public final LinearLayout mineProfileView;

  @NonNull
  public final ImageView mineTopBg;

  @NonNull
  public final LinearLayout mineUpdateView;

  /**
   * This is the binding object of the included title bar layout, not a View; its inner views are
   * reached through it.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * _localFieldCount sizes ViewDataBinding's observed-field table. The ten view parameters are in
   * alphabetical order by field name, which does not follow their order in the layout, so callers
   * must match them by name.
   */
  protected ActivityUserInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout mineContactView,
      LinearLayout mineDealerCenterView,
      TextView mineEmail,
      ImageView mineHead,
      TextView mineLogout,
      TextView mineName,
      LinearLayout mineProfileView,
      ImageView mineTopBg,
      LinearLayout mineUpdateView,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mineContactView = mineContactView;
    this.mineDealerCenterView = mineDealerCenterView;
    this.mineEmail = mineEmail;
    this.mineHead = mineHead;
    this.mineLogout = mineLogout;
    this.mineName = mineName;
    this.mineProfileView = mineProfileView;
    this.mineTopBg = mineTopBg;
    this.mineUpdateView = mineUpdateView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, a non-null root still supplies layout parameters for the inflated
    // root, as LayoutInflater does.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityUserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates with no parent, so the root view receives no parent-derived layout parameters until
    // it is attached somewhere.
    return ViewDataBinding.<ActivityUserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, component);
  }

  public static ActivityUserInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityUserInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an activity_user_info hierarchy; the result of the general
    // bind is cast to this type.
    return (ActivityUserInfoBinding)bind(component, view, R.layout.activity_user_info);
  }
}
