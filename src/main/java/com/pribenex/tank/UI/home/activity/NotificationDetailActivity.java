/*
 * Lets the user create or edit an alert setting for a tank device and send it to the server.
 * initView reads the intent extras and fills the form from an existing NotificationBean or from
 * defaults. onClick then changes the state kept on the activity: alarm mode, warning on or off,
 * abnormal-alarm count and alarm percentage. Confirm passes that state to addNotification when
 * source is 1 and to reviseNotification otherwise. One text field serves both email and phone, so
 * switching modes parks its text in the email or phone field. A successful request broadcasts
 * "refresh_notification" and closes the screen.
 */
package com.pribenex.tank.UI.home.activity;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.model.DeviceBean;
import com.pribenex.tank.UI.home.model.NotificationBean;
import com.pribenex.tank.Utils.AppUtils;
import com.pribenex.tank.Utils.CalendarUtils;
import com.pribenex.tank.Utils.SoftWareUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.Utils.ValidUtils;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityNotificationDetailBinding;
import com.pribenex.tank.view.IndicatorSeekBar;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

/**
 * 功能：通知详情
 */
public class NotificationDetailActivity extends BaseActivity {

    private ActivityNotificationDetailBinding binding;
    //来源  1：新增通知    其他：修改通知
    private int source;
    /**
     * Its id is sent as facility_id by addNotification, so the "device_bean" extra must be present
     * whenever source is 1.
     */
    private DeviceBean deviceBean;
    /**
     * Null means the form starts from defaults; reviseNotification reads its id, so it must be
     * non-null whenever source is not 1.
     */
    private NotificationBean notificationBean;
    //预警  1：开启    0：关闭
    private int warning;
    /**
     * "1" sends alerts to the email and "0" to the phone; it also picks which validator runs
     * before a request. A new form starts in email mode.
     */
    private String alarm = "1";
    //异常报警容量
    private int abnormalalarm = 10;
    /**
     * Holds the latest hint dialog so its OK button can dismiss it; each tap on notifi_hint builds
     * a new dialog and replaces this reference.
     */
    private AlertDialog abNormalNotificationDialog;
    //报警值(百分比)
    private int alarmvalue = 30;
    /**
     * email and phone hold the entry for the mode not currently shown in notifiMailbox, so each
     * mode keeps its own text while the user switches back and forth.
     */
    private String email = "";
    private String phone = "";

    @Override
    public int getContentViewResId() {
        return R.layout.activity_notification_detail;
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.notifiEmailTv.setOnClickListener(this);
        binding.notifiTextTv.setOnClickListener(this);
        binding.notifiSwitch.setOnClickListener(this);
        binding.rangeReduce.setOnClickListener(this);
        binding.rangeAdd.setOnClickListener(this);
        binding.notifiConfirm.setOnClickListener(this);
        binding.notifiHint.setOnClickListener(this);
    }

    @Override
    public void initView() {
        //沉浸状态栏
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        binding.titleBar.titlebarName.setText("Notification");
        source = getIntent().getIntExtra("source", 0);
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("device_bean");
        notificationBean = (NotificationBean) getIntent().getSerializableExtra("notification_bean");
        // The bean's alarm value picks the visible mode, the highlighted tab and the text in the
        // shared field; only the contact for that mode is loaded into email or phone, and the
        // other stays "".
        if (notificationBean != null) {
            if (notificationBean.getAlarm().equals("1")) {
                alarm = "1";
                binding.notifiEmailTop.setVisibility(View.VISIBLE);
                binding.notifiEmailTv.setBackgroundResource(R.mipmap.icon_notifi_detail_select);
                binding.notifiTextTop.setVisibility(View.GONE);
                binding.notifiTextTv.setBackgroundResource(R.mipmap.icon_notifi_detail_nor);
                binding.notifiMailbox.setText(notificationBean.getAlarmemail());
                email=notificationBean.getAlarmemail();
            } else {
                alarm = "0";
                binding.notifiEmailTop.setVisibility(View.GONE);
                binding.notifiEmailTv.setBackgroundResource(R.mipmap.icon_notifi_detail_nor);
                binding.notifiTextTop.setVisibility(View.VISIBLE);
                binding.notifiTextTv.setBackgroundResource(R.mipmap.icon_notifi_detail_select);
                binding.notifiMailbox.setText(notificationBean.getAlarmphone());
                phone=notificationBean.getAlarmphone();
            }
            //初始化容量
            abnormalalarm = Integer.parseInt(notificationBean.getAbnormalalarm());
            binding.rangeNum.setText(notificationBean.getAbnormalalarm() + " L");

            // Any warning other than 0 counts as on. The switch's selected state must mirror
            // warning, because onClick toggles by reading isSelected.
            if (notificationBean.getWarning() == 0) {
                warning = 0;
                binding.notifiSwitch.setSelected(false);
                binding.notifiSwitch.setImageResource(R.mipmap.icon_switch_off);
                binding.notifiRangeView.setVisibility(View.GONE);
            } else {
                warning = 1;
                binding.notifiSwitch.setSelected(true);
                binding.notifiSwitch.setImageResource(R.mipmap.icon_switch_on);
                binding.notifiRangeView.setVisibility(View.VISIBLE);
            }

            //设置报警值
            alarmvalue = (int) Double.parseDouble(notificationBean.getAlarmvalue());
        } else {
            // With no bean and source 1, the field is prefilled with the account email, matching
            // the default email mode; with no bean and any other source the field stays empty.
            if (source == 1) {
                email = App.getUserInfo().getEmail();
                binding.notifiMailbox.setText(email);
            }

            binding.rangeNum.setText(abnormalalarm + " L");
        }

        //报警值滑块处理
        FrameLayout.LayoutParams paramsNum = (FrameLayout.LayoutParams) binding.notifiLowerNum.getLayoutParams();
        FrameLayout.LayoutParams paramsThumb = (FrameLayout.LayoutParams) binding.seekThumb.getLayoutParams();
        binding.notifiLowerSeekbar.setOnSeekBarChangeListener(new IndicatorSeekBar.OnIndicatorSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, float thumbPos) {
                binding.notifiLowerNum.setText(progress + "%");

                // The label and thumb image follow the thumb position with fixed offsets, e.g.
                // thumbPos 200 with dp2px returning 30 and 45 gives left margins of 230 and 245.
                paramsNum.leftMargin = (int) (thumbPos) + AppUtils.dp2px(mContext, 10);
                paramsThumb.leftMargin = (int) (thumbPos) + AppUtils.dp2px(mContext, 15);
                binding.notifiLowerNum.setLayoutParams(paramsNum);
                binding.seekThumb.setLayoutParams(paramsThumb);

                // After initView, this is the only place alarmvalue changes, and it is the value
                // both requests send.
                alarmvalue = progress;
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
        //设置seekbar进度
        binding.notifiLowerNum.setText(alarmvalue + "%");
        binding.notifiLowerSeekbar.setProgress(alarmvalue);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Taps that no child view consumes reach the activity; hiding the keyboard on the first
        // touch does not change the default handling returned below.
        if (event.getAction() == MotionEvent.ACTION_DOWN){
            SoftWareUtils.hideSoftKeyboard(mActivity);
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.notifi_email_tv:
                // alarm is set even when email mode is already showing, so repeated taps change
                // nothing else. Otherwise the field's text is saved as phone before the stored
                // email replaces it, e.g. field "5551234" in phone mode leaves phone = "5551234"
                // and the field showing email.
                alarm = "1";
                if (binding.notifiEmailTop.getVisibility() == View.VISIBLE) {
                } else {
                    phone = binding.notifiMailbox.getText().toString();
                    binding.notifiEmailTop.setVisibility(View.VISIBLE);
                    binding.notifiEmailTv.setBackgroundResource(R.mipmap.icon_notifi_detail_select);
                    binding.notifiTextTop.setVisibility(View.GONE);
                    binding.notifiTextTv.setBackgroundResource(R.mipmap.icon_notifi_detail_nor);
                    binding.notifiMailbox.setText(email);
                }
                break;
            case R.id.notifi_text_tv:
                // Mirror of the email case: the field's text is saved as email and the stored
                // phone is shown.
                alarm = "0";
                if (binding.notifiTextTop.getVisibility() == View.VISIBLE) {
                } else {
                    email = binding.notifiMailbox.getText().toString();
                    binding.notifiEmailTop.setVisibility(View.GONE);
                    binding.notifiEmailTv.setBackgroundResource(R.mipmap.icon_notifi_detail_nor);
                    binding.notifiTextTop.setVisibility(View.VISIBLE);
                    binding.notifiTextTv.setBackgroundResource(R.mipmap.icon_notifi_detail_select);
                    binding.notifiMailbox.setText(phone);
                }
                break;
            case R.id.notifi_switch:
                // Turning warning off only hides the range view; abnormalalarm keeps its value, so
                // turning it back on shows the same count.
                if (binding.notifiSwitch.isSelected()) {
                    warning = 0;
                    binding.notifiSwitch.setSelected(false);
                    binding.notifiSwitch.setImageResource(R.mipmap.icon_switch_off);
                    binding.notifiRangeView.setVisibility(View.GONE);
                } else {
                    warning = 1;
                    binding.notifiSwitch.setSelected(true);
                    binding.notifiSwitch.setImageResource(R.mipmap.icon_switch_on);
                    binding.notifiRangeView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.range_reduce:
                // Never goes below 10; a stored value under 10 (0 when saved with the warning
                // off) stays as it is. range_add has no upper limit.
                if (abnormalalarm > 10) {
                    abnormalalarm--;
                }
                binding.rangeNum.setText(abnormalalarm + " L");
                break;
            case R.id.range_add:
                abnormalalarm++;
                binding.rangeNum.setText(abnormalalarm + " L");
                break;
            case R.id.notifi_confirm:
                // Both paths validate the field first and send nothing if it fails.
                if (source == 1) {
                    //新增通知
                    addNotification();
                } else {
                    //修改通知
                    reviseNotification();
                }
                break;
            case R.id.notifi_hint:
                abNormalNotificationDialog();
                break;
        }
    }

    //新增通知
    private void addNotification() {
        // Validates the shared field against the current mode; on failure it shows the hint and
        // returns before any request, on success it hides a hint left from an earlier attempt.
        String mailBox = binding.notifiMailbox.getText().toString();
        if (alarm.equals("0")) {
            if (!ValidUtils.phone(mailBox)) {
                binding.notifiMailboxErrorHint.setVisibility(View.VISIBLE);
                binding.notifiMailboxErrorHint.setText("Please enter a valid phone");
                return;
            } else {
                binding.notifiMailboxErrorHint.setVisibility(View.GONE);
            }
        } else {
            if (!ValidUtils.isEmail(mailBox)) {
                binding.notifiMailboxErrorHint.setVisibility(View.VISIBLE);
                binding.notifiMailboxErrorHint.setText("Please enter a valid mailbox");
                return;
            } else {
                binding.notifiMailboxErrorHint.setVisibility(View.GONE);
            }
        }

        // With warning off the count is sent as a fixed "10" whatever the counter shows, and the
        // contact field for the unused mode is sent as "".
        Map<String, String> params = new HashMap<>();
        params.put("token", App.getToken());
        params.put("facility_id", String.valueOf(deviceBean.getId()));//设备ID
        params.put("warning", String.valueOf(warning));//预警
        params.put("alarm", alarm);//报警方式
        if (alarm.equals("0")) {
            params.put("alarmphone", binding.notifiMailbox.getText().toString());//手机号
            params.put("alarmemail", "");//邮箱
        } else {
            params.put("alarmphone", "");//手机号
            params.put("alarmemail", binding.notifiMailbox.getText().toString());//邮箱
        }
        params.put("alarmvalue", String.valueOf(alarmvalue));//报警值
        // The CalendarUtils value is divided by 1000 with integer division, so any remainder is
        // dropped.
        params.put("addtime", String.valueOf(CalendarUtils.currentTimeMillis() / 1000));//添加时间
        if (warning == 0) {
            params.put("abnormalalarm", "10");//液位不正常
        } else {
            params.put("abnormalalarm", String.valueOf(abnormalalarm));//液位不正常
        }

        RequestBody body = convertMapToBody(params);

        // The loading dialog is hidden in onFinish. Only onSuccess broadcasts and closes the
        // screen, so in any other outcome the screen stays open with the entries intact.
        showLoadingDialog();
        App.getService().getNetApiService().addNotification(body, new DefaultObserver() {
            @Override
            public void onSuccess(int serial, JsonElement result, JsonObject jsonObject) {
                //发送的通知列表刷新的广播
                Intent intent = new Intent();
                // Receivers registered for "refresh_notification" get the broadcast before this
                // screen finishes.
                intent.setAction("refresh_notification");
                sendBroadcast(intent);

                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    //修改通知
    private void reviseNotification() {
        // Same validation as addNotification, with the same early return.
        String mailBox = binding.notifiMailbox.getText().toString();
        if (alarm.equals("0")) {
            if (!ValidUtils.phone(mailBox)) {
                binding.notifiMailboxErrorHint.setVisibility(View.VISIBLE);
                binding.notifiMailboxErrorHint.setText("Please enter a valid phone");
                return;
            } else {
                binding.notifiMailboxErrorHint.setVisibility(View.GONE);
            }
        } else {
            if (!ValidUtils.isEmail(mailBox)) {
                binding.notifiMailboxErrorHint.setVisibility(View.VISIBLE);
                binding.notifiMailboxErrorHint.setText("Please enter a valid mailbox");
                return;
            } else {
                binding.notifiMailboxErrorHint.setVisibility(View.GONE);
            }
        }

        // Unlike addNotification, no facility_id is sent and the record is identified by id. Only
        // the contact key for the current mode is put, so the other key is absent from the body.
        Map<String, String> params = new HashMap<>();
        params.put("token", App.getToken());
        params.put("warning", String.valueOf(warning));//预警
        params.put("alarm", alarm);//报警方式
        if (alarm.equals("0")) {
            params.put("alarmphone", binding.notifiMailbox.getText().toString());//手机号
        } else {
            params.put("alarmemail", binding.notifiMailbox.getText().toString());//邮箱
        }
        params.put("id", String.valueOf(notificationBean.getId()));//通知ID
        params.put("alarmvalue", String.valueOf(alarmvalue));//报警值
        params.put("addtime", String.valueOf(CalendarUtils.currentTimeMillis() / 1000));//添加时间

        // With warning off the count is sent as "0" here, where addNotification sends "10".
        if (warning == 0) {
            params.put("abnormalalarm", "0");//液位不正常
        } else {
            params.put("abnormalalarm", String.valueOf(abnormalalarm));//液位不正常
        }

        RequestBody body = convertMapToBody(params);

        showLoadingDialog();
        App.getService().getNetApiService().reviseNotification(body, new DefaultObserver() {
            @Override
            public void onSuccess(int serial, JsonElement result, JsonObject jsonObject) {
                //发送的通知列表刷新的广播
                Intent intent = new Intent();
                intent.setAction("refresh_notification");
                sendBroadcast(intent);

                finish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }

    //异常提示弹窗
    private void abNormalNotificationDialog() {
        // Each call builds a new dialog from dialog_abnormal_notification. The OK listener reads
        // the field at click time, and the field is assigned before the dialog is shown, so it
        // dismisses this dialog.
        AlertDialog.Builder builder = new AlertDialog.Builder(mActivity, R.style.dialog_theme);
        View view = LayoutInflater.from(mActivity).inflate(R.layout.dialog_abnormal_notification, null);
        builder.setView(view);
        TextView confirm = view.findViewById(R.id.dialog_ok);
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                abNormalNotificationDialog.dismiss();
            }
        });
        abNormalNotificationDialog = builder.create();
        abNormalNotificationDialog.show();
    }
}
