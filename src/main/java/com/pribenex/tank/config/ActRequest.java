package com.pribenex.tank.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 活动请求码
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ActRequest {
    /**
     * Each code must differ from every other one here, because a returned result is matched back
     * to its request only by this number.
     */
    int test = 100;
    int live_quarters = 101;
    int vocatio = 102; //职业
    int enounce = 103; //宣言

    int TO_PHOTO = 104; //跳转相机
    int TO_ALBUM = 105; //跳转相册
    int CROP_PHONT = 106; //剪切头像
    int SELECT_ADDRESS = 107; //GOOGLE MAPS
    int SELECT_LABEL = 108; //标签设置页
    int CONSTELLATION = 109; //星座
    int VOCATION = 110; //职业
    int EDIT_USER_INFO = 111; //个人信息
    int SELECT_GROUP = 112;
    int ADD_USER_IMG = 113; //添加图片
}
