/*
 * Holds typed references to the views of the dialog_share layout as final fields, set once by the
 * subclass constructor. These include TextViews, two LinearLayouts and two numbered sets of three
 * ImageViews. Callers get an instance from an inflate or bind overload and then read the fields
 * directly. Each overload ends in ViewDataBinding's internal inflate or bind for
 * R.layout.dialog_share. Those without a component argument pass DataBindingUtil's default
 * component, which is null until one has been set.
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

public abstract class DialogShareBinding extends ViewDataBinding {
  @NonNull
  public final TextView dialogShare;

  @NonNull
  public final TextView shareBecomeAgent;

  @NonNull
  public final TextView shareClose;

  @NonNull
  public final TextView shareContent;

  @NonNull
  public final TextView shareCopy;

  /**
   * The fields numbered 1 to 3 are distinct views, not an array, so code that treats them as a set
   * has to list each by name.
   */
  @NonNull
  public final ImageView sharePic1;

  @NonNull
  public final ImageView sharePic2;

  @NonNull
  public final ImageView sharePic3;

  @NonNull
  public final ImageView shareSelect1;

  @NonNull
  public final ImageView shareSelect2;

  @NonNull
  public final ImageView shareSelect3;

  @NonNull
  public final LinearLayout shareView1;

  @NonNull
  public final LinearLayout shareView2;

  @NonNull
  public final TextView sharedContent2;

  /**
   * Parameters follow the field order, and the subclass must pass its mapped views in this same
   * order. Two views of the same type in swapped positions would still compile and run, but bind
   * the wrong fields.
   */
  protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView dialogShare,
      TextView shareBecomeAgent,
      TextView shareClose,
      TextView shareContent,
      TextView shareCopy,
      ImageView sharePic1,
      ImageView sharePic2,
      ImageView sharePic3,
      ImageView shareSelect1,
      ImageView shareSelect2,
      ImageView shareSelect3,
      LinearLayout shareView1,
      LinearLayout shareView2,
      TextView sharedContent2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dialogShare = dialogShare;
    this.shareBecomeAgent = shareBecomeAgent;
    this.shareClose = shareClose;
    this.shareContent = shareContent;
    this.shareCopy = shareCopy;
    this.sharePic1 = sharePic1;
    this.sharePic2 = sharePic2;
    this.sharePic3 = sharePic3;
    this.shareSelect1 = shareSelect1;
    this.shareSelect2 = shareSelect2;
    this.shareSelect3 = shareSelect3;
    this.shareView1 = shareView1;
    this.shareView2 = shareView2;
    this.sharedContent2 = sharedContent2;
  }

  /**
   * With attachToRoot true the inflated layout is added to root as a child. With false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
  }

  @NonNull
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
  }

  public static DialogShareBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
    return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
  }
}
