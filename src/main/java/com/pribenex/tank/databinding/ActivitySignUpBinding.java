/*
 * Exposes the sign-up screen's views as final fields. These are three EditTexts, each with a plain
 * View and an error TextView (prefixes ca, line and error), plus the ScrollView and the su texts.
 * The binding is built by inflating activity_sign_up or by binding a view already inflated from
 * it. Overloads without a component supply DataBindingUtil's default and delegate to the
 * deprecated variants, which call ViewDataBinding with the fixed layout id. This layout has no
 * nested title bar binding.
 */
package com.pribenex.tank.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.pribenex.tank.R;

public abstract class ActivitySignUpBinding extends ViewDataBinding {
  @NonNull
  public final EditText caConfirmPw;

  @NonNull
  public final EditText caEmail;

  @NonNull
  public final EditText caPw;

  @NonNull
  public final TextView errorConfirmPwHint;

  @NonNull
  public final TextView errorEmailHint;

  @NonNull
  public final TextView errorPwHint;

  @NonNull
  public final View lineConfirmPw;

  @NonNull
  public final View lineEmail;

  @NonNull
  public final View linePw;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView suReturn;

  @NonNull
  public final TextView suSignUp;

  /**
   * Fields are final and set only here, so subclasses must pass the twelve views in this order.
   */
  protected ActivitySignUpBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText caConfirmPw,
      EditText caEmail,
      EditText caPw,
      TextView errorConfirmPwHint,
      TextView errorEmailHint,
      TextView errorPwHint,
      View lineConfirmPw,
      View lineEmail,
      View linePw,
      ScrollView scrollView,
      TextView suReturn,
      TextView suSignUp) {
    super(_bindingComponent, _root, _localFieldCount);
    this.caConfirmPw = caConfirmPw;
    this.caEmail = caEmail;
    this.caPw = caPw;
    this.errorConfirmPwHint = errorConfirmPwHint;
    this.errorEmailHint = errorEmailHint;
    this.errorPwHint = errorPwHint;
    this.lineConfirmPw = lineConfirmPw;
    this.lineEmail = lineEmail;
    this.linePw = linePw;
    this.scrollView = scrollView;
    this.suReturn = suReturn;
    this.suSignUp = suSignUp;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters, and the caller attaches the
   * view later.
   */
  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // The layout id is fixed, so the result is always a sign-up binding.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySignUpBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // No parent and no attach: the one-argument path.
    return ViewDataBinding.<ActivitySignUpBinding>inflateInternal(inflater, R.layout.activity_sign_up, null, false, component);
  }

  /**
   * The view should be the root of an activity_sign_up tree.
   */
  public static ActivitySignUpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySignUpBinding bind(@NonNull View view, @Nullable Object component) {
    // Narrows the general binding returned by the static bind to this type.
    return (ActivitySignUpBinding)bind(component, view, R.layout.activity_sign_up);
  }
}
