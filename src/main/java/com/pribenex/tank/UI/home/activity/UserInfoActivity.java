/*
 * Shows the signed-in user's name, e-mail and head image and sends its menu rows to other screens,
 * a support e-mail dialog and a logout dialog. Each onResume re-reads the user from App, so
 * anything saved there while another screen was on top appears on return. Tapping the head opens a
 * camera or album chooser. Once the needed permission is granted, the picked file is uploaded as
 * multipart form data. On success the returned image path is written back into App's user info,
 * and the local file is shown in the head view. Each dialog field keeps the current dialog so that
 * its own buttons can dismiss it.
 */
package com.pribenex.tank.UI.home.activity;

import android.content.ClipboardManager;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.BuildConfig;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.login.LoginActivity;
import com.pribenex.tank.UI.mine.activity.DealerCeterActviity;
import com.pribenex.tank.UI.mine.activity.PersonalInformationActivity;
import com.pribenex.tank.Utils.BitmapUtils;
import com.pribenex.tank.Utils.GlideUtils.GlideUtils;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.LogUtils;
import com.pribenex.tank.Utils.PermissionUtils;
import com.pribenex.tank.Utils.PictureSelectorUtils;
import com.pribenex.tank.Utils.SPUtil;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.Utils.ToastUtils;
import com.pribenex.tank.app.App;
import com.pribenex.tank.app.HYLifecycleHandle;
import com.pribenex.tank.app.UserInfoBean;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityUserInfoBinding;
import com.pribenex.tank.view.dialog.CameraSelectDailog;
import com.pribenex.tank.view.dialog.LogOutDailog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserInfoActivity extends BaseActivity {
    private ActivityUserInfoBinding binding;
    private CameraSelectDailog cameraSelectDailog;
    /**
     * Refreshed from App in onResume; upLoacHead reads its own copy instead of this field.
     */
    private UserInfoBean userInfo;
    private LogOutDailog logOutDailog;
    /**
     * Set by emailDialog so that the Cancel and Copy listeners, created before it, can dismiss it.
     */
    private AlertDialog emailDialog;

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.mineHead.setOnClickListener(this);
        binding.mineProfileView.setOnClickListener(this);
        binding.mineDealerCenterView.setOnClickListener(this);
        binding.mineContactView.setOnClickListener(this);
        binding.mineUpdateView.setOnClickListener(this);
        binding.mineLogout.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        // setListener and onResume both dereference binding, so it must be assigned here first.
        binding = getBindView();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Read on every resume rather than once in initView, so the header reflects the latest
        // user info stored in App.
        userInfo = App.getUserInfo();
        binding.mineName.setText(userInfo.getName());
        LogUtils.logD("userInfo:" + JsonUtils.toJson(userInfo));
        binding.mineEmail.setText("E-mail:" + userInfo.getEmail());
        // The stored image path is appended to BuildConfig.BASE_URL, and icon_default_head is
        // passed along as the third argument.
        GlideUtils.loadImg(mContext, BuildConfig.BASE_URL + userInfo.getImage(), R.mipmap.icon_default_head, binding.mineHead);
        // The blurred top background receives the raw image path, not the BASE_URL-prefixed one
        // used for the head.
        BitmapUtils.ImageViewBlur(mContext, userInfo.getImage(), R.mipmap.icon_mine_top_bg, binding.mineTopBg);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.mine_profile_view:
                startActivity(new Intent(mActivity, PersonalInformationActivity.class));
                break;
            case R.id.mine_dealer_center_view:
                startActivity(new Intent(mActivity, DealerCeterActviity.class));
                break;
            case R.id.mine_contact_view:
                emailDialog();
                break;
            case R.id.mine_update_view:
                startActivity(new Intent(mActivity, UpDateActivity.class));
                break;
            case R.id.mine_logout:
                // A dialog is obtained on each tap and kept in logOutDailog, so its callbacks can
                // dismiss it.
                logOutDailog = LogOutDailog.getInstance(mActivity, new LogOutDailog.OnClickListener() {
                    @Override
                    public void exitApp() {
                        logOutDailog.dismiss();
                      // Closes the dialog first, then leaves the app through
                      // HYLifecycleHandle.exit.
                      HYLifecycleHandle.exit();
                    }

                    @Override
                    public void exitAccount() {
                        // Clears the in-memory user and overwrites the stored token_tank value
                        // before opening LoginActivity with source 2; this activity is not
                        // finished here.
                        App.setUserInfo(null);
                        SPUtil.getInstance().putString("token_tank", "");
                        logOutDailog.dismiss();
                        startActivity(new Intent(mActivity, LoginActivity.class).putExtra("source", 2));
                    }

                    @Override
                    public void cancel() {
                        logOutDailog.dismiss();
                    }
                });
                logOutDailog.show();
                break;
            case R.id.mine_head:
                // Both choices ask for a permission first and upload only from the single-File
                // result; onDenied, onComeBack, onCancel and the list result do nothing, so the
                // head stays unchanged.
                cameraSelectDailog = CameraSelectDailog.getIntence(mActivity, new CameraSelectDailog.OnClickListener() {
                    @Override
                    public void photo() {
                        // The camera path asks for PermissionUtils.cameraPermission, while the
                        // album path below asks for writeReadPermission.
                        PermissionUtils.requestPermission((AppCompatActivity) mActivity,
                                new PermissionUtils.IPermissionListener() {
                                    @Override
                                    public void onGranted(List<String> grantedList) {
                                        PictureSelectorUtils.openCamera(mActivity, new PictureSelectorUtils.CallBackListener() {
                                            @Override
                                            public void onResult(File file) {
                                                upLoacHead(file);
                                            }

                                            @Override
                                            public void onResult(List<String> files) {

                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });


                                    }

                                    @Override
                                    public void onDenied(List<String> deniedList) {
                                    }

                                    @Override
                                    public void onComeBack() {
                                    }
                                }, PermissionUtils.cameraPermission
                        );
                    }

                    @Override
                    public void selectFromAlbum() {
                        PermissionUtils.requestPermission((AppCompatActivity) mActivity,
                                new PermissionUtils.IPermissionListener() {
                                    @Override
                                    public void onGranted(List<String> grantedList) {
                                        // The gallery is opened with 1 as its count argument, and
                                        // only the single-File callback leads to an upload.
                                        PictureSelectorUtils.openGallery(mActivity, 1, new PictureSelectorUtils.CallBackListener() {
                                            @Override
                                            public void onResult(File file) {
                                                upLoacHead(file);
                                            }

                                            @Override
                                            public void onResult(List<String> files) {

                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });


                                    }

                                    @Override
                                    public void onDenied(List<String> deniedList) {
                                    }

                                    @Override
                                    public void onComeBack() {
                                    }
                                }, PermissionUtils.writeReadPermission
                        );
                    }
                });
                cameraSelectDailog.show();
                break;
        }
    }


    private void upLoacHead(File file) {
        // Takes a fresh user object from App at call time rather than the field, and the success
        // handler updates and stores that object.
        UserInfoBean userInfo = App.getUserInfo();
        // The file is sent with the image/jpg media type whatever its real format, as form part
        // image under its own file name, with the token as a plain form part beside it.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part fileHead = MultipartBody.Part.createFormData("image", file.getName(), requestFile);
        MultipartBody.Part token = MultipartBody.Part.createFormData("token", App.getToken());
        showLoadingDialog();
        App.getService().getNetApiService().upLoadHead(fileHead, token, new DefaultObserver() {
            @Override
            public void onSuccess(int method, JsonElement data, JsonObject json) {
                // The server's image path replaces the stored one; App.setUserInfo saves it, so
                // the next onResume builds the head URL and background from it.
                String image = data.getAsJsonObject().get("image").getAsString();
                userInfo.setImage(image);
                App.setUserInfo(userInfo);
                // Shows the picked local file directly rather than loading the new server path, so
                // the head updates without another download.
                Glide.with(mActivity).load(file).into(binding.mineHead);

            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    private void emailDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_theme);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_email, null);
        builder.setView(view);
        TextView email = view.findViewById(R.id.dialog_email);
        TextView dialogNo = view.findViewById(R.id.dialog_cancle);
        TextView dialogYes = view.findViewById(R.id.dialog_copy);
        dialogNo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                emailDialog.dismiss();
            }
        });
        dialogYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If the clipboard lookup throws NullPointerException, the trace is printed and
                // the toast is skipped, but the dialog still closes below.
                try {
                    ClipboardManager clipboardManager = (ClipboardManager) getActivity().getSystemService(CLIPBOARD_SERVICE);
                    // Copies whatever text the dialog_email view shows, so the address comes from
                    // the inflated layout, not from the user info.
                    clipboardManager.setText(email.getText().toString());
                    ToastUtils.show("Copy success");
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }
                emailDialog.dismiss();
            }
        });
        emailDialog = builder.create();
        emailDialog.show();
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_user_info;
    }
}
