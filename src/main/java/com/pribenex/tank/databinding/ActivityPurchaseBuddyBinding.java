/*
 * Holds typed references to the views of the activity_purchase_buddy layout and provides static
 * factories to inflate that layout or bind an existing view to it. Factories without a component
 * argument pass DataBindingUtil.getDefaultComponent() to their deprecated overloads. Those
 * overloads hand the layout id to ViewDataBinding, which creates the concrete subclass that fills
 * the final fields. The included title bar is exposed as a nested binding.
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
 * Abstract because the runtime instance is a subclass that maps the views; callers use only these
 * fields and the static factories.
 */
public abstract class ActivityPurchaseBuddyBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout editView;

  @NonNull
  public final FrameLayout pbDelect;

  @NonNull
  public final ImageView pbSelect;

  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * Each view argument is stored as received; the subclass decides which bindings slot feeds each
   * parameter, so the parameter order here must match its casts.
   */
  protected ActivityPurchaseBuddyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout editView, FrameLayout pbDelect, ImageView pbSelect,
      RecyclerView recycleView, SmartRefreshLayout refreshLayout, TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editView = editView;
    this.pbDelect = pbDelect;
    this.pbSelect = pbSelect;
    this.recycleView = recycleView;
    this.refreshLayout = refreshLayout;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so globally registered adapters apply.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself.
    return (ActivityPurchaseBuddyBinding)ViewDataBinding.<ActivityPurchaseBuddyBinding>inflateInternal(inflater, R.layout.activity_purchase_buddy, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root view has no container layout parameters until it is
    // added.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchaseBuddyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return (ActivityPurchaseBuddyBinding)ViewDataBinding.<ActivityPurchaseBuddyBinding>inflateInternal(inflater, R.layout.activity_purchase_buddy, null, false, component);
  }

  /**
   * For a view that was already inflated from this layout.
   */
  public static ActivityPurchaseBuddyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives the DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static ActivityPurchaseBuddyBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the base class which binding type to create for the view.
    return (ActivityPurchaseBuddyBinding)bind(component, view, R.layout.activity_purchase_buddy);
  }
}
