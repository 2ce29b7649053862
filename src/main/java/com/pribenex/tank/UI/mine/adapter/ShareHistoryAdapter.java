/*
 * Lists share records. Each row has a platform icon and label chosen by the record's type code,
 * the sharer's email, the share day, and a selection icon shown only in edit mode. The data
 * arrives whole through setNitifyDatas, which stores the list and the edit flag and redraws every
 * row. Tapping the icon passes the list and the bean to the listener, and the adapter itself
 * leaves isSelect unchanged.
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
import com.pribenex.tank.UI.mine.model.ShareLogBean;
import com.pribenex.tank.Utils.DateUtils;
import com.pribenex.tank.databinding.ItemSharedHistoryBinding;

import java.util.List;

public class ShareHistoryAdapter extends RecyclerView.Adapter<ShareHistoryAdapter.SHViewHolder> {

    private Context context;

    private boolean isEdit = false;

    private List<ShareLogBean> list;

    public ShareHistoryAdapter(Context context, List<ShareLogBean> list) {
        this.context = context;
        this.list = list;
    }

    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }

    /**
     * Returns the held list itself, so the caller reads the current isSelect flags.
     */
    public List<ShareLogBean> getShareLogList() {
        return this.list;
    }

    /**
     * There is no append mode here. The given list, possibly null, always replaces the held one.
     */
    public void setNitifyDatas(List<ShareLogBean> list, boolean isEdit) {
        this.isEdit = isEdit;
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public SHViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_shared_history, viewGroup, false);
        return new SHViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull SHViewHolder holder, int position) {
        ItemSharedHistoryBinding binding = holder.binding;
        // GONE rather than INVISIBLE, so the icon takes no space outside edit mode.
        if (this.isEdit) binding.itemSelect.setVisibility(View.VISIBLE);
        else binding.itemSelect.setVisibility(View.GONE);

        ShareLogBean shareLogBean = list.get(position);

        // A switch on a String throws NullPointerException when type is null. Type "5" clears the
        // icon and sets the label, and codes outside "1" to "5" set neither the icon nor the label.
        String type = shareLogBean.getType();
        switch (type) {
            case "1"://email
                binding.itemPlatform.setImageResource(R.mipmap.icon_email);
                binding.itemPlatformName.setText("Shared On Message");
                break;
            case "2"://google
                binding.itemPlatform.setImageResource(R.mipmap.icon_google);
                binding.itemPlatformName.setText("Shared On Google");
                break;
            case "3"://facebook
                binding.itemPlatform.setImageResource(R.mipmap.icon_facebook);
                binding.itemPlatformName.setText("Shared On Facebook");
                break;
            case "4"://twitter
                binding.itemPlatform.setImageResource(R.mipmap.icon_twitter);
                binding.itemPlatformName.setText("Shared On Twitter");
                break;
            case "5"://other
                binding.itemPlatform.setImageDrawable(null);
                binding.itemPlatformName.setText("Shared On Other");
                break;
        }
        binding.itemEmail.setText("Sharer:" + shareLogBean.getEmail());
        // addtime is a string of seconds, parsed and multiplied up to milliseconds before
        // DateUtils formats it with the yyyy-MM-dd pattern. Null or non-numeric text makes
        // Long.parseLong throw NumberFormatException.
        String time = DateUtils.timestampToString(Long.parseLong(shareLogBean.getAddtime()) * 1000L, "yyyy-MM-dd", "");
        binding.itemTime.setText(time);

        // The icon is reset from the bean's flag on every bind, so a recycled row never keeps the
        // previous item's selection look.
        if (shareLogBean.isSelect())
            binding.itemSelect.setImageResource(R.mipmap.icon_circle_select);
        else
            binding.itemSelect.setImageResource(R.mipmap.icon_circle_no_select);

        // Rebound each time so the tap always refers to the bean now at this position.
        binding.itemSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onClickListener.select(list, shareLogBean);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (this.list != null)
            return this.list.size();
        return 0;
    }

    /**
     * The binding is made once from the inflated view and reused on every bind.
     */
    class SHViewHolder extends RecyclerView.ViewHolder {

        ItemSharedHistoryBinding binding;

        public SHViewHolder(@NonNull View itemView) {
            super(itemView);
            binding = DataBindingUtil.bind(itemView);
        }
    }

    public interface OnClickListener {
        void select(List<ShareLogBean> list, ShareLogBean bean);

        void itemClick();
    }
}
