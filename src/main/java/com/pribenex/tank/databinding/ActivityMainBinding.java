/*
 * Declares the home screen's binding type. Its eleven public final fields include a RecyclerView
 * and a SmartRefreshLayout alongside plain text, image and container views. The protected
 * constructor fills them once from a subclass. The static inflate and bind overloads all resolve
 * against R.layout.activity_main, and the overloads without a component argument supply
 * DataBindingUtil.getDefaultComponent().
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final TextView homeAdd;

  @NonNull
  public final TextView homeEmptyAdd;

  @NonNull
  public final TextView homeEmptyAdd2;

  @NonNull
  public final ImageView homeHead;

  @NonNull
  public final TextView homeName;

  @NonNull
  public final TextView homeShare;

  @NonNull
  public final LinearLayout homeTanksListView;

  @NonNull
  public final LinearLayout homeUserInfo;

  /**
   * Like the other fields, this is the view object itself. Any adapter or layout manager must be
   * set by the caller.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * SmartRefreshLayout is a view type from an outside library. The implementation class casts the
   * mapped slot to this type.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters are sorted by field name, not by position in the layout. ActivityMainBindingImpl
   * depends on this order and passes 0 observable fields.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView homeAdd,
      TextView homeEmptyAdd,
      TextView homeEmptyAdd2,
      ImageView homeHead,
      TextView homeName,
      TextView homeShare,
      LinearLayout homeTanksListView,
      LinearLayout homeUserInfo,
      RecyclerView recycleView,
      SmartRefreshLayout refreshLayout,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.homeAdd = homeAdd;
    this.homeEmptyAdd = homeEmptyAdd;
    this.homeEmptyAdd2 = homeEmptyAdd2;
    this.homeHead = homeHead;
    this.homeName = homeName;
    this.homeShare = homeShare;
    this.homeTanksListView = homeTanksListView;
    this.homeUserInfo = homeUserInfo;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards root and attachToRoot unchanged, adding the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_main and returns the binding made for it.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a detached hierarchy because no parent is given.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and no attachment, the root view gets no layout params from a parent.
    return ViewDataBinding.<ActivityMainBinding>inflateInternal(inflater, R.layout.activity_main, null, false, component);
  }

  public static ActivityMainBinding bind(@NonNull View view) {
    // Expects a view already inflated from activity_main.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityMainBinding bind(@NonNull View view, @Nullable Object component) {
    // Resolves the binding for the view under R.layout.activity_main and casts it to this type.
    return (ActivityMainBinding)bind(component, view, R.layout.activity_main);
  }
}
