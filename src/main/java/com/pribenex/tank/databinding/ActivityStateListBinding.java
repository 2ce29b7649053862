/*
 * Holds the state-list screen's RecyclerView and included title bar binding as final fields. The
 * binding is created by inflating activity_state_list or by binding an existing view of it, and
 * the overloads without a component pass DataBindingUtil's default component down to
 * ViewDataBinding.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.R;

public abstract class ActivityStateListBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recycleView;

  @NonNull
  public final TitlebarLayoutBinding titleBar;

  /**
   * The RecyclerView comes before the title bar; both fields are final and set only here.
   */
  protected ActivityStateListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycleView,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recycleView = recycleView;
    this.titleBar = titleBar;
  }

  @NonNull
  public static ActivityStateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // If attachToRoot is false, root only provides layout parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The fixed layout id makes the result always a state-list binding.
    return ViewDataBinding.<ActivityStateListBinding>inflateInternal(inflater, R.layout.activity_state_list, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityStateListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityStateListBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // Parentless inflation, used by the one-argument overload.
    return ViewDataBinding.<ActivityStateListBinding>inflateInternal(inflater, R.layout.activity_state_list, null, false, component);
  }

  public static ActivityStateListBinding bind(@NonNull View view) {
    // The view is expected to be the root of an activity_state_list tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityStateListBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the static ViewDataBinding.bind result to this type.
    return (ActivityStateListBinding)bind(component, view, R.layout.activity_state_list);
  }
}
