/*
 * Loading overlay built from a layout and theme, kept in a static field so that clear() can
 * dismiss it later. Outside taps do not close it, but the back key still can, because
 * setCancelable is not changed.
 */
package com.pribenex.tank.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Window;
import android.view.WindowManager;

import com.pribenex.tank.R;

public class LoadingDialog extends Dialog {
    private static LoadingDialog loadingDialog;

    public LoadingDialog(Context context) {
        super(context);
    }

    public LoadingDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected LoadingDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Each call replaces the static reference, so a later clear() dismisses only the newest
     * dialog, whichever instance it is called on. Returns the dialog without showing it.
     */
    public static LoadingDialog getIntence(Context context) {
        loadingDialog = new LoadingDialog(context, R.style.dialog_loading);
        loadingDialog.setContentView(R.layout.dialog_loading);
        Window window = loadingDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        // Alpha 1.0 keeps the window content fully opaque.
        layoutParams.alpha = 1.0f;
        window.setAttributes(layoutParams);
        loadingDialog.setCanceledOnTouchOutside(false);
        return loadingDialog;
    }

    /**
     * Dismisses the static dialog and sets the field to null, so a second call, or a call before
     * any getIntence, does nothing.
     */
    public void clear() {
        if (null != loadingDialog) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }
}
