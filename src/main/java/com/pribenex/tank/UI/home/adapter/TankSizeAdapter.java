/*
 * Shows tank size choices from the item_tank_size layout, each with a radio-style marker, a title,
 * a description and a picture chosen by tank id. selectPosition marks the chosen row; the host
 * sets it at construction, or with setNotifyDatas together with a new list. Tapping a row makes it
 * the selection, reports the position and TankInfoBean to the OnClickListener, then redraws all
 * rows so only one marker shows as selected.
 */
package com.pribenex.tank.UI.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.R;
import com.pribenex.tank.UI.home.model.TankInfoBean;
import com.pribenex.tank.databinding.ItemTankSizeBinding;

import java.util.List;

public class TankSizeAdapter extends RecyclerView.Adapter<TankSizeAdapter.TankSizeViewHolder> {
    private Context context;
    private List<TankInfoBean> list;
    /**
     * Index into the list of the selected row. A value that matches no position, such as -1,
     * leaves every row unselected.
     */
    private int selectPosition;

    public TankSizeAdapter(Context context,List<TankInfoBean> list,int selectPosition){
        this.context = context;
        this.list = list;
        this.selectPosition = selectPosition;
    }

    /**
     * List and selection are set together, so the index refers to the new list before the rows are
     * redrawn.
     */
    public void setNotifyDatas(List<TankInfoBean> list,int selectPosition){
        this.list = list;
        this.selectPosition = selectPosition;
        notifyDataSetChanged();
    }

    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public TankSizeViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                             parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_tank_size, parent, false);
        return new TankSizeViewHolder(convertView);

    }


    @Override
    public void onBindViewHolder(@NonNull TankSizeViewHolder holder, int position) {
        ItemTankSizeBinding binding = holder.binding;
        TankInfoBean tankInfoBean = list.get(position);
        // Both branches set the icon, so a recycled view never keeps a stale selected marker.
        if (selectPosition == position){
            binding.itemSelect.setImageResource(R.mipmap.icon_circle_select_2);
        }else {
            binding.itemSelect.setImageResource(R.mipmap.icon_circle_no_select);
        }
        binding.itemTitle.setText(tankInfoBean.getTitle());
        binding.itemContent.setText(tankInfoBean.getContent());
        int tankTypeId = tankInfoBean.getId();

        // Same id-to-icon table as DeviceAdapter: ids 1, 2, 5, 6, 10, 11, 12 and 13 get icons 1 to
        // 8, and any other id gets icon 9.
        switch (tankTypeId){
            case 1:
                binding.itemTankImg.setImageResource(R.mipmap.icon_tank_1);
                break;
            case 2:
                binding.itemTankImg.setImageResource(R.mipmap.icon_tank_2);
                break;
            case 5:
                binding.itemTankImg.setImageResource(R.mipmap.icon_tank_3);
                break;
            case 6:
                binding.itemTankImg.setImageResource(R.mipmap.icon_tank_4);
                break;
            case 10:
                binding.itemTankImg.setImageResource(R.mipmap.icon_tank_5);
                break;
            case 11:
                binding.itemTankImg.setImageResource(R.mipmap.icon_tank_6);
                break;
            case 12:
                binding.itemTankImg.setImageResource(R.mipmap.icon_tank_7);
                break;
            case 13:
                binding.itemTankImg.setImageResource(R.mipmap.icon_tank_8);
                break;
            default:
                binding.itemTankImg.setImageResource(R.mipmap.icon_tank_9);
                break;
        }
        binding.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position captured at bind time becomes the selection before the listener
                // runs. notifyDataSetChanged then moves the marker, so tapping row 2 after row 0
                // redraws row 0 unselected and row 2 selected.
                selectPosition = position;
                onClickListener.itemSelect(position,tankInfoBean);
                notifyDataSetChanged();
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
        /**
         * Receives the newly selected index and the bean at that index.
         */
        void itemSelect(int selectPosition,TankInfoBean tankInfo);
        
    }


    static class TankSizeViewHolder extends RecyclerView.ViewHolder{
        ItemTankSizeBinding binding;

        public TankSizeViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
