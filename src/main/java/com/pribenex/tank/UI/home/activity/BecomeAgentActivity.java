/*
 * Shows the agent sign-up screen with the current user's email prefilled and closes from the title
 * bar's back control.
 */
package com.pribenex.tank.UI.home.activity;

import android.view.View;

import com.pribenex.tank.R;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.app.App;
import com.pribenex.tank.app.UserInfoBean;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityBecomeAgentBinding;

public class BecomeAgentActivity extends BaseActivity {

    private ActivityBecomeAgentBinding binding;
    private UserInfoBean userInfo;

    @Override
    public void setListener() {
        // Needs initView to have run, since binding is assigned there.
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.shareConfirm.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        binding.titleBar.titlebarName.setText("Become an Agent");
        // Reads the stored user from the App class; the email is copied into the field once, when
        // the view is built.
        userInfo = App.getUserInfo();
        binding.shareEmail.setText(userInfo.getEmail());
    }

    @Override
    public void onClick(View view) {
        // Only the title bar's back control has a case; it closes the screen.
        switch (view.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;
        }

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_become_agent;
    }
}
