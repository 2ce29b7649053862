/*
 * Runs the registration form. signUp checks the email, password and confirmation fields in a fixed
 * order and stops at the first failure, marking that field's underline red with a hint. When all
 * checks pass it posts an email-type register request; success shows a toast and closes the
 * screen, and server code 408 is shown on the email field.
 */
package com.pribenex.tank.UI.login;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.Utils.SoftWareUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.Utils.ToastUtils;
import com.pribenex.tank.Utils.ValidUtils;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivitySignUpBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * Describe:注册
 */
public class SignUpActivity extends BaseActivity {
    /**
     * Assigned in initView; setListener and signUp both need it set first.
     */
    private ActivitySignUpBinding binding;

    @Override
    public void setListener() {
        super.setListener();
        // Both the back button and the submit button go through onClick.
        binding.suReturn.setOnClickListener(this);
        binding.suSignUp.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        // Returns false so scrolling still works; a press or drag hides the keyboard.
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
     * Handles touches not consumed by a child, so tapping empty space also closes the keyboard.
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
        // Clicks from other views have no case and are ignored.
        switch (v.getId()) {
            case R.id.su_return:
                finish();
                break;
            case R.id.su_sign_up:
                signUp();
                break;
        }

    }

    private void signUp() {
        // 注册
        String email = binding.caEmail.getText().toString();
        String pw = binding.caPw.getText().toString();
        String confirmPw = binding.caConfirmPw.getText().toString();
        // Clears all underline colours and hints from any earlier attempt before validating again.
        binding.lineEmail.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.linePw.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.lineConfirmPw.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.errorEmailHint.setVisibility(View.GONE);
        binding.errorPwHint.setVisibility(View.GONE);
        binding.errorConfirmPwHint.setVisibility(View.GONE);
        // Each check returns at once, so only the first failing field shows a hint; for example an
        // empty email hides any password problem.
        if (TextUtils.isEmpty(email)) {
            binding.errorEmailHint.setVisibility(View.VISIBLE);
            binding.errorEmailHint.setText("Please enter your email account");
            binding.lineEmail.setBackgroundColor(Color.parseColor("#DB2625"));
            return;
        }
        // The format check runs only once the email is known to be non-empty.
        if (!ValidUtils.isEmail(email)) {
            binding.errorEmailHint.setVisibility(View.VISIBLE);
            binding.errorEmailHint.setText("Please enter a valid email");
            binding.lineEmail.setBackgroundColor(Color.parseColor("#DB2625"));
            return;
        }
        if (TextUtils.isEmpty(pw)) {
            binding.linePw.setBackgroundColor(Color.parseColor("#DB2625"));
            binding.errorPwHint.setVisibility(View.VISIBLE);
            binding.errorPwHint.setText("Please enter the password");
            return;
        }
        if (TextUtils.isEmpty(confirmPw)) {
            binding.lineConfirmPw.setBackgroundColor(Color.parseColor("#DB2625"));
            binding.errorConfirmPwHint.setVisibility(View.VISIBLE);
            binding.errorConfirmPwHint.setText("Please confirm your password");
            return;
        }
        // equals is an exact, case-sensitive match, so "abc" and "ABC" count as different and both
        // password lines turn red.
        if (!pw.equals(confirmPw)) {
            binding.errorConfirmPwHint.setVisibility(View.VISIBLE);
            binding.errorConfirmPwHint.setText("The passwords don't match.");
            binding.linePw.setBackgroundColor(Color.parseColor("#DB2625"));
            binding.lineConfirmPw.setBackgroundColor(Color.parseColor("#DB2625"));
            return;
        }
        // Registers with login_type 1 (email) and sends phone and name as empty strings.
        Map<String, Object> map = new HashMap<>();
        map.put("email", email);
        map.put("password", pw);
        map.put("login_type", 1);
        map.put("phone", "");
        map.put("name", "");
        RequestBody body = convertMapToBody(map);
        // The dialog opened here is closed in onFinish whatever the outcome.
        showLoadingDialog();
        App.getService().getNetApiService().register(body, new DefaultObserver(false) {
            @Override
            public void onSuccess(int code, JsonElement responseBody, JsonObject response) {
                // Finishing goes back to the screen that opened this one, such as the login
                // screen.
                ToastUtils.show("success");
                finish();
            }

            @Override
            public void onOther(int code, JsonElement data, JsonObject response) {
                // Base handling runs first, then code 408 adds the email-field error.
                super.onOther(code, data, response);
                if (code == 408) {
                    // id 408 邮箱已存在
                    binding.errorEmailHint.setVisibility(View.VISIBLE);
                    binding.errorEmailHint.setText("The E-mail already exists");
                    binding.lineEmail.setBackgroundColor(Color.parseColor("#DB2625"));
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
        return R.layout.activity_sign_up;
    }
}
