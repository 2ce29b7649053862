/*
 * Shows the user's share history as a pull-to-refresh list with an edit mode for choosing entries
 * and deleting them. initView loads the list through shareLogList, and the first successful result
 * builds the adapter in initRecycle. Later results only push new data into that adapter. The
 * isEdit flag is shared between the title-bar toggle, the select-all button and the adapter's item
 * callback, and each of them re-notifies the adapter with the current flag. A delete posts the
 * chosen ids, and on success it reloads the whole list through shareLogList.
 */
package com.pribenex.tank.UI.mine.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.mine.adapter.ShareHistoryAdapter;
import com.pribenex.tank.UI.mine.model.ShareLogBean;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.RefreshLayoutUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityShareHistoryBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

//分享历史
public class ShareHistoryActivity extends BaseActivity implements OnRefreshListener {

    private ActivityShareHistoryBinding binding;

    /**
     * Passed to the adapter on every notify so that it can draw rows in edit or normal mode; it is
     * toggled only by the title-bar right button.
     */
    private boolean isEdit=false;//是否处于编辑状态

    /**
     * Holds the last list returned by the server; it stays null until the first successful load.
     */
    private List<ShareLogBean> shareLogBeanList;

    private ShareHistoryAdapter shareHistoryAdapter;

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarRightTv.setText("Edit");
        binding.titleBar.titlebarRightTv.setOnClickListener(this);
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
        binding.shSelect.setOnClickListener(this);
        binding.shDelect.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        binding.titleBar.titlebarName.setText("Shared history");
        binding.refreshLayout.setOnRefreshListener(this);
        // Only pull-to-refresh is used, because the whole list comes back in one request with no
        // page parameter.
        binding.refreshLayout.setEnableLoadMore(false);
        showLoadingDialog();
        shareLogList();
    }

    /**
     * The adapter is built once, on the first successful load, and later loads reuse it so that
     * the click callback stays attached.
     */
    private void initRecycle(List<ShareLogBean> shareLogBeanList){
        if(shareHistoryAdapter==null){
            binding.recycleView.setLayoutManager(new LinearLayoutManager(this));
            shareHistoryAdapter=new ShareHistoryAdapter(mContext,shareLogBeanList);
            binding.recycleView.setAdapter(shareHistoryAdapter);
            shareHistoryAdapter.setOnClickListener(new ShareHistoryAdapter.OnClickListener() {
                @Override
                public void itemClick() {
                }

                @Override
                public void select(List<ShareLogBean> list, ShareLogBean shareLogBean) {
                        // Toggles the selection flag of the tapped entry in the adapter's list,
                        // then redraws with the current edit flag.
                        if(shareLogBean.isSelect()){
                            list.get(list.indexOf(shareLogBean)).setSelect(false);
                        }else {
                            list.get(list.indexOf(shareLogBean)).setSelect(true);
                        }
                        shareHistoryAdapter.setNitifyDatas(list,isEdit);
                }
            });
        }else {
            shareHistoryAdapter.setNitifyDatas(shareLogBeanList,isEdit);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.titlebar_right_tv:
                // The toggle does nothing until the first load has created the adapter.
                if(shareHistoryAdapter==null) return;
                if(isEdit){
                    isEdit=false;
                    binding.titleBar.titlebarRightTv.setText("Edit");
                    binding.editView.setVisibility(View.GONE);
                }else {
                    isEdit=true;
                    binding.titleBar.titlebarRightTv.setText("Finish");
                    binding.editView.setVisibility(View.VISIBLE);
                }

                shareHistoryAdapter.setNitifyDatas(shareLogBeanList,isEdit);
                break;
            case R.id.sh_select:
                if(shareHistoryAdapter==null) return;
                // Works on the adapter's own list, not the field of the same name, so it sees the
                // selection flags the rows have set.
                List<ShareLogBean> shareLogBeanList=shareHistoryAdapter.getShareLogList();
                boolean selectAll=true;
                for (ShareLogBean ele:shareLogBeanList){
                    if(!ele.isSelect()){
                        selectAll=false;
                    }
                }
                // If every entry is already selected, the tap clears them all; otherwise it
                // selects them all. An empty list counts as all selected, so it shows the
                // unselected icon.
                if(selectAll){
                    for (ShareLogBean ele:shareLogBeanList){
                         ele.setSelect(false);
                    }
                    binding.shSelect.setImageResource(R.mipmap.icon_circle_no_select);
                }else {
                    for (ShareLogBean ele:shareLogBeanList){
                        ele.setSelect(true);
                    }
                    binding.shSelect.setImageResource(R.mipmap.icon_circle_select);
                }
                shareHistoryAdapter.setNitifyDatas(shareLogBeanList,isEdit);
                break;
            case R.id.sh_delect:
                deleteShareLog();
                break;
        }
    }



    @Override
    public int getContentViewResId() {
        return R.layout.activity_share_history;
    }

    /**
     * Pull-to-refresh reloads the full list, replacing the stored list on success.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        shareLogList();
    }

    //分享列表
    private void shareLogList(){
        Map<String,String> map=new HashMap<>();
        map.put("token", App.getToken());
        RequestBody body=convertMapToBody(map);
        App.getService().getNetApiService().shareLogList(body,new DefaultObserver(){
            @Override
            public void onSuccess(int code, JsonElement data, JsonObject jsonObject) {
                shareLogBeanList=JsonUtils.getList(data,ShareLogBean.class);
                // With no entries, both the Edit button and the action bar are hidden; otherwise
                // both are shown.
                if(shareLogBeanList.size()==0){
                    binding.titleBar.titlebarRightTv.setVisibility(View.GONE);
                    binding.editView.setVisibility(View.GONE);
                }else {
                    binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
                    binding.editView.setVisibility(View.VISIBLE);
                }
                initRecycle(shareLogBeanList);
            }
            @Override
            public void onUnSuccessFinish() {
                super.onUnSuccessFinish();
                if(shareLogBeanList==null||shareLogBeanList.size()==0){
                    binding.titleBar.titlebarRightTv.setVisibility(View.GONE);
                    binding.editView.setVisibility(View.GONE);
                }else {
                    binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
                    binding.editView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
                RefreshLayoutUtils.finish(binding.refreshLayout);//结束刷新
            }
        });
    }

    /**
     * Joins the ids of the selected entries with commas; for example, selected ids 3 and 7 give
     * "3,7," and then "3,7" after the trailing comma is cut.
     */
    private void deleteShareLog(){
        Map<String,String> map=new HashMap<>();
        map.put("token", App.getToken());
        String ids="";
        for (ShareLogBean ele:shareHistoryAdapter.getShareLogList()){
            if(ele.isSelect()){
                ids=ids+ele.getId()+",";
            }
        }
        // If nothing is selected, the string stays empty and is sent as is, since substring would
        // fail on an empty string.
        ids=TextUtils.isEmpty(ids)?"":ids.substring(0,ids.length()-1);
        map.put("id", ids);
        showLoadingDialog();
        RequestBody body=convertMapToBody(map);
        App.getService().getNetApiService().deleteShareLog(body,new DefaultObserver(){
            @Override
            public void onSuccess(int code, JsonElement data, JsonObject jsonObject) {
                // Reloads from the server instead of removing rows locally, so the list matches
                // what the server keeps.
                showLoadingDialog();
                shareLogList();
            }


            @Override
            public void onFinish() {
                super.onFinish();
                hideLoadingDialog();
            }
        });
    }
}
