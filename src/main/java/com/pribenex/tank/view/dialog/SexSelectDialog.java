/*
 * Bottom sheet with male and female options that marks the current choice with a background color
 * and reports taps to a listener. getIntence colors both options from the sex argument, swaps the
 * colors on each tap before the callback, and shows the dialog before returning it. Tapping an
 * option does not close the dialog.
 */
package com.pribenex.tank.view.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.pribenex.tank.R;

public class SexSelectDialog extends Dialog {
    /**
     * Latest dialog built; each getIntence call overwrites it.
     */
    private static SexSelectDialog sexSelectDialog;

    public SexSelectDialog(Context context) {
        super(context);
    }

    /**
     * Unlike the other builders here, this one calls show() itself, so callers get a dialog that
     * is already visible. Only sex == 0 counts as male.
     */
    public static SexSelectDialog getIntence(Context context, int sex, OnClickListener onClickListener) {
        sexSelectDialog = new SexSelectDialog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_select_sex, null);
        sexSelectDialog.setContentView(view);

        TextView male = view.findViewById(R.id.dialog_male);
        TextView female = view.findViewById(R.id.dialog_female);

        // 0 means male is the current selection
        if(sex==0){
            male.setBackgroundColor(Color.parseColor("#F3F4F6"));
            female.setBackgroundColor(Color.parseColor("#ffffff"));
        }else {
            // Any sex value other than 0, including negatives, falls through to here and
            // highlights female.
            male.setBackgroundColor(Color.parseColor("#ffffff"));
            female.setBackgroundColor(Color.parseColor("#F3F4F6"));
        }

        male.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The highlight moves before the callback, so the sheet shows the tap even if the
                // listener leaves it open.
                male.setBackgroundColor(Color.parseColor("#F3F4F6"));
                female.setBackgroundColor(Color.parseColor("#ffffff"));
                onClickListener.maleClick();
            }
        });

        female.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the male handler: the colors swap first, then femaleClick is called.
                male.setBackgroundColor(Color.parseColor("#ffffff"));
                female.setBackgroundColor(Color.parseColor("#F3F4F6"));
                onClickListener.femaleClick();
            }
        });

        Window window = sexSelectDialog.getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.windowAnimations = R.style.DialogBottmeInOutStyle;
        window.setAttributes(layoutParams);
        window.setBackgroundDrawableResource(R.color.transparent);
        // Full-width sheet, as tall as its content, anchored to the bottom.
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Shown here before returning. The back key and outside taps use the Dialog defaults,
        // because neither setting is changed.
        sexSelectDialog.show();
        return sexSelectDialog;
    }

    public interface OnClickListener{
        void maleClick();
        void femaleClick();
    }
}
