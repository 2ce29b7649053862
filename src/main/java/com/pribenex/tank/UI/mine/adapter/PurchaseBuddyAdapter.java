/*
 * Lists purchases made through the user's shares. Each row has a head image, a purchase date, a
 * message built from the share date and a selection icon. An edit flag, stored on every
 * setNitifyDatas call, shows or hides the selection icon on all rows. Tapping the icon hands the
 * whole list and the tapped bean to the registered listener. The adapter never changes isSelect
 * itself, so the listener must update the bean and call setNitifyDatas again for the icon to
 * change.
 */
package com.pribenex.tank.UI.mine.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.pribenex.tank.BuildConfig;
import com.pribenex.tank.R;
import com.pribenex.tank.UI.mine.model.PurchaseBuddyBean;
import com.pribenex.tank.Utils.DateUtils;
import com.pribenex.tank.Utils.GlideUtils.GlideUtils;
import com.pribenex.tank.databinding.ItemPurchaseBuddyBinding;

import java.util.Calendar;
import java.util.List;

public class PurchaseBuddyAdapter extends RecyclerView.Adapter<PurchaseBuddyAdapter.PBViewHolder> {

    private Context context;

    /**
     * Read during each bind, so a change only shows after notifyDataSetChanged, which
     * setNitifyDatas calls.
     */
    private boolean isEdit = false;

    private List<PurchaseBuddyBean> list;

    public PurchaseBuddyAdapter(Context context, List<PurchaseBuddyBean> list) {
        this.context = context;
        this.list = list;
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Returns the held list itself, so callers see the current isSelect flag of every row.
     */
    public List<PurchaseBuddyBean> getPurchaseBuddyList() {
        return this.list;
    }

    /**
     * isResh true replaces the held list, while false appends a non-null batch to it in place.
     * isEdit is stored either way.
     */
    public void setNitifyDatas(List<PurchaseBuddyBean> list, boolean isResh, boolean isEdit) {
        this.isEdit = isEdit;
        if (isResh)
            this.list = list;
        else {
            if (list != null) this.list.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public PBViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_purchase_buddy, viewGroup, false);
        return new PBViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PBViewHolder holder, int position) {
        ItemPurchaseBuddyBinding binding = holder.binding;
        if (this.isEdit) binding.itemSelect.setVisibility(View.VISIBLE);
        else binding.itemSelect.setVisibility(View.GONE);

        PurchaseBuddyBean purchaseBuddyBean = list.get(position);

        // The bean's image path is appended to BuildConfig.BASE_URL, and the default head icon
        // resource is passed along with it.
        GlideUtils.loadImg(context, BuildConfig.BASE_URL + purchaseBuddyBean.getImage(), R.mipmap.icon_default_head, binding.itemHead);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(purchaseBuddyBean.getDate_added() * 1000L);
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);
        // Month is passed as a 1-based string, e.g. "3" for March. The minute is zero-padded, e.g. 9:05.
        binding.itemDate.setText("Purchase Date:" + DateUtils.getEnglishMonth(month + "") + " " + day + " " + hour + ":" + (minute > 9 ? minute : ("0" + minute)));

        // share_addtime is a string of seconds, and Long.parseLong throws NumberFormatException on
        // null or non-numeric text. Reusing the Calendar works because setTimeInMillis overwrites
        // every field.
        calendar.setTimeInMillis(Long.parseLong(purchaseBuddyBean.getShare_addtime()) * 1000);
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH) + 1;
        day = calendar.get(Calendar.DAY_OF_MONTH);
        binding.itemContent.setText("Congratulation! A men purchased RVLevelerPRO through your sharing on " + DateUtils.getEnglishMonth(month + "") + " " + day + ", " + year + ". You can visit www.vendor.example>Account> rebate center.Get your reward");

        if (purchaseBuddyBean.isSelect())
            binding.itemSelect.setImageResource(R.mipmap.icon_circle_select);
        else
            binding.itemSelect.setImageResource(R.mipmap.icon_circle_no_select);

        // A new listener is set on each bind, so a recycled view holder always reports the bean
        // now at its position.
        binding.itemSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.select(list, purchaseBuddyBean);
            }
        });

    }

    @Override
    public int getItemCount() {
        if (this.list != null)
            return this.list.size();
        return 0;
    }

    class PBViewHolder extends RecyclerView.ViewHolder {

        ItemPurchaseBuddyBinding binding;

        public PBViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnClickListener {
        void select(List<PurchaseBuddyBean> list, PurchaseBuddyBean bean);
    }
}
