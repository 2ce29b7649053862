/*
 * Gives typed access to every view of the notification-detail layout. It creates that binding in
 * one of two ways: by inflating activity_notification_detail, or by attaching to a view tree
 * already inflated from it. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated overloads, and those hand the fixed
 * layout resource to ViewDataBinding. The subclass constructor then assigns each final field once,
 * so callers read views through fields instead of looking them up by id. The included title bar is
 * exposed as its own nested binding, TitlebarLayoutBinding, rather than as a plain View.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;
import com.pribenex.tank.view.IndicatorSeekBar;

public abstract class ActivityNotificationDetailBinding extends ViewDataBinding {
  @NonNull
  public final TextView notifiConfirm;

  @NonNull
  public final View notifiEmailTop;

  @NonNull
  public final TextView notifiEmailTv;

  @NonNull
  public final TextView notifiHint;

  @NonNull
  public final TextView notifiLowerNum;

  @NonNull
  public final IndicatorSeekBar notifiLowerSeekbar;

  @NonNull
  public final EditText notifiMailbox;

  @NonNull
  public final TextView notifiMailboxErrorHint;

  @NonNull
  public final LinearLayout notifiRangeView;

  @NonNull
  public final ImageView notifiSwitch;

  @NonNull
  public final View notifiTextTop;

  @NonNull
  public final TextView notifiTextTv;

  @NonNull
  public final TextView rangeAdd;

  @NonNull
  public final TextView rangeNum;

  @NonNull
  public final TextView rangeReduce;

  @NonNull
  public final View seekThumb;

  /**
   * A child binding, not a View: the title bar's own views are reached through this object's
   * fields, and its rebinding is driven by the subclass.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * Every view must arrive in exactly this parameter order, because the fields are final and are
   * set only here. _localFieldCount tells ViewDataBinding how many observable local fields the
   * subclass watches; the implementation passes 1, for the title bar.
   */
  protected ActivityNotificationDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView notifiConfirm,
      View notifiEmailTop,
      TextView notifiEmailTv,
      TextView notifiHint,
      TextView notifiLowerNum,
      IndicatorSeekBar notifiLowerSeekbar,
      EditText notifiMailbox,
      TextView notifiMailboxErrorHint,
      LinearLayout notifiRangeView,
      ImageView notifiSwitch,
      View notifiTextTop,
      TextView notifiTextTv,
      TextView rangeAdd,
      TextView rangeNum,
      TextView rangeReduce,
      View seekThumb,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.notifiConfirm = notifiConfirm;
    this.notifiEmailTop = notifiEmailTop;
    this.notifiEmailTv = notifiEmailTv;
    this.notifiHint = notifiHint;
    this.notifiLowerNum = notifiLowerNum;
    this.notifiLowerSeekbar = notifiLowerSeekbar;
    this.notifiMailbox = notifiMailbox;
    this.notifiMailboxErrorHint = notifiMailboxErrorHint;
    this.notifiRangeView = notifiRangeView;
    this.notifiSwitch = notifiSwitch;
    this.notifiTextTop = notifiTextTop;
    this.notifiTextTv = notifiTextTv;
    this.rangeAdd = rangeAdd;
    this.rangeNum = rangeNum;
    this.rangeReduce = rangeReduce;
    this.seekThumb = seekThumb;
    this.titleBar = titleBar;
  }

  /**
   * With attachToRoot false, root only supplies layout parameters, and the caller must add the
   * returned root view itself. With true, the inflated tree is added to root at once.
   */
  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Goes through ViewDataBinding.inflateInternal with the fixed activity_notification_detail
   * resource, so the result is always this layout's binding type.
   */
  @NonNull
  @Deprecated
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityNotificationDetailBinding>inflateInternal(inflater, R.layout.activity_notification_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no parent layout parameters until it is
   * attached somewhere.
   */
  @NonNull
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false is the parentless case behind the one-argument overload.
    return ViewDataBinding.<ActivityNotificationDetailBinding>inflateInternal(inflater, R.layout.activity_notification_detail, null, false, component);
  }

  /**
   * The view is expected to be the root of an activity_notification_detail tree, because the
   * layout id passed along is fixed.
   */
  public static ActivityNotificationDetailBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general binding; the cast narrows it to this
    // layout's type.
    return (ActivityNotificationDetailBinding)bind(component, view, R.layout.activity_notification_detail);
  }
}
