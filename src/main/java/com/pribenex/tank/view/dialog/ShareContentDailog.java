/*
 * Shows a bottom sheet that lets the user pick one of three share pictures and then copy or share
 * a link through a caller-supplied listener. getInstance builds a new dialog on each call and sets
 * up all state. It chooses between the has-link and no-link panels from the user's URL, preselects
 * the first picture and wires every button. The dialog, its binding, the link and the chosen
 * picture id are kept in static fields, so the click handlers and refreshView all act on the most
 * recently built dialog. refreshView later switches that dialog to the has-link state with a new
 * URL.
 */
package com.pribenex.tank.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.databinding.DataBindingUtil;

import com.pribenex.tank.R;
import com.pribenex.tank.UI.BigImageActivity;
import com.pribenex.tank.UI.home.activity.BecomeAgentActivity;
import com.pribenex.tank.Utils.ActAnimationUtils;
import com.pribenex.tank.Utils.TextViewUtils;
import com.pribenex.tank.app.App;
import com.pribenex.tank.app.UserInfoBean;
import com.pribenex.tank.databinding.DialogShareBinding;

public class ShareContentDailog extends Dialog {
    /**
     * Shared by every instance: each getInstance call overwrites this and the three fields below,
     * so refreshView and all listeners act on the dialog and binding built by the latest call.
     */
    private static ShareContentDailog shareContentDailog;
    /**
     * Link handed to copy and share; it is "" when the user info has no URL, until refreshView
     * stores one.
     */
    private static String url;
    /**
     * Mipmap id of the picked share picture; each getInstance resets it to the first picture.
     */
    private static int sharePicId;
    private static DialogShareBinding binding;

    public ShareContentDailog(Context context) {
        super(context);
    }

    public ShareContentDailog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected ShareContentDailog(Context context, boolean cancelable, OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    /**
     * context must be an Activity because the become-agent button calls startActivityForResult,
     * and onClickListener must be non-null since the copy and share buttons call it directly.
     */
    public static ShareContentDailog getInstance(Activity context, final OnClickListener onClickListener) {
        UserInfoBean userInfoBean = App.getUserInfo();
        shareContentDailog = new ShareContentDailog(context);
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_share, null);
        shareContentDailog.setContentView(view);
        binding = DataBindingUtil.bind(view);
        // Both promo texts pass "15%" and the dealer-center phrase to setSpannable with the
        // text_red colour; the second text uses the phrase in lowercase.
        TextViewUtils.setSpannable(binding.shareContent, binding.shareContent.getText().toString(), "15%", "Dealer Center", context.getResources().getColor(R.color.text_red));
        TextViewUtils.setSpannable(binding.sharedContent2, binding.sharedContent2.getText().toString(), "15%", "dealer center", context.getResources().getColor(R.color.text_red));


        // TextUtils.isEmpty covers both null and "". Such users see shareView2 and url stays "",
        // so copy and share receive an empty link until refreshView runs.
        if (TextUtils.isEmpty(userInfoBean.getUrl())) {
            binding.shareView1.setVisibility(View.GONE);
            binding.shareView2.setVisibility(View.VISIBLE);
            url = "";
        } else {
            binding.shareView1.setVisibility(View.VISIBLE);
            binding.shareView2.setVisibility(View.GONE);
            url = userInfoBean.getUrl();
        }
        binding.shareClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                shareContentDailog.dismiss();
            }
        });

        // The first picture starts selected, so sharePicId is valid even if no picker is tapped.
        // The three pickers below act as a single choice, each clearing the other two.
        binding.shareSelect1.setSelected(true);
        sharePicId = R.mipmap.icon_share_1;
        binding.shareSelect1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.shareSelect1.setSelected(true);
                binding.shareSelect2.setSelected(false);
                binding.shareSelect3.setSelected(false);
                sharePicId = R.mipmap.icon_share_1;
            }
        });
        binding.shareSelect2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.shareSelect1.setSelected(false);
                binding.shareSelect2.setSelected(true);
                binding.shareSelect3.setSelected(false);
                sharePicId = R.mipmap.icon_share_2;
            }
        });
        binding.shareSelect3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.shareSelect1.setSelected(false);
                binding.shareSelect2.setSelected(false);
                binding.shareSelect3.setSelected(true);
                sharePicId = R.mipmap.icon_share_3;
            }
        });
        // Tapping a thumbnail opens it full size by passing its mipmap id as the image_id extra;
        // this leaves the current selection unchanged.
        binding.sharePic1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BigImageActivity.class).putExtra("image_id", R.mipmap.icon_share_1));
                ActAnimationUtils.actNone(context);
            }
        });
        binding.sharePic2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BigImageActivity.class).putExtra("image_id", R.mipmap.icon_share_2));
                ActAnimationUtils.actNone(context);
            }
        });
        binding.sharePic3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.startActivity(new Intent(context, BigImageActivity.class).putExtra("image_id", R.mipmap.icon_share_3));
                ActAnimationUtils.actNone(context);
            }
        });
        binding.shareCopy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.copy(url);
            }
        });
        binding.dialogShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.share(sharePicId, url);
            }
        });
        binding.shareBecomeAgent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 100 is delivered to the host Activity's onActivityResult, not to
                // this dialog.
                context.startActivityForResult(new Intent(context, BecomeAgentActivity.class), 100);
            }
        });
        // The window sits at the bottom with the slide style, a transparent background and
        // match-parent size, so the inflated layout decides what is visible; a tap outside cancels
        // it.
        Window window = shareContentDailog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.windowAnimations = R.style.DialogBottmeInOutStyle;
        window.setAttributes(params);
        window.setBackgroundDrawableResource(R.color.transparent);
        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        shareContentDailog.setCanceledOnTouchOutside(true);

        return shareContentDailog;
    }

    /**
     * Writes the static url and switches the static binding, the one from the latest getInstance,
     * to the has-link panel with its share button shown. The parameter hides the field, so the
     * write is class-qualified.
     */
    public void refreshView(String url) {
        ShareContentDailog.url = url;
        binding.shareView1.setVisibility(View.VISIBLE);
        binding.shareView2.setVisibility(View.GONE);
        binding.dialogShare.setVisibility(View.VISIBLE);
    }


    /**
     * Declaring this interface hides DialogInterface.OnClickListener inside the class, so
     * getInstance takes this type and view handlers must be written as View.OnClickListener.
     */
    public interface OnClickListener {
        void share(int sharePicId, String url);

        void copy(String url);
    }


}
