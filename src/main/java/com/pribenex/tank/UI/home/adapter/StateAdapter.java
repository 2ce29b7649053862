/*
 * Shows a flat list of state names from the item_state layout and gives the one equal to
 * selectState a light grey background. A separator line is drawn under every row except the last,
 * and tapping a row passes its name to the OnClickListener. The adapter never changes selectState
 * itself; StateListAdapter creates a new one with the new selection.
 */
package com.pribenex.tank.UI.home.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.R;
import com.pribenex.tank.databinding.ItemStateBinding;

import java.util.List;

public class StateAdapter extends RecyclerView.Adapter<StateAdapter.StateViewHolder> {
    private Context context;
    private List<String> list;
    /**
     * Compared with equals against each name. A null selection, or a name not in the list, leaves
     * every row unhighlighted.
     */
    private String selectState;


    public StateAdapter(Context context,List<String> list,String selectState){

        this.context = context;
        this.list = list;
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
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_state, parent, false);
        return new StateViewHolder(convertView);

    }


    @Override
    public void onBindViewHolder(@NonNull StateViewHolder holder, int position) {
        ItemStateBinding binding = holder.binding;
        binding.itemState.setText(list.get(position));
        // position + 1 equal to the count marks the last row, for example position 4 of 5, and
        // that row hides its separator.
        if (getItemCount() == position+1){
            binding.itemLine.setVisibility(View.GONE);
        }else {
            binding.itemLine.setVisibility(View.VISIBLE);
        }

        if (list.get(position).equals(selectState)){
            binding.itemView.setBackgroundColor(Color.parseColor("#E7EBF0"));
        }else {
            // A fully transparent colour, so unselected rows show the parent background. Setting
            // it also clears the highlight from a recycled row.
            binding.itemView.setBackgroundColor(Color.parseColor("#00000000"));
        }

        binding.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reports the name at the position captured when this row was bound.
                onClickListener.itemClick(list.get(position));
            }
        });


    }

    @Override
    public int getItemCount() {
        if (list != null){
            return list.size();
        }else {
            return 0;
        }
    }

    public interface OnClickListener{
        void itemClick(String state);
    }


    static class StateViewHolder extends RecyclerView.ViewHolder{
        ItemStateBinding binding;

        public StateViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
