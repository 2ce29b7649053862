/*
 * Shows the user's commission records as a paged list under a header that holds the total amount
 * and a count. Each fetch posts the token and a page number. The response fills the header,
 * updates a PagingBaseModel that is created on the first response, and either builds the adapter
 * or pushes the page into it. Pull-to-refresh asks for page 1 again. Load-more hands the paging
 * model to RefreshLayoutUtils.loadMore, which gives back the page number to request.
 */
package com.pribenex.tank.UI.mine.activity;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pribenex.tank.HttpInterface.DefaultObserver;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.mine.adapter.CommissionRecordAdapter;
import com.pribenex.tank.UI.mine.model.CommissionRecordBean;
import com.pribenex.tank.Utils.JsonUtils;
import com.pribenex.tank.Utils.RefreshLayoutUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.app.App;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.base.model.PagingBaseModel;
import com.pribenex.tank.databinding.ActivityWithdrawalRecordBinding;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

//提成记录
public class WithdrawalRecordActivity extends BaseActivity implements OnRefreshLoadMoreListener {

    private ActivityWithdrawalRecordBinding binding;
    private CommissionRecordAdapter recordAdapter;
    /**
     * Created lazily on the first successful response, and then kept across pages for the
     * load-more logic.
     */
    private PagingBaseModel pagingBaseModel;
    @Override
    public void setListener() {
        super.setListener();
        binding.titlebarReturn.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding= getBindView();
        binding.refreshLayout.setOnRefreshLoadMoreListener(this);
        getBrokerageLog(1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.titlebar_return:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_withdrawal_record;
    }

    /*分销记录*/
    private void getBrokerageLog( final int page) {
        Map<String,String> map = new HashMap<>();
        map.put("token",App.getToken());
        map.put("page",String.valueOf(page));
        RequestBody body =convertMapToBody(map);
        showLoadingDialog();
        App.getService().getNetApiService().getBrokerageLog(body,new DefaultObserver(){
            @Override
            public void onSuccess(int code, JsonElement data, JsonObject object) {
                CommissionRecordBean bean=JsonUtils.fromJson(data,CommissionRecordBean.class);
                CommissionRecordBean.CoinBean coinBean=bean.getCoin();
                final List<CommissionRecordBean.ValueBean> recordlist= bean.getValue();
                // The header is rewritten from every page's coin block, with "$" added after the
                // amount.
                binding.wrAmount.setText(coinBean.getMoney()+"$");
                binding.wrReceivedNum.setText(String.valueOf(coinBean.getCount()));
                if(pagingBaseModel==null){
                    pagingBaseModel=new PagingBaseModel();
                }
                // A response with no value list leaves the paging model and list unchanged;
                // onFinish still ends the refresh and the dialog.
                if(recordlist==null){
                   return;
                }
                pagingBaseModel.setPagingInfo(page,recordlist);
                // The flag is true only for page 1, so the adapter can tell a fresh load from a
                // following page.
                initRecycleView(recordlist,page == 1);
                // Ends the refresh or load-more with the paging state, and onFinish then calls
                // finish again without it.
                RefreshLayoutUtils.finish(binding.refreshLayout,pagingBaseModel);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                RefreshLayoutUtils.finish(binding.refreshLayout);
                hideLoadingDialog();
            }
        });
    }

    private void initRecycleView(List<CommissionRecordBean.ValueBean> recordlist,boolean isFreshData) {
        // The first response creates the adapter straight from its list, and the isFreshData flag
        // is only used on later calls.
        if(recordAdapter==null){
            LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            binding.recycleView.setLayoutManager(linearLayoutManager);
            recordAdapter=new CommissionRecordAdapter( mContext,recordlist);
            binding.recycleView.setAdapter(recordAdapter);
        }else {
            recordAdapter.setNotifyDatas(recordlist,isFreshData);
        }
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
         // The next page number comes from RefreshLayoutUtils based on the stored paging model,
         // which is null until the first successful load.
         RefreshLayoutUtils.loadMore(refreshLayout, pagingBaseModel, new RefreshLayoutUtils.OnLoadMoreListener() {
             @Override
             public void onLoadMore(int page) {
                 getBrokerageLog(page);
             }
         });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        getBrokerageLog(1);
    }
}
