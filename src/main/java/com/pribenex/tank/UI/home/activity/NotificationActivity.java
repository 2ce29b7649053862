/*
 * Lists the notifications of one device received as the "device_bean" extra, with pull-to-refresh,
 * delete, edit and create. getNotificationList stores the server result in notificationBeanList,
 * and initRecycle renders it. A delete removes the item from that same list after the server
 * confirms, without refetching. A "refresh_notification" broadcast triggers a refetch. Create
 * opens NotificationDetailActivity with source 1 and the device, and edit opens it with source 2
 * and the notification.
 */
package com.pribenex.tank.UI.home.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.adapter.NotifiicationAdapter;
import com.pribenex.tank.UI.home.model.DeviceBean;
import com.pribenex.tank.UI.home.model.NotificationBean;
import com.pribenex.tank.Utils.BlueTooth.BroadcastReceiverRegister;
import com.pribenex.tank.Utils.CountTimeUtils;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.LogUtils;
import com.pribenex.tank.Utils.RefreshLayoutUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityNotificationBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class NotificationActivity extends BaseActivity implements OnRefreshListener {


    private ActivityNotificationBinding binding;
    private DeviceBean deviceBean;
    private NotifiicationAdapter notifiicationAdapter;
    private CountTimeUtils countTimeUtils;
    /**
     * Shared by fetch, delete and rendering; it stays null until the first successful fetch and is
     * the list the adapter was built with.
     */
    private List<NotificationBean> notificationBeanList;

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.notificationCreate.setOnClickListener(this);
        binding.notificationCreateNew.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        binding.titleBar.titlebarName.setText("Notification");
        deviceBean = (DeviceBean) getIntent().getSerializableExtra("device_bean");
        binding.refreshLayout.setOnRefreshListener(this);
        binding.refreshLayout.setEnableLoadMore(false);
        // This registration pairs with unregisterReceiver in onDestroy. Removing one without the
        // other leaks the receiver or makes unregisterReceiver throw. Not exported, as BaseActivity's.
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("refresh_notification");
        BroadcastReceiverRegister.registerAppReceiver(this, receiver, intentFilter);
        showLoadingDialog();
        getNotificationList();
    }

    /**
     * Created when the activity is constructed, so it already exists when initView registers it.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("refresh_notification".equals(intent.getAction())) {
                // No loading dialog is shown for broadcast refreshes; onFinish still hides any
                // open dialog and ends the spinner.
                getNotificationList();
            }
        }
    };

    private void initRecycle() {
        // A null list is treated like an empty one and shows the empty view.
        if (notificationBeanList == null || notificationBeanList.size() == 0) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.notificationListView.setVisibility(View.GONE);
        } else {
            binding.emptyView.setVisibility(View.GONE);
            binding.notificationListView.setVisibility(View.VISIBLE);
        }

        // The adapter, click handler and scroll listener are attached only on the first render;
        // later calls only pass the list again.
        if (notifiicationAdapter == null) {
            binding.recycleView.setLayoutManager(new LinearLayoutManager(mContext));
            notifiicationAdapter = new NotifiicationAdapter(mContext, notificationBeanList);
            binding.recycleView.setAdapter(notifiicationAdapter);
            notifiicationAdapter.setOnClickListener(new NotifiicationAdapter.OnClickListener() {
                @Override
                public void delete(NotificationBean notificationBean) {
                    deleteNotification(notificationBean);
                }

                @Override
                public void editNotification(NotificationBean notificationBean) {
                    // Editing sends source 2 with the notification itself, while creating sends
                    // source 1 with the device.
                    startActivity(new Intent(mActivity, NotificationDetailActivity.class).putExtra("source", 2).putExtra("notification_bean", notificationBean));
                }
            });
            // The floating "create new" button shows only while scrolling is idle and hides while
            // the list is dragged or settling.
            binding.recycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    LogUtils.logD("newState:" + newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        binding.notificationCreateNew.setVisibility(View.VISIBLE);
                    } else {
                        binding.notificationCreateNew.setVisibility(View.GONE);
                    }
                }
            });
        } else {
            // After a delete, this passes the same list object from which the item was just
            // removed.
            notifiicationAdapter.setNotifyDatas(notificationBeanList);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.notification_create:
            case R.id.notification_create_new:
                startActivity(new Intent(mActivity, NotificationDetailActivity.class).putExtra("source", 1).putExtra("device_bean", deviceBean));
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_notification;
    }

    private void getNotificationList() {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", App.getToken());
        // deviceBean comes from the intent extra and must be present, or building the request
        // fails.
        paramsMap.put("facility_id", String.valueOf(deviceBean.getId()));
        RequestBody body = convertMapToBody(paramsMap);
        App.getService().getNetApiService().getNotificationList(body, new DefaultObserver() {
            @Override
            public void onSuccess(int state, JsonElement response, JsonObject resultObj) {
                notificationBeanList = JsonUtils.getList(response, NotificationBean.class);
                initRecycle();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
                RefreshLayoutUtils.finish(binding.refreshLayout);
            }
        });

    }

    /**
     * Deletes by notification id. On success it removes the bean locally and re-renders, so the
     * empty view appears when the last item goes.
     */
    private void deleteNotification(final NotificationBean notificationBean) {
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("token", App.getToken());
        paramsMap.put("id", String.valueOf(notificationBean.getId()));
        RequestBody body = convertMapToBody(paramsMap);
        showLoadingDialog();
        App.getService().getNetApiService().deleteNotification(body, new DefaultObserver() {
            @Override
            public void onSuccess(int state, JsonElement response, JsonObject resultObj) {
                // List.remove(Object) matches by equals, so the bean from the adapter must equal
                // an element of notificationBeanList for the row to disappear.
                notificationBeanList.remove(notificationBean);
                initRecycle();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();

            }
        });

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refetches the whole list; the spinner is closed in getNotificationList's onFinish.
        getNotificationList();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }
}
