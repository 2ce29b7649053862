/*
 * Typed handle on the activity_forget_password layout, holding one final field per view with an
 * id. The static inflate and bind methods create or attach the concrete binding through
 * ViewDataBinding. Fields are typed as the layout declares them: EditText inputs, TextView labels
 * and actions, plain View fields and the ScrollView.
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

/**
 * Abstract; instances come from inflate or bind.
 */
public abstract class ActivityForgetPasswordBinding extends ViewDataBinding {
  @NonNull
  public final TextView countDown;

  @NonNull
  public final TextView errorCodeHint;

  @NonNull
  public final TextView errorConfirmPwHint;

  @NonNull
  public final TextView errorEmailHint;

  @NonNull
  public final TextView errorPwHint;

  @NonNull
  public final EditText fpCode;

  @NonNull
  public final EditText fpComfirmPw;

  @NonNull
  public final TextView fpConfirm;

  @NonNull
  public final EditText fpEmail;

  @NonNull
  public final EditText fpPw;

  @NonNull
  public final TextView fpReturn;

  @NonNull
  public final TextView fpSendCode;

  /**
   * lineCode, lineConfirmPw, lineEmail and linePw are typed as plain View, so only View methods
   * apply to them without a cast.
   */
  @NonNull
  public final View lineCode;

  @NonNull
  public final View lineConfirmPw;

  @NonNull
  public final View lineEmail;

  @NonNull
  public final View linePw;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters follow the field order, alphabetical by name; arguments of the same type can be
   * swapped without a compile error, so callers must keep this order.
   */
  protected ActivityForgetPasswordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countDown,
      TextView errorCodeHint,
      TextView errorConfirmPwHint,
      TextView errorEmailHint,
      TextView errorPwHint,
      EditText fpCode,
      EditText fpComfirmPw,
      TextView fpConfirm,
      EditText fpEmail,
      EditText fpPw,
      TextView fpReturn,
      TextView fpSendCode,
      View lineCode,
      View lineConfirmPw,
      View lineEmail,
      View linePw,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countDown = countDown;
    this.errorCodeHint = errorCodeHint;
    this.errorConfirmPwHint = errorConfirmPwHint;
    this.errorEmailHint = errorEmailHint;
    this.errorPwHint = errorPwHint;
    this.fpCode = fpCode;
    this.fpComfirmPw = fpComfirmPw;
    this.fpConfirm = fpConfirm;
    this.fpEmail = fpEmail;
    this.fpPw = fpPw;
    this.fpReturn = fpReturn;
    this.fpSendCode = fpSendCode;
    this.lineCode = lineCode;
    this.lineConfirmPw = lineConfirmPw;
    this.lineEmail = lineEmail;
    this.linePw = linePw;
    this.scrollView = scrollView;
  }

  /**
   * With attachToRoot true the inflated view is added to root; with false, root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, root, attachToRoot, component);
  }

  /**
   * Same as the three-argument form with no parent: the root comes back detached, ready for
   * setContentView.
   */
  @NonNull
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityForgetPasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<ActivityForgetPasswordBinding>inflateInternal(inflater, R.layout.activity_forget_password, null, false, component);
  }

  /**
   * Attaches to an existing view inflated from activity_forget_password instead of inflating a new
   * one.
   */
  public static ActivityForgetPasswordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityForgetPasswordBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityForgetPasswordBinding)bind(component, view, R.layout.activity_forget_password);
  }
}
