/*
 * Shows a list of US state names grouped by first letter and returns the user's choice to the
 * caller. initView reads the incoming "select_state" extra, fills stateBeanList through initState
 * and hands both to StateListAdapter in initRecycle. The adapter reports each tap back through
 * itemClick, which only updates selectState. Save returns the current choice in the "select_state"
 * extra with RESULT_OK, and back closes the screen without setting a result.
 */
package com.pribenex.tank.UI.home.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.adapter.StateListAdapter;
import com.pribenex.tank.UI.home.model.StateBean;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityStateListBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：州 列表
 */
public class StateListActivity extends BaseActivity {

    private ActivityStateListBinding binding;
    /**
     * One StateBean per starting letter; it is filled once in initState and given to the adapter
     * as the same list object.
     */
    private List<StateBean> stateBeanList = new ArrayList<>();
    /**
     * Starts as the caller's value, or null if the extra is absent, and is replaced by each tapped
     * item. Save returns whatever it holds, so it returns null when nothing was passed in and
     * nothing was tapped.
     */
    private String selectState;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_state_list;
    }

    @Override
    public void setListener() {
        super.setListener();
        binding.titleBar.titlebarRightTv.setVisibility(View.VISIBLE);
        binding.titleBar.titlebarRightTv.setTextColor(Color.parseColor("#00BFFF"));
        binding.titleBar.titlebarRightTv.setText("Save");
        binding.titleBar.titlebarRightTv.setOnClickListener(this);
        binding.titleBar.titlebarLeftView.setOnClickListener(this);
    }

    @Override
    public void initView() {
        //沉浸状态栏
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();
        binding.titleBar.titlebarName.setText("State");//界面标题
        selectState = getIntent().getStringExtra("select_state");
        // initState must run before initRecycle, because the adapter is built from the list and
        // nothing notifies it of items added later.
        initState();
        initRecycle();
    }

    private void initRecycle() {
        binding.recycleView.setLayoutManager(new LinearLayoutManager(mActivity));
        StateListAdapter adapter = new StateListAdapter(mActivity, stateBeanList, selectState);
        binding.recycleView.setAdapter(adapter);
        // A tap only records the choice; nothing goes back to the caller until Save is pressed.
        adapter.setOnClickListener(new StateListAdapter.OnClickListener() {
            @Override
            public void itemClick(String state) {
                selectState = state;
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Finishes without calling setResult, so the caller gets the default canceled result
            // and no "select_state" extra.
            case R.id.titlebar_left_view:
                finish();
                break;
            case R.id.titlebar_right_tv:
                // The extra key is the same "select_state" read in initView, so a caller can pass
                // back the value it received.
                Intent intent = new Intent();
                intent.putExtra("select_state", selectState);
                setResult(RESULT_OK, intent);
                finish();
                break;
        }
    }

    /**
     * Builds 19 letter groups holding 51 names, District of Columbia included, and adds them in
     * alphabetical order of their titles. Letters with no names get no group. Each group is titled
     * and given its list before it is appended, so every StateBean is complete when the adapter
     * sees it.
     */
    private void initState() {
        StateBean stateBean = new StateBean();
        List<String> stateList = new ArrayList<>();
        stateBean.setTitle("A");
        stateList.add("Alabama");
        stateList.add("Alaska");
        stateList.add("Arizona");
        stateList.add("Arkansas");
        stateBean.setStateList(stateList);
        stateBeanList.add(stateBean);

        StateBean stateBean1 = new StateBean();
        List<String> stateList1 = new ArrayList<>();
        stateBean1.setTitle("C");
        stateList1.add("California");
        stateList1.add("Colorado");
        stateList1.add("Connecticut");
        stateBean1.setStateList(stateList1);
        stateBeanList.add(stateBean1);

        StateBean stateBean2 = new StateBean();
        List<String> stateList2 = new ArrayList<>();
        stateBean2.setTitle("D");
        stateList2.add("Delaware");
        stateList2.add("District of Columbia");
        stateBean2.setStateList(stateList2);
        stateBeanList.add(stateBean2);

        StateBean stateBean3 = new StateBean();
        List<String> stateList3 = new ArrayList<>();
        stateBean3.setTitle("F");
        stateList3.add("Florida");
        stateBean3.setStateList(stateList3);
        stateBeanList.add(stateBean3);

        StateBean stateBean4 = new StateBean();
        List<String> stateList4 = new ArrayList<>();
        stateBean4.setTitle("G");
        stateList4.add("Georgia");
        stateBean4.setStateList(stateList4);
        stateBeanList.add(stateBean4);

        StateBean stateBean5 = new StateBean();
        List<String> stateList5 = new ArrayList<>();
        stateBean5.setTitle("H");
        stateList5.add("Hawaii");
        stateBean5.setStateList(stateList5);
        stateBeanList.add(stateBean5);

        StateBean stateBean6 = new StateBean();
        List<String> stateList6 = new ArrayList<>();
        stateBean6.setTitle("I");
        stateList6.add("Idaho");
        stateList6.add("Illinois");
        stateList6.add("Indiana");
        stateList6.add("Iowa");
        stateBean6.setStateList(stateList6);
        stateBeanList.add(stateBean6);

        StateBean stateBean7 = new StateBean();
        List<String> stateList7 = new ArrayList<>();
        stateBean7.setTitle("K");
        stateList7.add("Kansas");
        stateList7.add("Kentucky");
        stateBean7.setStateList(stateList7);
        stateBeanList.add(stateBean7);

        StateBean stateBean8 = new StateBean();
        List<String> stateList8 = new ArrayList<>();
        stateBean8.setTitle("L");
        stateList8.add("Louisiana");
        stateBean8.setStateList(stateList8);
        stateBeanList.add(stateBean8);

        StateBean stateBean9 = new StateBean();
        List<String> stateList9 = new ArrayList<>();
        stateBean9.setTitle("M");
        stateList9.add("Maine");
        stateList9.add("Maryland");
        stateList9.add("Massachusetts");
        stateList9.add("Michigan");
        stateList9.add("Minnesota");
        stateList9.add("Mississippi");
        stateList9.add("Missouri");
        stateList9.add("Montana");
        stateBean9.setStateList(stateList9);
        stateBeanList.add(stateBean9);

        StateBean stateBean10 = new StateBean();
        List<String> stateList10 = new ArrayList<>();
        stateBean10.setTitle("N");
        stateList10.add("Nebraska");
        stateList10.add("Nevada");
        stateList10.add("New Hampshire");
        stateList10.add("New Jersey");
        stateList10.add("New Mexico");
        stateList10.add("New York");
        stateList10.add("North Carolina");
        stateList10.add("North Dakota");
        stateBean10.setStateList(stateList10);
        stateBeanList.add(stateBean10);

        StateBean stateBean11 = new StateBean();
        List<String> stateList11 = new ArrayList<>();
        stateBean11.setTitle("O");
        stateList11.add("Ohio");
        stateList11.add("Oklahoma");
        stateList11.add("Oregon");
        stateBean11.setStateList(stateList11);
        stateBeanList.add(stateBean11);

        StateBean stateBean12 = new StateBean();
        List<String> stateList12 = new ArrayList<>();
        stateBean12.setTitle("P");
        stateList12.add("Pennsylvania");
        stateBean12.setStateList(stateList12);
        stateBeanList.add(stateBean12);

        StateBean stateBean13 = new StateBean();
        List<String> stateList13 = new ArrayList<>();
        stateBean13.setTitle("R");
        stateList13.add("Rhode Island");
        stateBean13.setStateList(stateList13);
        stateBeanList.add(stateBean13);

        StateBean stateBean14 = new StateBean();
        List<String> stateList14 = new ArrayList<>();
        stateBean14.setTitle("S");
        stateList14.add("South Carolina");
        stateList14.add("South Dakota");
        stateBean14.setStateList(stateList14);
        stateBeanList.add(stateBean14);

        StateBean stateBean15 = new StateBean();
        List<String> stateList15 = new ArrayList<>();
        stateBean15.setTitle("T");
        stateList15.add("Tennessee");
        stateList15.add("Texas");
        stateBean15.setStateList(stateList15);
        stateBeanList.add(stateBean15);

        // The variable numbers do not follow the order: this U group is appended before groups 16
        // and 17. The order of the add calls, not the numbering, sets the list order.
        StateBean stateBean18 = new StateBean();
        List<String> stateList18 = new ArrayList<>();
        stateBean18.setTitle("U");
        stateList18.add("Utah");
        stateBean18.setStateList(stateList18);
        stateBeanList.add(stateBean18);

        StateBean stateBean16 = new StateBean();
        List<String> stateList16 = new ArrayList<>();
        stateBean16.setTitle("V");
        stateList16.add("Vermont");
        stateList16.add("Virginia");
        stateBean16.setStateList(stateList16);
        stateBeanList.add(stateBean16);

        StateBean stateBean17 = new StateBean();
        List<String> stateList17 = new ArrayList<>();
        stateBean17.setTitle("W");
        stateList17.add("Washington");
        stateList17.add("West Virginia");
        stateList17.add("Wisconsin");
        stateList17.add("Wyoming");
        stateBean17.setStateList(stateList17);
        stateBeanList.add(stateBean17);
    }
}
