/*
 * Holds typed references to the views of the activity_persional_information layout and offers
 * static factories that either inflate that layout or attach to a view already inflated from it.
 * Each factory without a component argument passes DataBindingUtil.getDefaultComponent() to its
 * deprecated overload. That overload hands the layout id to ViewDataBinding, which builds the
 * concrete subclass whose constructor fills these final fields. The included title bar is exposed
 * as its own binding rather than as a plain view.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;
import com.pribenex.tank.view.imageview.CircleImageView;

/**
 * Abstract because the instance returned at runtime is a subclass that supplies the view lookups;
 * callers reach the views only through these final fields.
 */
public abstract class ActivityPersionalInformationBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addressImg;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final TextView mineAddress;

  @NonNull
  public final FrameLayout mineAddressView;

  @NonNull
  public final TextView mineEmail;

  @NonNull
  public final TextView mineGender;

  @NonNull
  public final LinearLayout mineGenderView;

  @NonNull
  public final CircleImageView mineHead;

  @NonNull
  public final FrameLayout mineHeadBg;

  @NonNull
  public final EditText mineName;

  @NonNull
  public final EditText minePhone;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Nested binding for the included title bar layout; the title bar's own views are reached
   * through its fields, not through this class.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * _localFieldCount tells the base class how many observed fields to track; the concrete subclass
   * passes 1, for the title bar binding. Each view argument is stored as received, so the fields
   * are exactly what the subclass mapped from the layout.
   */
  protected ActivityPersionalInformationBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView addressImg, TextView addressTv, TextView mineAddress,
      FrameLayout mineAddressView, TextView mineEmail, TextView mineGender,
      LinearLayout mineGenderView, CircleImageView mineHead, FrameLayout mineHeadBg,
      EditText mineName, EditText minePhone, ScrollView scrollView,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressImg = addressImg;
    this.addressTv = addressTv;
    this.mineAddress = mineAddress;
    this.mineAddressView = mineAddressView;
    this.mineEmail = mineEmail;
    this.mineGender = mineGender;
    this.mineGenderView = mineGenderView;
    this.mineHead = mineHead;
    this.mineHeadBg = mineHeadBg;
    this.mineName = mineName;
    this.minePhone = minePhone;
    this.scrollView = scrollView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPersionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component, so any globally registered binding adapters
    // apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPersionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout by its resource id and returns the matching binding;
    // with attachToRoot true the new tree is added to root, otherwise root only supplies layout
    // parameters.
    return (ActivityPersionalInformationBinding)ViewDataBinding.<ActivityPersionalInformationBinding>inflateInternal(inflater, R.layout.activity_persional_information, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPersionalInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPersionalInformationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, matching the two-argument inflate above.
    return (ActivityPersionalInformationBinding)ViewDataBinding.<ActivityPersionalInformationBinding>inflateInternal(inflater, R.layout.activity_persional_information, null, false, component);
  }

  /**
   * Meant for a view that already came from this layout, such as an activity's content view.
   */
  public static ActivityPersionalInformationBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPersionalInformationBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding type to create for the given view.
    return (ActivityPersionalInformationBinding)bind(component, view, R.layout.activity_persional_information);
  }
}
