/*
 * Full-screen dialog that cannot be cancelled and walks the user through Wi-Fi setup. It shows an
 * animated indicator image, a back control and a confirm button. getInstance starts the image's
 * frame animation at build time, forwards both buttons to the listener and returns the dialog
 * without showing it. Neither button dismisses the dialog, and back and outside taps are blocked,
 * so the listener's owner must call dismiss().
 */
package com.pribenex.tank.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.pribenex.tank.R;

public class ConfigureWifiDialog extends Dialog {
    private static ConfigureWifiDialog configureWifiDialog;

    public ConfigureWifiDialog(Context context) {
        super(context);
    }

    public ConfigureWifiDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ConfigureWifiDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The listener must not be null; both click handlers call it without a check.
     */
    public static ConfigureWifiDialog getInstance(Activity context, OnClickListener onClickListener) {
        configureWifiDialog = new ConfigureWifiDialog(context, R.style.dialog_theme_no);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_configure_wifi, null);
        configureWifiDialog.setContentView(view);
        FrameLayout back = view.findViewById(R.id.dialog_return);
        TextView configureWifi = view.findViewById(R.id.dialog_confirm);
        ImageView imageView = view.findViewById(R.id.dialog_indication_img);
        // The image in dialog_configure_wifi must carry an AnimationDrawable, or this cast throws
        // ClassCastException. A missing drawable fails with NullPointerException at start().
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        // Started while the dialog is being built rather than when it is shown.
        drawable.start();

        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only forwards the tap; the dialog stays open until the listener dismisses it.
                onClickListener.returnClick();
            }
        });

        configureWifi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Also only forwards; any closing or next step belongs to the listener.
                onClickListener.confirm();
            }
        });
        Window window = configureWifiDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        // Full-screen window; the transparent background leaves all drawing to the layout.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        configureWifiDialog.setCanceledOnTouchOutside(false);
        // With the line above, neither the back key nor an outside tap can close the dialog.
        configureWifiDialog.setCancelable(false);
        return configureWifiDialog;
    }


    public interface OnClickListener {
        void returnClick();

        void confirm();
    }
}
