/*
 * Shows one image full screen, taken from a drawable resource id or a URL passed as intent extras,
 * and closes when the image is tapped.
 */
package com.pribenex.tank.UI;

import android.text.TextUtils;
import android.view.View;

import com.pribenex.tank.R;
import com.pribenex.tank.Utils.GlideUtils.GlideUtils;
import com.pribenex.tank.Utils.StatusBarUtil;
import com.pribenex.tank.base.activity.BaseActivity;
import com.pribenex.tank.databinding.ActivityBigImageBinding;

public class BigImageActivity extends BaseActivity {
    private ActivityBigImageBinding binding;
    private int image_id;
    private String imageUrl;

    @Override
    public void setListener() {
        // Depends on initView having run first, because binding is only assigned there.
        super.setListener();
        binding.biImage.setOnClickListener(this);
    }

    @Override
    public void initView() {
        StatusBarUtil.darkMode(mActivity);
        binding = getBindView();

        // A missing "image_id" extra yields 0, which is treated as no resource.
        image_id = getIntent().getIntExtra("image_id", 0);
        imageUrl = getIntent().getStringExtra("image_url");
        if (image_id != 0) {
            binding.biImage.setImageResource(image_id);
        }
        // If both extras are present the resource is shown first and the Glide load then replaces
        // it.
        if (!TextUtils.isEmpty(imageUrl)) {
            GlideUtils.loadImg(mContext, imageUrl, binding.biImage);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.bi_image:
                finish();
                break;
        }
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_big_image;
    }
}
