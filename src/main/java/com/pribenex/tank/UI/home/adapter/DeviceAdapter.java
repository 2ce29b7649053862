/*
 * Shows a list of tank devices, one row per DeviceBean, built from the item_device_view layout.
 * The host passes a context and a list, can swap the list through setNotifyDatas, and registers an
 * OnClickListener that receives the bean of a tapped row. onBindViewHolder turns raw string fields
 * into display values: online state and signal icon, fill percentage, last-update time, battery
 * word and colour, and a tank picture picked by tank size id. The listener must be set before any
 * row is tapped, because the click handler calls it directly.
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
import com.pribenex.tank.UI.home.model.DeviceBean;
import com.pribenex.tank.Utils.CalendarUtils;
import com.pribenex.tank.Utils.StrUtils;
import com.pribenex.tank.databinding.ItemDeviceViewBinding;

import java.util.Calendar;
import java.util.List;

public class DeviceAdapter extends RecyclerView.Adapter<DeviceAdapter.DeviceViewHolder> {
    private Context context;
    /**
     * Replaced wholesale by setNotifyDatas. It may be null, which getItemCount treats as an empty
     * list.
     */
    private List<DeviceBean> deviceList;

    public DeviceAdapter(Context context,List<DeviceBean> deviceList){

        this.context = context;
        this.deviceList = deviceList;
    }


    /**
     * Swaps in a new list reference and redraws every row. No per-item diff is computed, so the
     * whole visible list rebinds.
     */
    public void setNotifyDatas(List<DeviceBean> deviceList){
        this.deviceList = deviceList;
        notifyDataSetChanged();
    }

    private OnClickListener onClickListener;
    public void setOnClickListener(OnClickListener onClickListener){
        this.onClickListener = onClickListener;
    }

    @NonNull
    @Override
    public DeviceViewHolder onCreateViewHolder(@NonNull ViewGroup
                                                             parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself. The parent is passed
        // only so that layout params from the XML apply.
        View convertView = LayoutInflater.from(context).inflate(R.layout.item_device_view, parent, false);
        return new DeviceViewHolder(convertView);

    }


    @Override
    public void onBindViewHolder(@NonNull DeviceViewHolder holder, int position) {
        ItemDeviceViewBinding binding = holder.binding;
        DeviceBean deviceBean = deviceList.get(position);
        binding.itemName.setText(deviceBean.getFacility_alias());


        // Only an online value of exactly 1 counts as online. Any other number shows the red icon
        // and "offline".
        if (deviceBean.getOnline() == 1){
            binding.itemWifiTv.setText("online");
            // With no RSSI reported, the strongest blue icon is shown. Otherwise the string is
            // parsed as an integer and bucketed from the top: -60 fails >= -55 but passes >= -66,
            // giving icon_wifi_blue_2, and anything below -100 gets icon_wifi_nor.
            if (StrUtils.isEmpty(deviceBean.getRssi())){
                binding.itemWifiImg.setImageResource(R.mipmap.icon_wifi_blue);
            }else {
                int wifi = Integer.parseInt(deviceBean.getRssi());
                if (wifi >= -55){
                    binding.itemWifiImg.setImageResource(R.mipmap.icon_wifi_blue);
                }else if (wifi >= -66){
                    binding.itemWifiImg.setImageResource(R.mipmap.icon_wifi_blue_2);
                }else if (wifi >= -88){
                    binding.itemWifiImg.setImageResource(R.mipmap.icon_wifi_blue_3);
                }else if (wifi >= -100){
                    binding.itemWifiImg.setImageResource(R.mipmap.icon_wifi_blue_4);
                }else {
                    binding.itemWifiImg.setImageResource(R.mipmap.icon_wifi_nor);
                }
            }


        }else {
            binding.itemWifiImg.setImageResource(R.mipmap.icon_wifi_red);
            binding.itemWifiTv.setText("offline");
        }

        // An empty percentage becomes "0". The bar takes the truncated integer while the label
        // keeps the original text, so "45.7" gives progress 45 and label "45.7%".
        String level = StrUtils.isEmpty( deviceBean.getRemainingpercentage()) ? "0" : deviceBean.getRemainingpercentage();
        binding.itemTankPro.setProgress((int)Double.parseDouble(level));
        binding.itemTankLevelNum.setText(level+"%");

        // updatetime is in seconds and is scaled to milliseconds, so "90" becomes 90000. A missing
        // value shows the current time instead.
        long timeStamp = StrUtils.isEmpty(deviceBean.getUpdatetime()) ? System.currentTimeMillis() : Long.parseLong(deviceBean.getUpdatetime())*1000L;
        Calendar calendar = CalendarUtils.getIntence();
        calendar.setTimeInMillis(timeStamp);
        int year = calendar.get(Calendar.YEAR);
        // Calendar months are zero-based, hence the +1.
        int month = calendar.get(Calendar.MONTH)+1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int min = calendar.get(Calendar.MINUTE);
        int sec = calendar.get(Calendar.SECOND);
        // Each field under 10 gets a leading zero, so month 3, day 7 and 9:05:02 render as "-03-07
        // 09:05:02" after the year.
        binding.itemUpdateTime.setText(year+"-"+((month > 9) ? month : ("0"+month))+"-"+((day > 9) ? day : ("0"+day))+" "+((hour > 9) ? hour : ("0"+hour))+":"+((min > 9) ? min : ("0"+min))+":"+((sec > 9) ? sec : ("0"+sec)));

        // An empty battery field shows "--" in red. Otherwise the value is parsed as an integer
        // and mapped to a word and colour by range.
        if (!StrUtils.isEmpty(deviceBean.getElectric_quantity())){
            int battery = Integer.parseInt(deviceBean.getElectric_quantity());
            // Battery level: 0-30 poor (red), 30-70 good, 70-100 perfect
            if (battery >= 0 && battery <= 30){
                binding.itemElectricTv.setText("poor");
                binding.itemElectricTv.setTextColor(Color.RED);
            }else if (battery > 30 && battery <= 70){
                binding.itemElectricTv.setText("good");
                binding.itemElectricTv.setTextColor(Color.parseColor("#44D7B6"));
            }else if (battery > 70 && battery <= 100){
                binding.itemElectricTv.setText("perfect");
                binding.itemElectricTv.setTextColor(Color.parseColor("#44D7B6"));
            }
        }else {
            binding.itemElectricTv.setText("--");
            binding.itemElectricTv.setTextColor(Color.RED);
        }
        // Tank size ids 1, 2, 5, 6, 10, 11, 12 and 13 map in order to icons 1 to 8, and every
        // other id uses icon 9. TankSizeAdapter uses the same table, so keep both in step.
        switch (deviceBean.getTanksize().getId()){
            case 1:
                binding.itemDeviceImg.setImageResource(R.mipmap.icon_tank_1);
                break;
            case 2:
                binding.itemDeviceImg.setImageResource(R.mipmap.icon_tank_2);
                break;
            case 5:
                binding.itemDeviceImg.setImageResource(R.mipmap.icon_tank_3);
                break;
            case 6:
                binding.itemDeviceImg.setImageResource(R.mipmap.icon_tank_4);
                break;
            case 10:
                binding.itemDeviceImg.setImageResource(R.mipmap.icon_tank_5);
                break;
            case 11:
                binding.itemDeviceImg.setImageResource(R.mipmap.icon_tank_6);
                break;
            case 12:
                binding.itemDeviceImg.setImageResource(R.mipmap.icon_tank_7);
                break;
            case 13:
                binding.itemDeviceImg.setImageResource(R.mipmap.icon_tank_8);
                break;
            default:
                binding.itemDeviceImg.setImageResource(R.mipmap.icon_tank_9);
                break;
        }

        // The listener field is read when the row is tapped, not when it is bound, so a listener
        // set after binding still receives taps.
        binding.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.itemClick(deviceBean);
            }
        });

        


    }

    @Override
    public int getItemCount() {
        if (deviceList != null){
            return deviceList.size();
        }

        return 0;
    }

    /**
     * Callback for row taps, receiving the DeviceBean bound to that row.
     */
    public interface OnClickListener{
        void itemClick(DeviceBean item);
    }


    /**
     * Holds the generated binding so that each rebind reuses the view lookups.
     * DataBindingUtil.bind needs item_device_view to be a data-binding layout.
     */
    static class DeviceViewHolder extends RecyclerView.ViewHolder{
        ItemDeviceViewBinding binding;

        public DeviceViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }
}
