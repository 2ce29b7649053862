/*
 * Holds typed references to the views of the activity_dealer_center layout and provides static
 * ways to get a binding for it. The inflate overloads create the layout through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a view that was already inflated from
 * it. Overloads without a component argument pass DataBindingUtil.getDefaultComponent() to their
 * deprecated twins. A subclass finds the views and hands them to the protected constructor, which
 * stores each one in a final field.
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

public abstract class ActivityDealerCenterBinding extends ViewDataBinding {

  @NonNull
  public final TextView lcAmountNum;

  @NonNull
  public final LinearLayout lcCommissionView;

  @NonNull
  public final TextView lcShareNum;

  @NonNull
  public final TextView lcWithdrawnNum;

  @NonNull
  public final LinearLayout purchaseView;

  @NonNull
  public final LinearLayout shareHistoryView;

  /**
   * Binding of the included title bar layout rather than a plain view, so the title bar's own
   * views are reached through this object.
   */
  @NonNull
  public final TitlebarLayoutBinding titlerBar;

  @NonNull
  public final LinearLayout withdrawalRecordView;

  /**
   * Subclasses must pass the views in exactly this order. Swapping two arguments of the same type,
   * such as two TextViews, still compiles but wires the wrong view to a field.
   */
  protected ActivityDealerCenterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView lcAmountNum, LinearLayout lcCommissionView, TextView lcShareNum,
      TextView lcWithdrawnNum, LinearLayout purchaseView, LinearLayout shareHistoryView,
      TitlebarLayoutBinding titlerBar, LinearLayout withdrawalRecordView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.lcAmountNum = lcAmountNum;
    this.lcCommissionView = lcCommissionView;
    this.lcShareNum = lcShareNum;
    this.lcWithdrawnNum = lcWithdrawnNum;
    this.purchaseView = purchaseView;
    this.shareHistoryView = shareHistoryView;
    this.titlerBar = titlerBar;
    this.withdrawalRecordView = withdrawalRecordView;
  }

  @NonNull
  public static ActivityDealerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDealerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_dealer_center under root. With attachToRoot false, the parent only
    // supplies layout parameters and the caller must add the returned root itself.
    return ViewDataBinding.<ActivityDealerCenterBinding>inflateInternal(inflater, R.layout.activity_dealer_center, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDealerCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDealerCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes no parent and attachToRoot false, so the returned root is detached.
    return ViewDataBinding.<ActivityDealerCenterBinding>inflateInternal(inflater, R.layout.activity_dealer_center, null, false, component);
  }

  public static ActivityDealerCenterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDealerCenterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of an inflated activity_dealer_center layout; the base-class
    // result is cast to this type.
    return (ActivityDealerCenterBinding)bind(component, view, R.layout.activity_dealer_center);
  }
}
