/*
 * Declares the login screen's binding type. It holds one public final field per view in
 * activity_login, each set once by the protected constructor, plus static factories. The inflate
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * deprecated overloads. Those call inflateInternal with R.layout.activity_login. bind attaches to
 * a view that has already been inflated.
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

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final TextView errorEmailHint;

  @NonNull
  public final TextView errorPwHint;

  @NonNull
  public final View lineEmail;

  @NonNull
  public final View linePw;

  @NonNull
  public final TextView loginBt;

  @NonNull
  public final EditText loginEmail;

  @NonNull
  public final TextView loginFacebook;

  @NonNull
  public final TextView loginForget;

  @NonNull
  public final TextView loginGoogle;

  @NonNull
  public final TextView loginProtocol;

  @NonNull
  public final EditText loginPw;

  @NonNull
  public final TextView loginSignUp;

  @NonNull
  public final TextView loginTwitter;

  @NonNull
  public final ScrollView scrollView;

  /**
   * Parameters follow the field names in alphabetical order, and a subclass must supply views in
   * exactly that order. _localFieldCount tells the base class how many observable fields to track,
   * and ActivityLoginBindingImpl passes 0.
   */
  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorEmailHint,
      TextView errorPwHint,
      View lineEmail,
      View linePw,
      TextView loginBt,
      EditText loginEmail,
      TextView loginFacebook,
      TextView loginForget,
      TextView loginGoogle,
      TextView loginProtocol,
      EditText loginPw,
      TextView loginSignUp,
      TextView loginTwitter,
      ScrollView scrollView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorEmailHint = errorEmailHint;
    this.errorPwHint = errorPwHint;
    this.lineEmail = lineEmail;
    this.linePw = linePw;
    this.loginBt = loginBt;
    this.loginEmail = loginEmail;
    this.loginFacebook = loginFacebook;
    this.loginForget = loginForget;
    this.loginGoogle = loginGoogle;
    this.loginProtocol = loginProtocol;
    this.loginPw = loginPw;
    this.loginSignUp = loginSignUp;
    this.loginTwitter = loginTwitter;
    this.scrollView = scrollView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root and attachToRoot reach the inflater unchanged, so when attachToRoot is true the new
    // hierarchy is added under root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_login and returns the binding created for it, typed through the
    // explicit type argument.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives no parent, so the returned hierarchy is not attached to any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // A null root with attachToRoot false means no parent layout params are produced for the root
    // view.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Intended for a view that was inflated from activity_login without a binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // Obtains the binding for view under R.layout.activity_login and casts it. A view from another
    // layout would not give this type.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
