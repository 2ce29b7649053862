/*
 * Holds typed references to the views of the activity_share_history layout and offers static
 * factories to inflate it or bind a view already built from it. Factories without a component
 * argument pass DataBindingUtil.getDefaultComponent() to deprecated overloads. Those overloads
 * hand the layout id to ViewDataBinding, which constructs the concrete subclass that fills the
 * final fields. The title bar include appears as a nested binding rather than a plain view.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Abstract because the object returned at runtime is a subclass that maps the views; callers use
 * only these fields and the factories.
 */
public abstract class ActivityShareHistoryBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final FrameLayout shDelect;

  @NonNull
  public final ImageView shSelect;

  /**
   * Nested binding for the title bar include; its own views are reached through it.
   */
  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * Arguments are stored unchanged, in the order the subclass casts them from its bindings array.
   */
  protected ActivityShareHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout editView, RecyclerView recycleView, SmartRefreshLayout refreshLayout,
      FrameLayout shDelect, ImageView shSelect, TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editView = editView;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.shDelect = shDelect;
    this.shSelect = shSelect;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component so globally registered adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters and the caller adds the
    // returned root.
    return (ActivityShareHistoryBinding)ViewDataBinding.<ActivityShareHistoryBinding>inflateInternal(inflater, R.layout.activity_share_history, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityShareHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // placed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityShareHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false, matching the two-argument inflate above.
    return (ActivityShareHistoryBinding)ViewDataBinding.<ActivityShareHistoryBinding>inflateInternal(inflater, R.layout.activity_share_history, null, false, component);
  }

  public static ActivityShareHistoryBinding bind(@NonNull View view) {
    // For a view that was already inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityShareHistoryBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which binding type to create for the view.
    return (ActivityShareHistoryBinding)bind(component, view, R.layout.activity_share_history);
  }
}
