/*
 * Exposes the id-carrying views of the activity_device_detail layout as typed final fields. These
 * include a SmartRefreshLayout, a ProgressBar, fourteen plain View fields named lineLeft1 to
 * lineLeft7 and lineRight1 to lineRight7, and the included title bar binding. The static inflate
 * overloads create the layout through ViewDataBinding.inflateInternal, and the bind overloads wrap
 * a view already inflated from it. Overloads without a component argument fill in
 * DataBindingUtil.getDefaultComponent(). A subclass locates the views and passes them, in the
 * constructor's parameter order, to the protected constructor, which assigns each one to its
 * field.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityDeviceDetailBinding extends ViewDataBinding {

  @NonNull
  public final TextView batteryTv;

  @NonNull
  public final TextView dayUnit;

  @NonNull
  public final TextView dayUnit8;

  @NonNull
  public final TextView daysUnit4;

  @NonNull
  public final TextView detailDay;

  @NonNull
  public final TextView detailEighth;

  @NonNull
  public final TextView detailQuarter;

  @NonNull
  public final TextView deviceBatteryLevel;

  /**
   * deviceBrokenLine and deviceSetting are ImageViews, unlike the TextViews listed around them.
   */
  @NonNull
  public final ImageView deviceBrokenLine;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView deviceSetting;

  @NonNull
  public final TextView deviceUpdateTime;

  @NonNull
  public final TextView deviceVolume;

  @NonNull
  public final LinearLayout fullView;

  /**
   * The lineLeft and lineRight fields are held only as View, so a caller needing methods beyond
   * View's must cast.
   */
  @NonNull
  public final View lineLeft1;

  @NonNull
  public final View lineLeft2;

  @NonNull
  public final View lineLeft3;

  @NonNull
  public final View lineLeft4;

  @NonNull
  public final View lineLeft5;

  @NonNull
  public final View lineLeft6;

  @NonNull
  public final View lineLeft7;

  @NonNull
  public final View lineRight1;

  @NonNull
  public final View lineRight2;

  @NonNull
  public final View lineRight3;

  @NonNull
  public final View lineRight4;

  @NonNull
  public final View lineRight5;

  @NonNull
  public final View lineRight6;

  @NonNull
  public final View lineRight7;

  /**
   * Pull-to-refresh container from the SmartRefreshLayout library; it is the only view type here
   * from outside the Android framework.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * tankPro is a ProgressBar, so its value is changed through ProgressBar methods rather than
   * through text.
   */
  @NonNull
  public final ProgressBar tankPro;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text4;

  @NonNull
  public final TextView text6;

  /**
   * Binding of the included titlebar_layout. The title bar's views are reached through it rather
   * than through fields of this class.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * Parameters are in alphabetical order of field name, and a subclass must match that order
   * exactly. With twenty TextView and View parameters, swapping two of the same type compiles but
   * wires the wrong view to a field.
   */
  protected ActivityDeviceDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView batteryTv, TextView dayUnit, TextView dayUnit8, TextView daysUnit4,
      TextView detailDay, TextView detailEighth, TextView detailQuarter,
      TextView deviceBatteryLevel, ImageView deviceBrokenLine, TextView deviceName,
      ImageView deviceSetting, TextView deviceUpdateTime, TextView deviceVolume,
      LinearLayout fullView, View lineLeft1, View lineLeft2, View lineLeft3, View lineLeft4,
      View lineLeft5, View lineLeft6, View lineLeft7, View lineRight1, View lineRight2,
      View lineRight3, View lineRight4, View lineRight5, View lineRight6, View lineRight7,
      SmartRefreshLayout refreshLayout, ProgressBar tankPro, TextView text2, TextView text4,
      TextView text6, TitlebarLayoutBinding titleBar) {
    // _localFieldCount sizes the base class's table of observed fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.batteryTv = batteryTv;
    this.dayUnit = dayUnit;
    this.dayUnit8 = dayUnit8;
    this.daysUnit4 = daysUnit4;
    this.detailDay = detailDay;
    this.detailEighth = detailEighth;
    this.detailQuarter = detailQuarter;
    this.deviceBatteryLevel = deviceBatteryLevel;
    this.deviceBrokenLine = deviceBrokenLine;
    this.deviceName = deviceName;
    this.deviceSetting = deviceSetting;
    this.deviceUpdateTime = deviceUpdateTime;
    this.deviceVolume = deviceVolume;
    this.fullView = fullView;
    this.lineLeft1 = lineLeft1;
    this.lineLeft2 = lineLeft2;
    this.lineLeft3 = lineLeft3;
    this.lineLeft4 = lineLeft4;
    this.lineLeft5 = lineLeft5;
    this.lineLeft6 = lineLeft6;
    this.lineLeft7 = lineLeft7;
    this.lineRight1 = lineRight1;
    this.lineRight2 = lineRight2;
    this.lineRight3 = lineRight3;
    this.lineRight4 = lineRight4;
    this.lineRight5 = lineRight5;
    this.lineRight6 = lineRight6;
    this.lineRight7 = lineRight7;
    this.refreshLayout = refreshLayout;
    this.tankPro = tankPro;
    this.text2 = text2;
    this.text4 = text4;
    this.text6 = text6;
    // titleBar is assigned last, matching its position as the final parameter.
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates activity_device_detail under root. With attachToRoot false, the parent only
    // supplies layout parameters and the caller must add the returned root.
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given here, so the four-argument overload below inflates a detached root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and attachToRoot false, so the returned root has no parent-derived
    // layout parameters.
    return ViewDataBinding.<ActivityDeviceDetailBinding>inflateInternal(inflater, R.layout.activity_device_detail, null, false, component);
  }

  public static ActivityDeviceDetailBinding bind(@NonNull View view) {
    // Uses the default component; view should be the root of an inflated activity_device_detail
    // layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityDeviceDetailBinding bind(@NonNull View view, @Nullable Object component) {
    // The base-class result is cast to this type.
    return (ActivityDeviceDetailBinding)bind(component, view, R.layout.activity_device_detail);
  }
}
