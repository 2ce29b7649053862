/*
 * Shows state names grouped under titles. Each StateBean row gets its title and a nested vertical
 * list of its names, drawn by a fresh StateAdapter, and all groups share one selectState. When a
 * name is tapped in any group, the outer listener is told first, then selectState is updated and
 * every group rebinds. Each new StateAdapter then receives the new selection, so the highlight
 * moves even between groups.
 */
package com.pribenex.tank.UI.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.model.StateBean;
import com.pribenex.tank.databinding.ItemStateViewBinding;

import java.util.List;

public class StateListAdapter extends RecyclerView.Adapter<StateListAdapter.StateViewHolder> {
    private Context context;
    private List<StateBean> stateList;

    private String selectState;

    public StateListAdapter(Context context,List<StateBean> stateList,String selectState){
        this.context = context;
        this.stateList = stateList;

        this.selectState = selectState;
    }

    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public StateViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                             parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_state_view, parent, false);
        return new StateViewHolder(convertView);

    }
    

    @Override
    public void onBindViewHolder(@NonNull StateViewHolder holder, int position) {
        ItemStateViewBinding binding = holder.binding;

        StateBean stateBean = stateList.get(position);
        binding.itemTitle.setText(stateBean.getTitle());
        List<String> list = stateBean.getStateList();
        // A new layout manager and adapter are made on every bind, so the nested lists keep no
        // state of their own between rebinds.
        binding.itemRecycle.setLayoutManager(new LinearLayoutManager(context));
        StateAdapter stateAdapter = new StateAdapter(context , list ,selectState);
        binding.itemRecycle.setAdapter(stateAdapter);
        stateAdapter.setOnClickListener(new StateAdapter.OnClickListener() {
            @Override
            public void itemClick(String state) {
                // The outer listener must be set before a tap. It sees the new state before
                // selectState changes.
                onClickListener.itemClick(state);
                selectState = state;
                // Rebinding all groups is what clears the old highlight in another group's nested
                // list.
                notifyDataSetChanged();
            }
        });
        
    }

    @Override
    public int getItemCount() {
        if (stateList != null){
            return stateList.size();
        }else {
            return 0;
        }
        
    }

    public interface OnClickListener{
        void itemClick(String state);
    }


    static class StateViewHolder extends RecyclerView.ViewHolder{
        ItemStateViewBinding binding;

        public StateViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
