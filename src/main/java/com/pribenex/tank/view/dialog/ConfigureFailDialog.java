/*
 * Full-screen dialog that cannot be cancelled, shown when configuration fails, offering a retry
 * button and a tappable video link. getInstance styles the link text through TextViewUtils,
 * forwards retry taps to the listener, and opens the link with an ACTION_VIEW intent from the
 * given Activity. The dialog never dismisses itself. Back and outside taps are blocked, so only
 * the caller can close it with dismiss().
 */
package com.pribenex.tank.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribenex.tank.R;
import com.pribenex.tank.Utils.TextViewUtils;

public class ConfigureFailDialog extends Dialog {
    private static ConfigureFailDialog configureFailDialog;

    public ConfigureFailDialog(Context context) {
        super(context);
    }

    public ConfigureFailDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ConfigureFailDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static ConfigureFailDialog getInstance(Activity context, OnClickListener onClickListener) {
        configureFailDialog = new ConfigureFailDialog(context, R.style.dialog_theme_no);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_configure_fail, null);
        configureFailDialog.setContentView(view);
        TextView tryAgain = view.findViewById(R.id.dialog_try);
        TextView videoUrl = view.findViewById(R.id.video_url);
        // Styles the link text with the same link string that the click handler below opens. The
        // two literals must be changed together or the text and target will differ.
        TextViewUtils.setSpannable(videoUrl,videoUrl.getText().toString(),"https://youtu.be/DVCPtKSvHag","", Color.parseColor("#0B7AF4"));
        tryAgain.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does not dismiss; the listener decides whether to close the dialog before
                // retrying.
                onClickListener.tryAgain();
            }
        });
        videoUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("https://youtu.be/DVCPtKSvHag"));
                // Started from the passed Activity. If no installed app handles the URI,
                // startActivity throws ActivityNotFoundException.
                context.startActivity(intent);
            }
        });
        Window window = configureFailDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Centre gravity; with the full-screen layout below, the layout decides where its content
        // sits.
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        // Window fills the screen in both directions, and the transparent background lets the
        // layout draw everything.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        configureFailDialog.setCanceledOnTouchOutside(false);
        // Together with the line above, this blocks closing by an outside tap and by the back key.
        configureFailDialog.setCancelable(false);
        return configureFailDialog;
    }


    public interface OnClickListener {
        void tryAgain();
    }
}
