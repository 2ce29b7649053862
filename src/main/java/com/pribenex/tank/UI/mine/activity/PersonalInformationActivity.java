/*
 * Lets the user view and edit their profile, starting from the cached user info held by App: name,
 * gender, email, phone, address and avatar. An avatar change is uploaded at once through
 * upLoacHead after a camera or gallery pick, and each pick waits behind a permission request.
 * Gender and address are only staged, in the sex field and the address text view, until Save calls
 * updateUserInfo. That method posts the view contents and, on success, writes the server's echo
 * back into App's cached user info and closes the screen. Email is shown but never sent.
 */
package com.pribenex.tank.UI.mine.activity;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.BuildConfig;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.activity.AddressMapsActivity;
import com.pribenex.tank.Utils.GlideUtils.GlideUtils;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.PermissionUtils;
import com.pribenex.tank.Utils.PictureSelectorUtils;
import com.pribenex.tank.Utils.SoftWareUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.app.App;
import com.pribenex.tank.app.UserInfoBean;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityPersionalInformationBinding;
import com.pribenex.tank.view.dialog.CameraSelectDailog;
import com.pribenex.tank.view.dialog.SexSelectDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class PersonalInformationActivity extends BaseActivity {

    private ActivityPersionalInformationBinding binding;
    private CameraSelectDailog cameraSelectDailog;
    private SexSelectDialog sexSelectDialog;

    /**
     * Cached profile read once in initView. The upload and save callbacks fetch App.getUserInfo()
     * again instead of using this field.
     */
    private UserInfoBean userInfo;
    /**
     * Gender code staged for Save. 0 is shown as Male and any other value as Female, and the
     * gender dialog sets it to 0 or 1.
     */
    private int sex = 0;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_persional_information;
    }

    @Override
    public void setListener() {
        super.setListener();

        // The title bar's top view is hidden, and its right text becomes a blue Save button whose
        // clicks go to onClick.
        binding.titleBar.titlebarTopView.setVisibility(View.GONE);
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarRightTv.setText("Save");
        binding.titleBar.titlebarRightTv.setTextColor(getResource().getColor(R.color.text_blue));
        binding.titleBar.titlebarRightTv.setOnClickListener(this);

        binding.mineHead.setOnClickListener(this);
        binding.mineGenderView.setOnClickListener(this);
        binding.mineAddressView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        binding.titleBar.titlebarName.setText("Personal information");
        // userInfo must be non-null here, because every field below is read from it without a
        // check.
        userInfo = App.getUserInfo();

        binding.mineName.setText(userInfo.getName());
        binding.mineGender.setText(userInfo.getSex() == 0 ? "Male" : "Female");
        binding.mineEmail.setText(userInfo.getEmail());
        binding.minePhone.setText(userInfo.getPhone());
        binding.mineAddress.setText(userInfo.getAddress());
        sex = userInfo.getSex();
        // The avatar URL is BuildConfig.BASE_URL followed by the stored image value, and
        // icon_default_head is passed as the default-head resource.
        GlideUtils.loadImg(mContext, BuildConfig.BASE_URL+userInfo.getImage(),R.mipmap.icon_default_head,binding.mineHead);

        // A down or move touch on the scroll view hides the soft keyboard. Returning false leaves
        // the event to the scroll view, so scrolling still works.
        binding.scrollView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent motionEvent) {
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        SoftWareUtils.hideSoftKeyboard(mActivity);
                        break;
                }
                return false;
            }
        });

    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                // 手指按下或者移动的时候，如果布局文件存在虚拟键盘让其隐藏
                SoftWareUtils.hideSoftKeyboard(mActivity);
        }
        // Passing the event on keeps the default activity handling after the keyboard is hidden.
        return super.onTouchEvent(event);
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_head:
                //头像
                cameraSelectDailog = CameraSelectDailog.getIntence(mActivity, new CameraSelectDailog.OnClickListener() {
                    @Override
                    public void photo() {
                        // The camera opens only after the camera permission is granted. A denial
                        // or a return from the permission screen does nothing.
                        PermissionUtils.requestPermission((AppCompatActivity) mActivity, new PermissionUtils.IPermissionListener() {
                            @Override
                            public void onGranted(List<String> granted) {
                                PictureSelectorUtils.openCamera(mActivity, new PictureSelectorUtils.CallBackListener() {
                                    @Override
                                    public void onResult(List<String> list) {

                                    }

                                    @Override
                                    public void onResult(File file) {
                                        // Only the single-file result is used. The loading dialog
                                        // shown here is closed by upLoacHead's onSuccess or
                                        // onUnSuccessFinish.
                                        showLoadingDialog();
                                        upLoacHead(file);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }

                            @Override
                            public void onDenied(List<String> denied) {

                            }

                            @Override
                            public void onComeBack() {

                            }
                        }, PermissionUtils.cameraPermission);

                    }

                    @Override
                    public void selectFromAlbum() {
                        // The gallery path asks for the write/read storage permission set instead
                        // of the camera permission.
                        PermissionUtils.requestPermission((AppCompatActivity) mActivity, new PermissionUtils.IPermissionListener() {
                            @Override
                            public void onGranted(List<String> granted) {

                                PictureSelectorUtils.openGallery(mActivity, 1, new PictureSelectorUtils.CallBackListener() {
                                    @Override
                                    public void onResult(List<String> list) {

                                    }

                                    @Override
                                    public void onResult(File file) {
                                        showLoadingDialog();
                                        upLoacHead(file);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                            }

                            @Override
                            public void onDenied(List<String> denied) {

                            }

                            @Override
                            public void onComeBack() {

                            }
                        }, PermissionUtils.writeReadPermission);
                    }

                });
                cameraSelectDailog.show();
                break;
            case R.id.mine_gender_view:
                //性别
                sexSelectDialog = SexSelectDialog.getIntence(mContext, sex, new SexSelectDialog.OnClickListener() {
                    @Override
                    public void maleClick() {
                        sex = 0;
                        binding.mineGender.setText("Male");
                        sexSelectDialog.dismiss();
                    }

                    @Override
                    public void femaleClick() {
                        sex = 1;
                        binding.mineGender.setText("Female");
                        sexSelectDialog.dismiss();
                    }
                });
                sexSelectDialog.show();
                break;
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.titlebar_right_tv:
                // Save posts the staged values, and the screen closes only from a successful
                // response.
                updateUserInfo();
                break;
            case R.id.mine_address_view:
                // The map picker opens only after location permission is granted. Request code 100
                // links its result to onActivityResult.
                PermissionUtils.requestPermission((AppCompatActivity) mActivity, new PermissionUtils.IPermissionListener() {
                    @Override
                    public void onGranted(List<String> granted) {
                        startActivityForResult(new Intent(mActivity, AddressMapsActivity.class), 100);
                    }

                    @Override
                    public void onDenied(List<String> denied) {

                    }

                    @Override
                    public void onComeBack() {

                    }
                }, PermissionUtils.locationPermission);

                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 100 with RESULT_OK is handled, and a missing Intent leaves the shown
        // address unchanged. The picked address goes only into the text view, and updateUserInfo
        // later reads it back from there.
        if (requestCode == 100) {
            if (resultCode == RESULT_OK) {
                if (data == null) {
                    return;
                }
                String address = data.getStringExtra("location_address");
                binding.mineAddress.setText(address);
            }
        }
    }

    /**
     * Uploads the avatar as a multipart form. The "image" part carries the file's name and an
     * image/jpg type, and a second part carries the "token". The user info is captured before the
     * call so the success path can update that object.
     */
    private void upLoacHead(File file) {
        final UserInfoBean userInfo = App.getUserInfo();
        RequestBody headImage = RequestBody.create(MediaType.parse("image/jpg"), file);
        MultipartBody.Part imagePart = MultipartBody.Part.createFormData("image", file.getName(), headImage);
        MultipartBody.Part token = MultipartBody.Part.createFormData("token", App.getToken());
        App.getService().getNetApiService().upLoadHead(imagePart,token,new DefaultObserver() {
            @Override
            public void onSuccess(int status, JsonElement datas, JsonObject response) {
                hideLoadingDialog();
                // datas must be a JSON object holding an "image" string, or the Gson accessors
                // throw. The new value is saved through App.setUserInfo, and the head view then
                // loads the local file rather than the returned path.
                String image = datas.getAsJsonObject().get("image").getAsString();
                userInfo.setImage(image);
                App.setUserInfo(userInfo);
                Glide.with(mActivity).load(file).into(binding.mineHead);
            }

            @Override
            public void onUnSuccessFinish() {
                // This observer does not override onFinish, so the loading dialog is closed both
                // here and in onSuccess.
                super.onUnSuccessFinish();
                hideLoadingDialog();
            }
        });


    }

    /**
     * Sends the token, nickname, address, sex and telephone, read from the current views or the
     * staged sex. Email is not included. sex is sent as its decimal string, so 1 becomes "1".
     */
    private void updateUserInfo(){
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        map.put("nickname", binding.mineName.getText().toString());
        map.put("address",binding.mineAddress.getText().toString());
        map.put("sex",String.valueOf(sex));
        map.put("telephone", binding.minePhone.getText().toString());
        RequestBody requestBody = convertMapToBody(map);
        showLoadingDialog();
        App.getService().getNetApiService().updateUserInfo(requestBody,new DefaultObserver() {

            @Override
            public void onSuccess(int status, JsonElement datas, JsonObject response) {
                // The response echoes the saved fields, and they overwrite the cached user info,
                // which is stored through App.setUserInfo before the screen closes.
                // Integer.parseInt throws NumberFormatException when sex is null or not a decimal
                // integer string.
                UpdateInfo info=JsonUtils.fromJson(datas,UpdateInfo.class);
                UserInfoBean userInfo=App.getUserInfo();
                userInfo.setName(info.getNickname());
                userInfo.setAddress(info.getAddress());
                userInfo.setSex(Integer.parseInt(info.getSex()));
                userInfo.setPhone(info.getTelephone());
                App.setUserInfo(userInfo);
                finish();
            }

            @Override
            public void onFinish() {
                // Closes the loading dialog that updateUserInfo opened, after the base finish
                // handling.
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the reference to the gender dialog once the activity is destroyed.
        if (sexSelectDialog != null){
            sexSelectDialog = null;
        }
    }

    /**
     * Holds the update response read by JsonUtils.fromJson, so the field names have to match the
     * response keys. sex arrives as a string, and onSuccess parses it to an int.
     */
    static class UpdateInfo{
        private String sex;
        private String nickname;
        private String address;
        private String telephone;

        public String getSex() {
            return sex;
        }
        public void setSex(String sex) {
            this.sex = sex;
        }
        public String getNickname() {
            return nickname;
        }
        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getTelephone() {
            return telephone;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }
    }
}
