package com.pribenex.tank.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.pribenex.tank.R;
import com.pribenex.tank.Utils.LogUtils;

public class UpDateDialog extends Dialog {
    private static UpDateDialog upDateDialog;


    public UpDateDialog(Context context) {
        super(context);
    }

    public UpDateDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected UpDateDialog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * content and isForceDownload must be non-null, since content is split on newlines and
     * isForceDownload is compared with "1". Any other value, such as "0", gives a cancelable
     * dialog with a cancel button.
     */
    public static UpDateDialog getInstance(final Context context, String title, String content, String isForceDownload) {
        upDateDialog = new UpDateDialog(context, R.style.dialog_theme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_have_new_version, null);
        upDateDialog.setContentView(view);
        TextView dialog_title = view.findViewById(R.id.dialog_title);
        TextView dialog_content = view.findViewById(R.id.dialog_content);
        TextView dialog_cancel = view.findViewById(R.id.dialog_cancel);
        View dialog_line = view.findViewById(R.id.dialog_line);
        TextView dialog_toGoogle = view.findViewById(R.id.dialog_to_google);
        dialog_title.setText(title);
        // Each line is only logged; the dialog shows the whole content string unchanged.
        String[] strings = content.split("\n");
        for (int i = 0; i < strings.length; i++) {
            LogUtils.logD(strings[i] + "");
        }
        dialog_content.setText(content);
        dialog_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                upDateDialog.dismiss();
            }
        });
        dialog_toGoogle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog stays open when the store cannot be opened.
                if (launchAppDetail(context, "com.pribenex.tank", "com.android.vending")) {
                    upDateDialog.dismiss();
                }
            }
        });
        upDateDialog.setCanceledOnTouchOutside(false);
        if (isForceDownload.equals("1")) {           //是否强制升级 1、是
            upDateDialog.setCancelable(false);
            dialog_cancel.setVisibility(View.GONE);           //强制升级不显示取消按钮
            dialog_line.setVisibility(View.GONE);
        } else {
            upDateDialog.setCancelable(true);
            dialog_cancel.setVisibility(View.VISIBLE);
            dialog_line.setVisibility(View.VISIBLE);
        }

        return upDateDialog;
    }

    public static boolean launchAppDetail(Context context, String appPkg,
                                          String marketPkg) {
        try {
            if (TextUtils.isEmpty(appPkg))
                return false;

            Uri uri = Uri.parse("market://details?id=" + appPkg);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            if (!TextUtils.isEmpty(marketPkg))
                intent.setPackage(marketPkg);

            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
