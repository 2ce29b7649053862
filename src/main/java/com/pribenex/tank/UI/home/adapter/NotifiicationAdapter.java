/*
 * Lists notification rules, one row per NotificationBean, from the item_notification layout. Each
 * row shows the delivery mode and its address, the threshold percentage, an optional abnormal-use
 * value and the time the rule was added. The host supplies the list, may replace it with
 * setNotifyDatas, and registers an OnClickListener whose edit and delete callbacks receive the
 * row's bean.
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
import com.pribenex.tank.UI.home.model.NotificationBean;
import com.pribenex.tank.Utils.CalendarUtils;
import com.pribenex.tank.Utils.StrUtils;
import com.pribenex.tank.databinding.ItemNotificationBinding;

import java.util.Calendar;
import java.util.List;

public class NotifiicationAdapter extends RecyclerView.Adapter<NotifiicationAdapter.NotificationViewHolder> {
    private Context context;
    private List<NotificationBean> list;

    public NotifiicationAdapter(Context context, List<NotificationBean>
            list) {
        this.context = context;
        this.list = list;
    }


    /**
     * Replaces the list reference and rebinds every row.
     */
    public void setNotifyDatas(List<NotificationBean> list){
        this.list = list;
        notifyDataSetChanged();
    }

    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                             parent, int viewType) {
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_notification, parent, false);
        return new NotificationViewHolder(convertView);

    }


    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        ItemNotificationBinding binding = holder.binding;
        NotificationBean notificationBean = list.get(position);
        String alarm = notificationBean.getAlarm();

        // Only an alarm value of exactly "1" means email. Any other string is treated as a text
        // message, and the row shows the phone number instead of the email address.
        binding.itemMode.setText(notificationBean.getAlarm().equals("1") ? "Email" : "Text");
        if (alarm.equals("1")){
            binding.itemModeTv.setText("Email：");
            binding.itemModeContent.setText(notificationBean.getAlarmemail());
        }else {
            binding.itemModeTv.setText("Text：");
            binding.itemModeContent.setText(notificationBean.getAlarmphone());
        }

        binding.itemTankCapacityLower.setText("Tank capacity lower than "+notificationBean.getAlarmvalue()+"%");
        // A warning of 0 hides the abnormal-use block, and any other value shows it. The text is
        // set either way, as the abnormalalarm value followed by "L".
        if (notificationBean.getWarning() == 0){
            binding.itemAbnormalView.setVisibility(View.GONE);
        }else {
            binding.itemAbnormalView.setVisibility(View.VISIBLE);
        }
        binding.itemAbnormal.setText(notificationBean.getAbnormalalarm()+"L");

        // addtime is stored in seconds and multiplied by 1000. An empty value falls back to the
        // current time.
        long addtime = StrUtils.isEmpty(notificationBean.getAddtime()) ? System.currentTimeMillis() : Long.parseLong(notificationBean.getAddtime())*1000L;

        Calendar calendar = CalendarUtils.getIntence();
        calendar.setTimeInMillis(addtime);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        // Shown as year/MM/dd HH:mm with zero padding and no seconds, so month 4, day 9 and 8:05
        // give "/04/09 08:05" after the year.
        binding.itemDate.setText(year+"/"+((month > 9) ? month : ("0"+month))+"/"+((day > 9) ? day : ("0"+day))+" "+((hour > 9) ? hour : ("0"+hour))+":"+((min > 9) ? min : ("0"+min)));

        // Both buttons hand the same bean to the listener, which must be set before either one is
        // tapped.
        binding.itemEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.editNotification(notificationBean);
            }
        });
        binding.itemDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.delete(notificationBean);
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

    /**
     * Row actions: edit and delete each receive the bean of the tapped row.
     */
    public interface OnClickListener{
        void editNotification(NotificationBean notificationBean);

        void delete(NotificationBean notificationBean);
    }

    static
    class NotificationViewHolder extends RecyclerView.ViewHolder{
        /**
         * Binding obtained once in the constructor and reused on every rebind.
         */
        ItemNotificationBinding binding;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
