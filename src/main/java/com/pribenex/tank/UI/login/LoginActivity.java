/*
 * Shows the sign-in screen and turns an email form, a Facebook login or a Google sign-in into one
 * server login request. Each path ends in login(), which gets its email, a numeric type (1 email,
 * 2 Google, 3 Facebook), an optional password and an account id. Facebook results reach the
 * callback registered in onCreate through onActivityResult. Google uses either the account cached
 * by onStart or the client returned by GoogleLoginUtils.initGoogle. A successful response stores
 * the user info and token in SPUtil, opens MainActivity and finishes this screen.
 */
package com.pribenex.tank.UI.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.activity.MainActivity;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.LogUtils;
import com.pribenex.tank.Utils.LoginUtils.GoogleInitListener;
import com.pribenex.tank.Utils.LoginUtils.GoogleLoginListener;
import com.pribenex.tank.Utils.LoginUtils.GoogleLoginUtils;
import com.pribenex.tank.Utils.SPUtil;
import com.pribenex.tank.Utils.SoftWareUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.Utils.ToastUtils;
import com.pribenex.tank.Utils.ValidUtils;
import com.pribenex.tank.app.App;
import com.pribenex.tank.app.HYLifecycleHandle;
import com.pribenex.tank.app.UserInfoBean;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityLoginBinding;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Describe:登录界面
 */
public class LoginActivity extends BaseActivity {
    /**
     * Assigned in initView; setListener and every view access below need it to be set first.
     */
    private ActivityLoginBinding binding;
    private SPUtil spUtil;
    /**
     * Taken from the launch extra "source", 0 when absent; WelcomeActivity passes 1, and a value
     * of 2 makes a successful login broadcast "refresh_device_list".
     */
    private int source;
    /**
     * Created in onCreate; onActivityResult hands every result to it, which is how the registered
     * Facebook callback gets called.
     */
    private CallbackManager callbackManager;
    /**
     * True only when a current Facebook access token exists and has not expired; set once in
     * onCreate.
     */
    private boolean isLoggedIn;
    // 用于存储 GoogleSignInAccount 的成员变量
    private GoogleSignInAccount account;
    /**
     * Filled in asynchronously by the initGoogle callback, so it stays null until that callback
     * has run; it is the client passed to gooleAuthLogin.
     */
    private GoogleSignInClient mClient;


    @Override
    public void setListener() {
        // All seven clickable views share this activity as their listener, so every tap is routed
        // through onClick.
        super.setListener();
        binding.loginForget.setOnClickListener(this);
        binding.loginBt.setOnClickListener(this);
        binding.loginSignUp.setOnClickListener(this);
        binding.loginFacebook.setOnClickListener(this);
        binding.loginTwitter.setOnClickListener(this);
        binding.loginGoogle.setOnClickListener(this);
        binding.loginProtocol.setOnClickListener(this);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // facebook登录
        callbackManager = CallbackManager.Factory.create();
        // A successful Facebook login does not call the server directly; it first fetches the
        // profile through a Graph "me" request and logs in from inside that request's callback.
        LoginManager.getInstance().registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                // 获取用户资料后再登录
                GraphRequest request = GraphRequest.newMeRequest(loginResult.getAccessToken(), new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        // A null profile means the Graph request returned nothing usable, so no
                        // login is attempted.
                        if (object == null) return;
                        Log.d("TAG", object.toString());
                        try {
                            // getString throws JSONException when first_name, last_name or id is
                            // missing, which skips the login. email uses optString, so a profile
                            // without an email still logs in with "".
                            String first_name = object.getString("first_name");
                            String last_name = object.getString("last_name");
                            String email = object.optString("email");
                            String id = object.getString("id");
                            String image_url = "https://graph.facebook.com/" + id + "/picture?type=normal";
                            LogUtils.logD("first_name:" + first_name);
                            LogUtils.logD("last_name:" + last_name);
                            LogUtils.logD("email:" + email);
                            LogUtils.logD("id:" + id);
                            LogUtils.logD("image_url:" + image_url);
                            // Facebook login sends type 3 with an empty password and the Facebook
                            // id as tid.
                            login(email, 3, "", id);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });

                Bundle parameters = new Bundle();
                // Limits the profile to the four keys that onCompleted reads.
                parameters.putString("fields", "first_name,last_name,email,id");
                request.setParameters(parameters);
                // Runs off the main flow; onCompleted fires once the response arrives.
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                LogUtils.logD("onCancel");
            }

            @Override
            public void onError(FacebookException error) {
                LogUtils.logD("onError:" + error.toString());
            }
        });

    /************ for isLoggedIn *********/
        AccessToken accessToken = AccessToken.getCurrentAccessToken();
        isLoggedIn = accessToken != null && !accessToken.isExpired();


    }

    @Override
    protected void onStart() {
        // Runs on every start, so account holds the latest cached Google sign-in, or null if there
        // is none, by the time the Google button is tapped.
        super.onStart();
        // 谷歌登录
        // 获取上次登录的Google账号
        account = GoogleSignIn.getLastSignedInAccount(mActivity);
        LogUtils.logD("account:" + JsonUtils.toJson(account));

    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        spUtil = SPUtil.getInstance();
        // Defaults to 0 when the launching intent carries no "source" extra.
        source = getIntent().getIntExtra("source", 0);

        // The callback also receives an account, but only the client is kept here; account is
        // refreshed separately in onStart.
        GoogleLoginUtils.initGoogle(mActivity, new GoogleInitListener() {
            @Override
            public void initFinish(GoogleSignInAccount account, GoogleSignInClient client) {
                mClient = client;
            }
        });

        // Returning false lets the ScrollView still scroll; the keyboard is hidden on any press or
        // drag inside it.
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                int action = event.getAction();
                if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
                    SoftWareUtils.hideSoftKeyboard(mActivity);
                }
                return false;
            }
        });


    }

    /**
     * Catches touches that no child consumed, so tapping empty space also hides the keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            SoftWareUtils.hideSoftKeyboard(mActivity);
        }

        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.login_forget:
                startActivity(new Intent(mActivity,ForgetPasswordActivity.class));
                break;
            case R.id.login_bt:
                emailLogin();
                break;
            case R.id.login_sign_up:
                startActivity(new Intent(mActivity,SignUpActivity.class));
                break;
            case R.id.login_facebook:
                // Asks for public_profile and email; the result returns through onActivityResult
                // to callbackManager and then to the callback registered in onCreate.
                LoginManager.getInstance().logInWithReadPermissions(mActivity, Arrays.asList("public_profile", "email"));
                break;
            case R.id.login_twitter:
                ToastUtils.show("Not currently supported");
                break;
            case R.id.login_google:
                // A cached Google account skips the sign-in UI and logs in at once with type 2 and
                // the Google id as tid.
                if (account != null) {
                    login(account.getEmail(),2,"",account.getId());
                } else {
                    // With no cached account, the interactive sign-in runs with mClient and logs
                    // in from its success callback.
                    GoogleLoginUtils.gooleAuthLogin(mActivity, mClient, new GoogleLoginListener() {
                        @Override
                        public void loginSuccess(GoogleSignInAccount account) {
                            LogUtils.logD("loginsuccess:"+JsonUtils.toJson(account));
                            // A null account on success would break getEmail, so it ends the flow
                            // quietly.
                            if (account == null) return;
                            login(account.getEmail(),2,"",account.getId());
                        }

                        @Override
                        public void LoginFailed(String loginStatus) {
                            LogUtils.logD("loginfaild:"+loginStatus);
                        }
                    });
                }
                break;
            case R.id.login_protocol:
                startActivity(new Intent(mActivity,ServiceProtocolActivity.class));
                break;
            default:
                break;
        }
    }

    /**
     * Resets both input underlines and hides both error hints first, so a hint from an earlier
     * attempt does not stay on screen after the input is corrected.
     */
    private void emailLogin() {
        // 输入框默认颜色
        binding.lineEmail.setBackgroundColor(getResource().getColor(R.color.line));
        binding.errorEmailHint.setVisibility(View.GONE);
        binding.linePw.setBackgroundColor(getResource().getColor(R.color.line));
        binding.errorPwHint.setVisibility(View.GONE);

        // 登录功能
        String email = binding.loginEmail.getText().toString();
        String pw = binding.loginPw.getText().toString();
        // The empty check comes before the format check, so an empty field gets its own message
        // instead of the invalid-email one.
        if (TextUtils.isEmpty(email)) {
            binding.lineEmail.setBackgroundColor(getResource().getColor(R.color.text_red));
            binding.errorEmailHint.setVisibility(View.VISIBLE);
            binding.errorEmailHint.setText("Please enter your email account");
            return;
        }

        if (!ValidUtils.isEmail(email)) {
            binding.lineEmail.setBackgroundColor(getResource().getColor(R.color.text_red));
            binding.errorEmailHint.setVisibility(View.VISIBLE);
            binding.errorEmailHint.setText("Please enter a valid email.");
            return;
        }
        // The password is sent as typed, with no local check; type 1 and an empty tid keep "tid"
        // out of the request.
        login(email, 1, pw, "");
    }

    /**
     * Builds the request map, converts it to a body with convertMapToBody and posts it. The
     * loading dialog opened here is closed in onFinish.
     */
    private void login(String email, int loginType, String password, String tid) {
        // The "Google_token" preference value is sent as notice_id on every login type.
        String token = SPUtil.getInstance().getString("Google_token");
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("password", password);
        map.put("login_type", loginType);
        // phone_type 1 and identificationCode "1" are constants sent with every login.
        map.put("phone_type", 1);
        map.put("notice_id", token);
        // Passing false asks for the standard-time short name, so the value does not change during
        // daylight saving.
        map.put("gmt", TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.getDefault()));
        map.put("identificationCode", "1");
        // Email login passes "" as tid, so only the Facebook and Google paths add this key.
        if (!tid.isEmpty()) {
            // 邮箱不传字段
            map.put("tid", tid);
        }
        RequestBody body = convertMapToBody(map);
        showLoadingDialog();
        App.getService().getNetApiService().login(body, new DefaultObserver(false) {
            @Override
            public void onSuccess(int code, JsonElement responseBody, JsonObject response) {
                // A null body leaves the user on this screen; onFinish still hides the dialog.
                if (null != responseBody) {
                    UserInfoBean userInfoBean = JsonUtils.fromJson(responseBody, UserInfoBean.class);
                    spUtil.putString("user_info", JsonUtils.toJson(userInfoBean));
                    // The token is stored apart from the full user JSON under "token_tank".
                    spUtil.putString("token_tank", userInfoBean.getToken());
                    startActivity(new Intent(mActivity, MainActivity.class));

                    // Only a screen opened with source 2 broadcasts a device-list refresh after
                    // login.
                    if (source == 2) {
                        // 刷新设备list
                        Intent intent = new Intent();
                        intent.setAction("refresh_device_list");
                        sendBroadcast(intent);
                    }
                    // Finishing removes the login screen, so Back from MainActivity does not
                    // return here.
                    finish();
                }
            }

            @Override
            public void onOther(int code, JsonElement data, JsonObject response) {
                super.onOther(code, data, response);
                // Code 407 turns both underlines red and shows the email/password mismatch hint;
                // other codes get only the base onOther handling.
                if (code == 407) {
                    // 提示
                    binding.linePw.setBackgroundColor(Color.parseColor("#DB2625"));
                    binding.lineEmail.setBackgroundColor(Color.parseColor("#DB2625"));
                    binding.errorPwHint.setVisibility(View.VISIBLE);
                    binding.errorPwHint.setText("No user found with that email and password combination.");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_login;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every result goes to the Facebook callback manager first, before the base class and the
        // Google check.
        callbackManager.onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);

        // Results with request code 100 are treated as Google sign-in results and passed to
        // GoogleLoginUtils.
        if (requestCode == 100) {
            // 处理登录结果
            GoogleLoginUtils.handleSignInResult(GoogleSignIn.getSignedInAccountFromIntent(data));
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event){
        // On Back, HYLifecycleHandle.exit() is called, and the key is then still passed to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            HYLifecycleHandle.exit();
        }
        return super.onKeyDown(keyCode, event);
    }

}
