/*
 * Shows commission records in a RecyclerView, one row per ValueBean with its time, amount and
 * remaining amount, each amount suffixed by "$". The list is held by reference. setNotifyDatas
 * either swaps it or extends it, then redraws every row. Each bind reads the entry at its position
 * through a binding made once per view holder.
 */
package com.pribenex.tank.UI.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.R;
import com.pribenex.tank.UI.mine.model.CommissionRecordBean;
import com.pribenex.tank.Utils.CalendarUtils;
import com.pribenex.tank.databinding.ItemCommissionRecordBinding;

import java.util.Calendar;
import java.util.List;

public class CommissionRecordAdapter extends RecyclerView.Adapter<CommissionRecordAdapter.CommissionRecordViewHolder> {


    private Context context;

    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    private List<CommissionRecordBean.ValueBean> valueBeans;

    public CommissionRecordAdapter(Context context, List<CommissionRecordBean.ValueBean> valueBeans) {
        this.context = context;
        this.valueBeans = valueBeans;
    }

    /**
     * With isResh true the held list is replaced, even by null. Otherwise a non-null batch is
     * appended to the list object already held. When that list came from the constructor it is the
     * caller's own list, since the reference is stored as given.
     */
    public void setNotifyDatas(List<CommissionRecordBean.ValueBean> valueBeans, boolean isResh) {
        if (isResh)
            this.valueBeans = valueBeans;
        else {
            if (valueBeans != null)
                this.valueBeans.addAll(valueBeans);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CommissionRecordViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_commission_record, viewGroup, false);
        return new CommissionRecordViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommissionRecordViewHolder commissionRecordViewHolder, int position) {
        ItemCommissionRecordBinding binding = commissionRecordViewHolder.binding;
        CommissionRecordBean.ValueBean valueBean = valueBeans.get(position);

        Calendar calendar = CalendarUtils.getIntence();
        // addtime is in seconds; the 1000L factor turns it into a long of milliseconds.
        calendar.setTimeInMillis(valueBean.getAddtime() * 1000L);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Each part below 10 gets a leading zero, so month 3, day 7, hour 9, minute 5 print as
        // "03-07-" then the year, then " 09:05". Values of 10 or more print as they are.
        binding.itemTime.setText((month > 9 ? month : ("0" + month)) + "-" + (day > 9 ? day : ("0" + day)) + "-" + year + " " + (hour > 9 ? hour : ("0" + hour)) + ":" + (minute > 9 ? minute : ("0" + minute)));
        binding.itemAmount.setText(valueBean.getAmount() + "$");
        binding.itemRemain.setText("Remain:" + valueBean.getResidue() + "$");
    }

    @Override
    public int getItemCount() {
        if (this.valueBeans != null)
            return this.valueBeans.size();
        return 0;
    }

    public class CommissionRecordViewHolder extends RecyclerView.ViewHolder {

        ItemCommissionRecordBinding binding;

        public CommissionRecordViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
