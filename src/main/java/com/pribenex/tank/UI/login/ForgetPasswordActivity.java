/*
 * Runs the forgotten-password screen: the user requests a verification code by email, then submits
 * the email, the code and a new password. Taps on the return, send-code and confirm views all
 * route through onClick to finish, sendCode or changePassword. Each request first validates input
 * in the view, marking the failing field with a red underline and a hint. It then posts a map of
 * fields, shows a loading dialog and lets a DefaultObserver handle replies. A successful code
 * request starts a countdown, held in countTimeUtils, that hides the send button until it ends.
 */
package com.pribenex.tank.UI.login;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.Utils.CountTimeUtils;
import com.pribenex.tank.Utils.SoftWareUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.Utils.StrUtils;
import com.pribenex.tank.Utils.ToastUtils;
import com.pribenex.tank.Utils.ValidUtils;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityForgetPasswordBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class ForgetPasswordActivity extends BaseActivity {


    /**
     * Assigned in initView. setListener and the request methods dereference it, so they rely on
     * initView having run first.
     */
    private ActivityForgetPasswordBinding binding;
    /**
     * Null until a code request succeeds; each success creates a fresh countdown here.
     */
    private CountTimeUtils countTimeUtils;

    @Override
    public void setListener() {
        super.setListener();
        binding.fpReturn.setOnClickListener(this);
        binding.fpSendCode.setOnClickListener(this);
        binding.fpConfirm.setOnClickListener(this);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_forget_password;
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        // Hides the keyboard as soon as the user touches or drags the form. Returning false leaves
        // the event unconsumed, so the scroll view still scrolls.
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // No break, so a down event falls through to the same hiding call as a move.
                    case MotionEvent.ACTION_DOWN:
                        // 隐藏虚拟键盘
                    case MotionEvent.ACTION_MOVE:
                        SoftWareUtils.hideSoftKeyboard(mActivity);
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 隐藏虚拟键盘
            case MotionEvent.ACTION_MOVE:
                SoftWareUtils.hideSoftKeyboard(mActivity);
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        // Ids other than these three are ignored.
        switch (v.getId()) {
            case R.id.fp_return:
                finish();
                break;
            case R.id.fp_send_code:
                sendCode();
                break;
            case R.id.fp_confirm:
                changePassword();
                break;
        }
    }

    private void sendCode() {
        // Clears both the email and code error states first, so a hint from an earlier attempt
        // does not linger when this one passes.
        String mail = binding.fpEmail.getText().toString();
        binding.errorEmailHint.setVisibility(View.GONE);
        binding.lineEmail.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.lineCode.setBackgroundColor(Color.parseColor("#ffffff"));
        binding.errorCodeHint.setVisibility(View.GONE);
        // Emptiness is checked before format, so a blank field gets its own message. Either
        // failure returns before any request is sent.
        if (TextUtils.isEmpty(mail)) {
            binding.errorEmailHint.setVisibility(View.VISIBLE);
            binding.errorEmailHint.setText("Please enter your email account");
            binding.lineEmail.setBackgroundColor(Color.parseColor("#DB2625"));
            return;
        }
        if (!ValidUtils.isEmail(mail)) {
            binding.errorEmailHint.setVisibility(View.VISIBLE);
            binding.errorEmailHint.setText("Please enter a valid email");
            binding.lineEmail.setBackgroundColor(Color.parseColor("#DB2625"));
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("email", mail);
        // Only the email goes in the body.
        RequestBody body = convertMapToBody(map);
        // Shown before the call and hidden in the observer's onFinish below.
        showLoadingDialog();
        App.getService().getNetApiService().sendCode(body, new DefaultObserver(false) {
            @Override
            public void onSuccess(int code, JsonElement result, JsonObject rsp) {
                binding.fpSendCode.setVisibility(View.GONE);
                binding.countDown.setVisibility(View.VISIBLE);
                // Built with 60. Whatever onTick receives is shown as-is in parentheses with an s
                // suffix, so 42 appears as (42s).
                countTimeUtils = new CountTimeUtils(60) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        binding.countDown.setText("(" + millisUntilFinished + "s)");
                    }

                    @Override
                    public void onFinish() {
                        countTimeUtils.cancel();
                        binding.countDown.setVisibility(View.GONE);
                        binding.fpSendCode.setVisibility(View.VISIBLE);
                    }
                };
                countTimeUtils.start();
            }

            @Override
            public void onOther(int code, JsonElement result, JsonObject rsp) {
                // Base handling runs first for every code; only 404 also marks the email field.
                super.onOther(code, result, rsp);
                if (code == 404) {
                    binding.lineEmail.setBackgroundColor(Color.parseColor("#DB2625"));
                    binding.errorEmailHint.setVisibility(View.VISIBLE);
                    binding.errorEmailHint.setText("This E-mail is not registered yet");
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    private void changePassword() {
        String mail = binding.fpEmail.getText().toString();
        String code = binding.fpCode.getText().toString();
        String pw = binding.fpPw.getText().toString();
        String comfirmPw = binding.fpComfirmPw.getText().toString();
        // Resets all four underlines to the line color and hides all four hints before validating.
        binding.lineEmail.setBackgroundColor(getResource().getColor(R.color.line));
        binding.lineCode.setBackgroundColor(getResource().getColor(R.color.line));
        binding.linePw.setBackgroundColor(getResource().getColor(R.color.line));
        binding.lineConfirmPw.setBackgroundColor(getResource().getColor(R.color.line));
        binding.errorEmailHint.setVisibility(View.GONE);
        binding.errorCodeHint.setVisibility(View.GONE);
        binding.errorPwHint.setVisibility(View.GONE);
        binding.errorConfirmPwHint.setVisibility(View.GONE);
        // Checks run in a fixed order: email empty, email format, code, password, confirmation,
        // then match. The first failure returns, so only one error shows. For example, with both
        // code and password blank, only the code hint appears.
        if (TextUtils.isEmpty(mail)) {
            binding.errorEmailHint.setVisibility(View.VISIBLE);
            binding.errorEmailHint.setText("Please enter your email account");
            binding.lineEmail.setBackgroundColor(Color.parseColor("#DB2625"));
            return;
        }
        if (!ValidUtils.isEmail(mail)) {
            binding.errorEmailHint.setVisibility(View.VISIBLE);
            binding.errorEmailHint.setText("Please enter a valid email");
            binding.lineEmail.setBackgroundColor(Color.parseColor("#DB2625"));
            return;
        }
        if (TextUtils.isEmpty(code)) {
            binding.errorCodeHint.setVisibility(View.VISIBLE);
            binding.errorCodeHint.setText("Please enter verification code");
            binding.lineCode.setBackgroundColor(Color.parseColor("#DB2625"));
            return;
        }
        if (TextUtils.isEmpty(pw)) {
            binding.errorPwHint.setVisibility(View.VISIBLE);
            binding.errorPwHint.setText("Please enter the password");
            binding.linePw.setBackgroundColor(Color.parseColor("#DB2625"));
            return;
        }
        if (StrUtils.isEmpty(comfirmPw)) {
            binding.errorConfirmPwHint.setVisibility(View.VISIBLE);
            binding.errorConfirmPwHint.setText("Please confirm your password");
            binding.lineConfirmPw.setBackgroundColor(Color.parseColor("#DB2625"));
            return;
        }
        // An exact, case-sensitive comparison. On a mismatch both password underlines turn red,
        // but the message goes in the confirmation hint.
        if (!pw.equals(comfirmPw)) {
            binding.linePw.setBackgroundColor(Color.parseColor("#DB2625"));
            binding.lineConfirmPw.setBackgroundColor(Color.parseColor("#DB2625"));
            binding.errorConfirmPwHint.setVisibility(View.VISIBLE);
            binding.errorConfirmPwHint.setText("The Password don't match");
            return;
        }
        // The confirmation is checked only here and is not sent.
        Map<String, String> map = new HashMap<>();
        map.put("email", mail);
        map.put("code", code);
        map.put("password", pw);
        RequestBody body = convertMapToBody(map);
        showLoadingDialog();
        App.getService().getNetApiService().forgetPw(body, new DefaultObserver(false) {
            @Override
            public void onSuccess(int code, JsonElement result, JsonObject rsp) {
                ToastUtils.show("Change Success");
                finish();
            }

            @Override
            public void onOther(int code, JsonElement result, JsonObject rsp) {
                // The two checks are independent ifs: 405 marks the code and 404 the email, and
                // any other code gets only the base handling.
                super.onOther(code, result, rsp);
                if (code == 405) {
                    binding.lineCode.setBackgroundColor(Color.parseColor("#DB2625"));
                    binding.errorCodeHint.setVisibility(View.VISIBLE);
                    binding.errorCodeHint.setText("Verification code error");
                }
                if (code == 404) {
                    binding.lineEmail.setBackgroundColor(Color.parseColor("#DB2625"));
                    binding.errorEmailHint.setVisibility(View.VISIBLE);
                    binding.errorEmailHint.setText("This E-mail is not registered yet");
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
    protected void onDestroy() {
        super.onDestroy();
        // Null when no code request has succeeded. Cancelling stops a running countdown whose
        // callbacks write to this activity's views.
        if (countTimeUtils != null) countTimeUtils.cancel();
    }
}
