/*
 * Works as a routing screen: with no saved token it opens LoginActivity with source 1, otherwise
 * MainActivity, and then finishes itself.
 */
package com.pribenex.tank.UI.login;

import android.content.Intent;
import android.view.View;

import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.activity.MainActivity;
import com.pribenex.tank.Utils.CountTimeUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.Utils.StrUtils;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityWelcomeBinding;

/**
 * Describe: 欢迎界面
 */
public class WelcomeActivity extends BaseActivity {
    private ActivityWelcomeBinding binding;
    private CountTimeUtils countTimeUtils;

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();

        // App.getToken() decides the route; an empty token sends the user to login with source 1.
        if (StrUtils.isEmpty(App.getToken())) {
            // 进入登录
            startActivity(new Intent(mContext, LoginActivity.class).putExtra("source",1));
        } else {
            // 进入主页
            startActivity(new Intent(mActivity, MainActivity.class));
        }
        // Finishing right away keeps this screen out of the back stack.
        finish();


    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_welcome;
    }

    @Override
    public void onClick(View v) {

    }
}
