/*
 * Bottom sheet that lets the user choose between taking a photo and picking one from the album.
 * getIntence builds the dialog, binds three text buttons and returns it without showing it. Each
 * choice calls the matching listener method and then dismisses the dialog, while cancel only
 * dismisses. Outside taps are disabled, so the buttons or the back key must close it.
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

public class CameraSelectDailog extends Dialog {

    /**
     * The click handlers dismiss through this static field, so they act on whichever dialog
     * getIntence built last.
     */
    private static CameraSelectDailog cameraSelectDailog;

    public CameraSelectDailog(Context context) {
        super(context);
    }

    public CameraSelectDailog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected CameraSelectDailog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * Returns the dialog without showing it; the listener must not be null, since it is called
     * without a check.
     */
    public static CameraSelectDailog getIntence(Context context, OnClickListener listener) {
        cameraSelectDailog = new CameraSelectDailog(context, R.style.dialog_theme);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_camera_select, null);
        cameraSelectDailog.setContentView(view);
        TextView camera = view.findViewById(R.id.dialog_camera);
        TextView cameraSelect = view.findViewById(R.id.dialog_camera_select);
        TextView cancle = view.findViewById(R.id.dialog_cancle);

        camera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so its callback runs while the dialog is still
                // showing.
                listener.photo();
                cameraSelectDailog.dismiss();
            }
        });

        cameraSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same order as the photo option: callback first, then dismiss.
                listener.selectFromAlbum();
                cameraSelectDailog.dismiss();
            }
        });

        cancle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses without notifying the listener, so the caller cannot tell cancel apart
                // from a back-key close.
                cameraSelectDailog.dismiss();
            }
        });

        Window window = cameraSelectDailog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogBottmeInOutStyle;
        window.setAttributes(layoutParams);
        // Transparent window background leaves the look to the layout. No setLayout is called
        // here, so the window size comes from the dialog_theme style.
        window.setBackgroundDrawableResource(android.R.color.transparent);
        cameraSelectDailog.setCanceledOnTouchOutside(false);
        return cameraSelectDailog;
    }

    public interface OnClickListener {
        void photo();

        void selectFromAlbum();
    }
}
