/*
 * Full-screen progress dialog that cannot be cancelled, shown while network configuration runs,
 * with a looping load image and a back control. getInstance starts the image's frame animation,
 * sends back taps to the listener and returns the dialog without showing it. Back-key and outside
 * taps are blocked, so the caller must call dismiss().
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

import com.pribenex.tank.R;

public class ConfiguringNetDialog extends Dialog {
    private static ConfiguringNetDialog configuringNetDialog;

    public ConfiguringNetDialog(Context context) {
        super(context);
    }

    public ConfiguringNetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ConfiguringNetDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static ConfiguringNetDialog getInstance(Activity context, OnClickListener onClickListener) {
        configuringNetDialog = new ConfiguringNetDialog(context, R.style.dialog_theme_no);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_configuring_net, null);
        configuringNetDialog.setContentView(view);
        FrameLayout back  = view.findViewById(R.id.dialog_return);
        ImageView imageView = view.findViewById(R.id.dialog_network_load);
        // The image in dialog_configuring_net must hold an AnimationDrawable, or this cast throws
        // ClassCastException before the dialog is returned.
        AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
        drawable.start();
        // The back control is the only way for the user to leave. The listener receives the tap
        // and must dismiss the dialog itself.
        back.setOnClickListener(v -> onClickListener.returnClick());

        Window window = configuringNetDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        // Window fills the screen and lets the layout draw the whole view over the transparent
        // background.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        configuringNetDialog.setCanceledOnTouchOutside(false);
        // Combined with the line above, neither the back key nor an outside tap closes the dialog.
        configuringNetDialog.setCancelable(false);
        return configuringNetDialog;
    }


    public interface OnClickListener {
        void returnClick();
    }
}
