/*
 * Shows the installed version name and asks the server for the latest one as soon as the view is
 * set up. A "new" badge is shown when the server's name compares greater than the local one. The
 * update button then reads two things: the appVersion field, which stays unset until a reply
 * succeeds, and the badge's visibility. A visible badge opens a dialog that hands off to
 * AppUtils.launchAppDetail, while a hidden one shows a toast.
 */
package com.pribenex.tank.UI.home.activity;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.Utils.AppUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.Utils.StrUtils;
import com.pribenex.tank.Utils.ToastUtils;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityUpdateBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

public class UpDateActivity extends BaseActivity {
    private ActivityUpdateBinding binding;
    /**
     * Server version name; null until getVersion succeeds, and while it is empty the update button
     * ignores taps.
     */
    private String appVersion;

    /**
     * Holds the dialog built by updateDailog so that its button listeners, created before it
     * exists, can dismiss it; each call replaces it with a new instance.
     */
    private AlertDialog updateDidalog;

    @Override
    public void setListener() {
        super.setListener();
        // These calls dereference binding, so initView must already have assigned it.
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.softwareUpdate.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        binding.titleBar.titlebarName.setText("Update");
        // Prefixes the local version name with V, so a name of 1.3.0 is shown as V1.3.0.
        binding.softwareVersion.setText("V"+AppUtils.getVerName());
        // The request starts on each initView; the badge keeps its layout visibility until the
        // reply arrives.
        getVersion();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.software_update:
                // No successful reply yet means no version to compare, so the tap is dropped
                // without any message.
                if (!StrUtils.isEmpty(appVersion)) {
                    // The badge visibility set in getVersion serves as the newer-version flag
                    // instead of comparing the versions again here.
                    if (binding.softwareNew.getVisibility()== View.VISIBLE){
                        updateDailog();
                    }else {
                        ToastUtils.show("The current version is already the latest version");
                    }

                }
                break;
        }
    }

    private void updateDailog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext, R.style.dialog_theme);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_update, null);
        builder.setView(view);
        TextView tvVersion = view.findViewById(R.id.dialog_version);
        TextView dialogNo = view.findViewById(R.id.dialog_no);
        TextView dialogYes = view.findViewById(R.id.dialog_yes);

        tvVersion.setText("V"+appVersion);

        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This listener only fires after show, and by then updateDidalog holds this
                // dialog.
                updateDidalog.dismiss();
            }
        });
        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                updateDidalog.dismiss();
                AppUtils.launchAppDetail(mActivity);
            }
        });
        updateDidalog = builder.create();
        updateDidalog.show();
    }

    /**
     * 获取版本信息
     */
    private void getVersion() {
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        map.put("type", "1");
        // The token and type pairs are turned into one request body by convertMapToBody.
        RequestBody requestBody = convertMapToBody(map);
        // Hidden in onFinish rather than in onSuccess, so the loading dialog closes on the
        // observer's finish path whatever the outcome.
        showLoadingDialog();
        App.getService().getNetApiService().appVersion(requestBody, new DefaultObserver() {
            @Override
            public void onSuccess(int method, JsonElement data, JsonObject json) {
                // The "title" field holds the server's version name, compared by numeric parts.
                // Only a strictly newer version shows the badge; an equal one hides it.
                appVersion = data.getAsJsonObject().get("title").getAsString();
                // For example, if compareVersion reports server 2.0 as greater than local 1.9, the
                // badge becomes visible and a tap opens the dialog; an equal name hides it and a
                // tap shows the toast.
                if(AppUtils.compareVersion(appVersion, AppUtils.getVerName())>0){
                    binding.softwareNew.setVisibility(View.VISIBLE);
                }else {
                    binding.softwareNew.setVisibility(View.GONE);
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
        return R.layout.activity_update;
    }
}
