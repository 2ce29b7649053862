/*
 * Shows a static commission screen under a titled bar whose back control closes it.
 */
package com.pribenex.tank.UI.home.activity;

import android.view.View;

import com.pribenex.tank.R;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityCommissionPlayBinding;

public class CommissionPlayActivity extends BaseActivity {

    private ActivityCommissionPlayBinding binding;

    @Override
    public void setListener() {
        // Uses binding, so it depends on initView having already assigned it.
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        // Only the title is set in code; the rest of the screen comes from the
        // activity_commission_play layout.
        binding.titleBar.titlebarName.setText("Commission play");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;
        }

    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_commission_play;
    }
}
