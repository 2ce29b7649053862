/*
 * Shows the signed-in user's dealer figures and links to four other screens: commission, share
 * history, purchase buddy and withdrawal records. initView binds the layout and requests the
 * figures once with the stored token, and the response fills three text views. Clicks from every
 * registered view go to the single onClick, which chooses an action by view id.
 */
package com.pribenex.tank.UI.mine.activity;

import android.content.Intent;
import android.view.View;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.activity.CommissionPlayActivity;
import com.pribenex.tank.UI.mine.model.AmountInfoBean;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityDealerCenterBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class DealerCeterActviity extends BaseActivity {

    private ActivityDealerCenterBinding binding;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_dealer_center;
    }

    @Override
    public void setListener() {
        // Every listener here goes through binding, which only initView assigns, so this method
        // relies on initView having run first.
        super.setListener();
        binding.titlerBar.titlebarLeftView.setOnClickListener(this);
        binding.shareHistoryView.setOnClickListener(this);
        binding.purchaseView.setOnClickListener(this);
        binding.withdrawalRecordView.setOnClickListener(this);

        binding.lcCommissionView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding= getBindView();
        binding.titlerBar.titlebarName.setText("Dealer Center");

        // The figures are fetched only here, once per initView.
        amountInfo();
    }

    @Override
    public void onClick(View v) {
        // The title bar's back view closes this screen, and each of the other four ids opens one
        // screen on top of it.
        switch (v.getId()) {
            case R.id.lc_commission_view:
                startActivity(new Intent(mActivity, CommissionPlayActivity.class));
                break;
            case R.id.share_history_view:
                startActivity(new Intent(mActivity, ShareHistoryActivity.class));
                break;
            case R.id.purchase_view:
                startActivity(new Intent(mActivity, PurchaseBuddyActviity.class));
                break;
            case R.id.withdrawal_record_view:
                startActivity(new Intent(mActivity, WithdrawalRecordActivity.class));
                break;
            case R.id.titlebar_left_view:
                finish();
                break;
        }
    }
    /**
     * Posts only the token, turned into a request body by the inherited convertMapToBody, and
     * shows a loading dialog that onFinish closes.
     */
    private void amountInfo(){
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        RequestBody requestBody = convertMapToBody(map);

        showLoadingDialog();
        App.getService().getNetApiService().getUserRmb(requestBody,new
                DefaultObserver() {

                    @Override
                    public void onSuccess(int status, JsonElement datas, JsonObject response) {
                        // datas is mapped onto AmountInfoBean. sum is shown after a dollar sign,
                        // receive_count as a plain number, and share_count before a dollar sign.
                        // For example, a sum of 12.5 is shown as "$ 12.5".
                        AmountInfoBean infoBean = JsonUtils.fromJson(datas, AmountInfoBean.class);
                        binding.lcAmountNum.setText("$ " + infoBean.getSum());
                        binding.lcShareNum.setText(String.valueOf(infoBean.getReceive_count()));
                        binding.lcWithdrawnNum.setText(infoBean.getShare_count()+"$");
                    }

                    @Override
                    public void onFinish() {
                        // Runs the base finish handling first, then closes the loading dialog that
                        // amountInfo opened.
                        super.onFinish();
                        hideLoadingDialog();
                    }
                });
    }
}
