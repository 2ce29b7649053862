/*
 * Lists purchase buddy entries fetched through getDistributionCollection, ten per page.
 * Pull-to-refresh reloads page 1, and load-more asks RefreshLayoutUtils for the next page number.
 * Each successful page updates pagingBaseModel and reaches the adapter with a refresh flag that is
 * true only for page 1. The Edit button toggles isEdit, which is passed to the adapter on every
 * update, and the edit bar offers select-all and delete. Delete posts the selected
 * customer_earning_id values joined by commas, then reloads page 1.
 */
package com.pribenex.tank.UI.mine.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.mine.adapter.PurchaseBuddyAdapter;
import com.pribenex.tank.UI.mine.model.PurchaseBuddyBean;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.RefreshLayoutUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.base.model.PagingBaseModel;
import com.pribenex.tank.databinding.ActivityPurchaseBuddyBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

public class PurchaseBuddyActviity extends BaseActivity implements OnRefreshLoadMoreListener {

    private ActivityPurchaseBuddyBinding binding;
    private PurchaseBuddyAdapter purchaseBuddyAdapter;
    /**
     * Edit-mode flag passed to the adapter with every data update. Only the right title text
     * toggles it.
     */
    private boolean isEdit = false;
    /**
     * Paging state, created on the first successful response and updated by every later one.
     * onLoadMore passes it to RefreshLayoutUtils.
     */
    private PagingBaseModel pagingBaseModel;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_purchase_buddy;
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarRightTv.setText("Edit");
        binding.titleBar.titlebarRightTv.setOnClickListener(this);
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.pbSelect.setOnClickListener(this);
        binding.pbDelect.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding= getBindView();
        binding.titleBar.titlebarName.setText("Purchase buddy");
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        // The Edit button stays hidden until a loaded page shows that there are rows.
        binding.titleBar.titlebarRightTv.setVisibility(View.GONE);

        getDistributionCollection(1);

    }

    /**
     * The first call creates the layout manager and the adapter from this list and installs the
     * selection callback. Later calls pass the list, the refresh flag and isEdit to
     * setNitifyDatas. The callback keeps the refresh value from that first call, while isEdit,
     * being a field, is read fresh on each tap.
     */
    private void initRecycle(List<PurchaseBuddyBean> purchaseBuddyList, boolean refresh) {
        if (purchaseBuddyAdapter == null) {
            binding.recycleView.setLayoutManager(new LinearLayoutManager(mActivity));
            purchaseBuddyAdapter = new PurchaseBuddyAdapter(mActivity, purchaseBuddyList);
            binding.recycleView.setAdapter(purchaseBuddyAdapter);
            purchaseBuddyAdapter.setOnClickListener(new PurchaseBuddyAdapter.OnClickListener() {
                @Override
                public void select(List<PurchaseBuddyBean> purchaseBuddyList, PurchaseBuddyBean info) {
                    // Flips the select flag of the tapped row, found with indexOf in the list the
                    // adapter passes, then redraws with the current isEdit.
                    if (info.isSelect()) {
                        purchaseBuddyList.get(purchaseBuddyList.indexOf(info)).setSelect(false);
                    } else {
                        purchaseBuddyList.get(purchaseBuddyList.indexOf(info)).setSelect(true);
                    }
                    purchaseBuddyAdapter.setNitifyDatas(purchaseBuddyList, refresh, isEdit);
                }
            });
        } else {
            purchaseBuddyAdapter.setNitifyDatas(purchaseBuddyList, refresh, isEdit);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Toggles edit mode, switches the label between Edit and Finish, and shows or hides
            // the edit bar. It then redraws the adapter's current rows with refresh set, so they
            // pick up the new mode.
            case R.id.titlebar_right_tv:
                if (isEdit) {
                    isEdit = false;
                    binding.titleBar.titlebarRightTv.setText("Edit");
                    binding.editView.setVisibility(View.GONE);

                } else {
                    isEdit = true;
                    binding.titleBar.titlebarRightTv.setText("Finish");
                    binding.editView.setVisibility(View.VISIBLE);
                }
                if (purchaseBuddyAdapter != null) {
                    purchaseBuddyAdapter.setNitifyDatas(purchaseBuddyAdapter.getPurchaseBuddyList(), true, isEdit);
                }

                break;
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.pb_select:
                if (purchaseBuddyAdapter == null) {
                    return;
                }
                // If every row is already selected, all are cleared and the icon shows unselected.
                // Otherwise all rows are selected. For example, 3 rows with 2 selected leaves
                // allselect false, so all 3 become selected. An empty list keeps allselect true
                // and takes the clearing branch.
                boolean allselect = true;
                List<PurchaseBuddyBean> purchaseBuddyList = purchaseBuddyAdapter.getPurchaseBuddyList();
                for (PurchaseBuddyBean info : purchaseBuddyList) {
                    if (!info.isSelect()) {
                        allselect = false;
                    }
                }
                if (allselect) {
                    for (PurchaseBuddyBean info : purchaseBuddyList) {
                        info.setSelect(false);
                    }
                    binding.pbSelect.setImageResource(R.mipmap.icon_circle_no_select);
                } else {
                    for (PurchaseBuddyBean info : purchaseBuddyList) {
                        info.setSelect(true);
                    }
                    binding.pbSelect.setImageResource(R.mipmap.icon_circle_select);
                }
                purchaseBuddyAdapter.setNitifyDatas(purchaseBuddyList, true, isEdit);
                break;
            case R.id.pb_delect:
                deletePurchaseBuddy();
                break;
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        RefreshLayoutUtils.loadMore(refreshLayout, pagingBaseModel, new RefreshLayoutUtils.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                // Load-more becomes a request for the page number that RefreshLayoutUtils works
                // out from pagingBaseModel.
                getDistributionCollection(page);
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh always restarts at page 1, which reaches the adapter as a refresh.
        getDistributionCollection(1);
    }


    /**
     * Requests one page of ten entries with the token. onFinish closes the loading dialog shown
     * here and also calls RefreshLayoutUtils.finish on the refresh layout.
     */
    private void getDistributionCollection(int page){
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        map.put("page",String.valueOf(page));
        map.put("pagesize","10");
        RequestBody requestBody = convertMapToBody(map);
        showLoadingDialog();
        App.getService().getNetApiService().getDistributionCollection(requestBody,new
                DefaultObserver() {

                    @Override
                    public void onSuccess(int status, JsonElement datas, JsonObject response) {
                        List<PurchaseBuddyBean> list = JsonUtils.getList(datas,PurchaseBuddyBean.class);
                        // Only an empty page 1 hides Edit and the edit bar; after an empty
                        // load-more page they stay for the rows already shown.
                        if(page==1&&list.size()==0){

                            binding.titleBar.titlebarRightTv.setVisibility(View.GONE);
                            binding.editView.setVisibility(View.GONE);
                        }else{
                            binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
                            binding.editView.setVisibility(View.VISIBLE);

                        }

                        if (pagingBaseModel == null) {
                            pagingBaseModel = new PagingBaseModel();
                        }
                        // Paging info is recorded before the rows are shown. The finish call that
                        // takes pagingBaseModel runs last, after the adapter has the new rows.
                        pagingBaseModel.setPagingInfo(page, list);
                        initRecycle(list,page==1);
                        RefreshLayoutUtils.finish(binding.refreshLayout, pagingBaseModel);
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
     * Joins the selected rows' customer_earning_id values with commas and trims the trailing
     * comma. For example, ids 4 and 9 give "4,9," and then "4,9". With nothing selected, id is
     * sent as an empty string. The adapter must exist, since its list is read without a null
     * check.
     */
    private void deletePurchaseBuddy(){
        Map<String, String> map = new HashMap<>();
        map.put("token", App.getToken());
        String ids="",id="";
        List<PurchaseBuddyBean> list=purchaseBuddyAdapter.getPurchaseBuddyList();
        for (PurchaseBuddyBean info : list) {
            if (info.isSelect()) {
                ids+=info.getCustomer_earning_id()+",";
            }
        }
        if (!TextUtils.isEmpty(ids)) {
            id = ids.substring(0, ids.length() - 1);
        }
        map.put("id",id);
        showLoadingDialog();
        RequestBody requestBody = convertMapToBody(map);
        App.getService().getNetApiService().deleteDistributionCollection(requestBody,new
                DefaultObserver() {

                    @Override
                    public void onSuccess(int status, JsonElement datas, JsonObject response) {
                        // After a delete, the list reloads from page 1, which resets both the rows
                        // and the paging state.
                        showLoadingDialog();
                        getDistributionCollection(1);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        hideLoadingDialog();
                    }
                });
    }

}
