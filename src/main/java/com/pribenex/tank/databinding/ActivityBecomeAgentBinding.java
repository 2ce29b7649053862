/*
 * Typed access to the views of the activity_become_agent layout: a confirm text view, email and
 * password edit fields and the included title bar binding, all public final and set once by the
 * constructor. Static inflate and bind methods hand the layout id to ViewDataBinding, and the
 * shorter overloads fill in DataBindingUtil.getDefaultComponent() as the component.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

public abstract class ActivityBecomeAgentBinding extends ViewDataBinding {
  public final TextView shareConfirm;

  public final EditText shareEmail;

  public final EditText sharePassword;

  public final TitlebarLayoutBinding titleBar;

  /**
   * shareEmail and sharePassword are both EditText, so a subclass that swaps those two arguments
   * still compiles but fills the wrong fields.
   */
  protected ActivityBecomeAgentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView shareConfirm, EditText shareEmail, EditText sharePassword,
      TitlebarLayoutBinding titleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shareConfirm = shareConfirm;
    this.shareEmail = shareEmail;
    this.sharePassword = sharePassword;
    this.titleBar = titleBar;
  }

  public static ActivityBecomeAgentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBecomeAgentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivityBecomeAgentBinding>inflateInternal(inflater, R.layout.activity_become_agent, root, attachToRoot, component);
  }

  public static ActivityBecomeAgentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * With a null parent and attachToRoot false, the root comes back detached and no container
   * layout parameters are applied to it.
   */
  @Deprecated
  public static ActivityBecomeAgentBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivityBecomeAgentBinding>inflateInternal(inflater, R.layout.activity_become_agent, null, false, component);
  }

  public static ActivityBecomeAgentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityBecomeAgentBinding bind(View view, Object component) {
    return (ActivityBecomeAgentBinding)bind(component, view, R.layout.activity_become_agent);
  }
}
