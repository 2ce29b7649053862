/*
 * Exposes the tank-address screen's fields and controls as final view fields. These are three
 * EditTexts, the addressState text with its LinearLayout container, the custom ZIPCode view, the
 * confirm text and the included title bar binding. The static factories inflate
 * activity_tank_address or bind a view already inflated from it. The component-less overloads pass
 * DataBindingUtil's default component through the deprecated ones.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;
import com.pribenex.tank.view.ZIPCode;

public abstract class ActivityTankAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressCity;

  @NonNull
  public final TextView addressConfirm;

  @NonNull
  public final EditText addressContent;

  @NonNull
  public final EditText addressCountry;

  @NonNull
  public final TextView addressState;

  @NonNull
  public final LinearLayout addressStateView;

  /**
   * A custom view from the app's view package, kept as its own type so callers need no cast.
   */
  @NonNull
  public final ZIPCode addressZipCode;

  /**
   * A nested binding for the included title bar, not a View.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * Each final field is set only here, in this parameter order.
   */
  protected ActivityTankAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressCity,
      TextView addressConfirm,
      EditText addressContent,
      EditText addressCountry,
      TextView addressState,
      LinearLayout addressStateView,
      ZIPCode addressZipCode,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressCity = addressCity;
    this.addressConfirm = addressConfirm;
    this.addressContent = addressContent;
    this.addressCountry = addressCountry;
    this.addressState = addressState;
    this.addressStateView = addressStateView;
    this.addressZipCode = addressZipCode;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityTankAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // With attachToRoot false, the caller must attach the returned root view itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTankAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id guarantees this binding type.
    return ViewDataBinding.<ActivityTankAddressBinding>inflateInternal(inflater, R.layout.activity_tank_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityTankAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityTankAddressBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Inflates without a parent.
    return ViewDataBinding.<ActivityTankAddressBinding>inflateInternal(inflater, R.layout.activity_tank_address, null, false, component);
  }

  public static ActivityTankAddressBinding bind(@NonNull View view) {
    // Expects the root of an activity_tank_address tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityTankAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding to this type.
    return (ActivityTankAddressBinding)bind(component, view, R.layout.activity_tank_address);
  }
}
