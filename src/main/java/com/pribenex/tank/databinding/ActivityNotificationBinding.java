/*
 * Declares the notifications screen's binding type. It has fields for an empty-state container,
 * two create buttons, a list container, a RecyclerView and a SmartRefreshLayout, plus titleBar,
 * the nested binding of an included title bar layout. The protected constructor assigns each field
 * once. All static inflate and bind paths use R.layout.activity_notification, and the overloads
 * without a component argument supply DataBindingUtil.getDefaultComponent().
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class ActivityNotificationBinding extends ViewDataBinding {
  /**
   * A LinearLayout held as a single field. Any show-or-hide logic between it and the list lives
   * outside this class.
   */
  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final TextView notificationCreate;

  @NonNull
  public final TextView notificationCreateNew;

  @NonNull
  public final FrameLayout notificationListView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * The included title bar's binding object. Its views are reached through it.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * Parameters are sorted by field name. The implementation passes 1 local field so titleBar can
   * be observed.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout emptyView,
      TextView notificationCreate,
      TextView notificationCreateNew,
      FrameLayout notificationListView,
      RecyclerView recycleView,
      SmartRefreshLayout refreshLayout,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.emptyView = emptyView;
    this.notificationCreate = notificationCreate;
    this.notificationCreateNew = notificationCreateNew;
    this.notificationListView = notificationListView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // Forwards everything unchanged and adds the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates activity_notification, builds the nested title bar binding with it
    // and returns the result.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result stays detached.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With a null root and attachToRoot false, the root view gets no parent layout params.
    return ViewDataBinding.<ActivityNotificationBinding>inflateInternal(inflater, R.layout.activity_notification, null, false, component);
  }

  public static ActivityNotificationBinding bind(@NonNull View view) {
    // For a view already inflated from activity_notification.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityNotificationBinding bind(@NonNull View view, @Nullable Object component) {
    // Fetches the binding for view under R.layout.activity_notification and casts it.
    return (ActivityNotificationBinding)bind(component, view, R.layout.activity_notification);
  }
}
