/*
 * Lets the user pick a tank size by typing its id and adjusting a sensor offset in steps of 0.1
 * inch, then returns the chosen size to the caller. The full list of sizes arrives as JSON in
 * "tank_info_list", and the current choice arrives as "select_tank_info". On confirm, the typed id
 * is looked up in that list. A match comes back as "tank_info_bean" with the new offset and
 * RESULT_OK. No match shows a tip dialog, and the screen stays open.
 */
package com.pribenex.tank.UI.home.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.model.TankInfoBean;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.MathUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.Utils.StrUtils;
import com.pribenex.tank.Utils.ToastUtils;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityTankMoreSizeBinding;

import java.util.List;

public class TankMoreSizeActivity extends BaseActivity {

    private ActivityTankMoreSizeBinding binding;
    /**
     * Offset in inches, kept as a double and changed by plus/minus; 0 when the incoming size has
     * none.
     */
    private double sensoroffset = 0;
    /**
     * Size passed in by the caller; only used to prefill the id and offset.
     */
    private TankInfoBean selectTankInfo;
    /**
     * Every tank size the caller knows about; confirm searches it by id.
     */
    private List<TankInfoBean> tankInfoBeans;
    /**
     * Kept in a field so the dialog's OK button can dismiss the dialog it belongs to.
     */
    private AlertDialog tankNoSizeDialog;

    public int getContentViewResId() {
        return R.layout.activity_tank_more_size;
    }


    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.sizeReduce.setOnClickListener(this);
        binding.sizeAdd.setOnClickListener(this);
        binding.sizeConfirm.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        binding.titleBar.titlebarName.setText("More Size");
        tankInfoBeans = JsonUtils.getList(getIntent().getStringExtra("tank_info_list"), TankInfoBean.class);
        selectTankInfo = (TankInfoBean) getIntent().getSerializableExtra("select_tank_info");
        if (selectTankInfo != null) {
            binding.sizeTankNum.setText(String.valueOf(selectTankInfo.getId()));
            // An empty offset string becomes 0, so the label reads "0.0 IN"; a non-numeric string
            // would make parseDouble throw.
            sensoroffset = StrUtils.isEmpty(selectTankInfo.getSensoroffset()) ? 0 : Double.parseDouble(selectTankInfo.getSensoroffset());
            // The first display is the raw double, unlike the button handlers, which format it
            // through MathUtils.formatFloat.
            binding.sizeNum.setText(sensoroffset + " IN");
        }
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.size_reduce:
                // Each press changes the offset by 0.1. For example, 1.0 becomes 0.9 after one
                // reduce press, and the value is cast to float before formatting.
                sensoroffset -= 0.1;
                binding.sizeNum.setText(MathUtils.formatFloat((float) sensoroffset) + " IN");
                break;
            case R.id.size_add:
                sensoroffset += 0.1;
                binding.sizeNum.setText(MathUtils.formatFloat((float) sensoroffset) + " IN");
                break;
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.size_confirm:
                String tankNum = binding.sizeTankNum.getText().toString();
                if (StrUtils.isEmpty(tankNum)) {
                    ToastUtils.show("please enter tank size ID");
                    return;
                }
                TankInfoBean tankInfoBean = null;
                // Matches the typed text against each id in decimal string form, so "07" does not
                // match id 7; the first match wins.
                for (TankInfoBean bean : tankInfoBeans) {
                    if (tankNum.equals(String.valueOf(bean.getId()))) {
                        tankInfoBean = bean;
                        break;
                    }
                }
                if (tankInfoBean != null) {
                    // The offset is written onto the list's own bean in formatted form, and that
                    // bean is returned to the caller.
                    tankInfoBean.setSensoroffset(String.valueOf(MathUtils.formatFloat((float) sensoroffset)));
                    Intent intent = new Intent();
                    intent.putExtra("tank_info_bean", tankInfoBean);
                    setResult(RESULT_OK, intent);
                    finish();
                } else {
                    TipDialog();
                }
                break;
        }
    }

    /**
     * Builds a fresh dialog each time no size matches; the OK handler only runs after create() has
     * assigned tankNoSizeDialog.
     */
    private void TipDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog_theme);
        View dialogView = LayoutInflater.from(mContext).inflate(R.layout.dialog_no_tank_size, null);
        builder.setView(dialogView);
        TextView ok = dialogView.findViewById(R.id.dialog_ok);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                tankNoSizeDialog.dismiss();
            }
        });
        tankNoSizeDialog = builder.create();
        tankNoSizeDialog.show();
    }
}
