/*
 * Bottom sheet with three choices: exit the app, sign out of the account, or cancel. getInstance
 * wires each text button to its listener method and returns the dialog without showing it. None of
 * the buttons dismiss the dialog, so the listener must, even for cancel. An outside tap closes it
 * without calling cancel.
 */
package com.pribenex.tank.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribenex.tank.R;

public class LogOutDailog extends Dialog {

    private static LogOutDailog logOutDailog;

    public LogOutDailog(Context context) {
        super(context);
    }

    public LogOutDailog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LogOutDailog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * The listener must not be null; all three handlers call it without a check.
     */
    public static LogOutDailog getInstance(Context context,OnClickListener onClickListener){
        // Uses the default dialog theme, because no style resource is passed.
        logOutDailog = new LogOutDailog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_log_out, null);
        logOutDailog.setContentView(view);
        TextView exitApp = view.findViewById(R.id.dialog_exit_app);
        TextView exitAccount = view.findViewById(R.id.dialog_exit_account);
        TextView cancle = view.findViewById(R.id.dialog_cancle);

        exitApp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only forwards the tap; exiting and closing the dialog are left to the listener.
                onClickListener.exitApp();
            }
        });
        exitAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.exitAccount();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Forwarded only; the listener is responsible for dismissing the dialog on cancel.
                onClickListener.cancel();
            }
        });
        Window window = logOutDailog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogBottmeInOutStyle;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        // An outside tap dismisses directly and skips onClickListener.cancel, so code placed in
        // cancel does not run on that path.
        logOutDailog.setCanceledOnTouchOutside(true);
        return logOutDailog;
    }

    /**
     * One callback per button, each called on that button's tap alone.
     */
    public interface OnClickListener{
        void exitApp();// 退出APP
        void exitAccount();// 退出帐号
        void cancel();// 取消
    }
}
