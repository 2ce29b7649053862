/*
 * String keys under which settings and app state are stored, held as constants in a source-only
 * annotation so each use compiles to the literal text.
 */
package com.pribenex.tank.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SPKey {

    /**
     * SOURCE and CAR_KIND_BEAN carry the same strings as the like-named keys in BundleKey, so the
     * two sets share those names.
     */
    String SOURCE = "source";
    String SCREEN_WIDTH = "screen_width";
    String SCREEN_HEIGHT = "screen_height";
    String EQUIPMENT_NUMBER = "equipment_number";
    String BT_TEMPERATURE = "bluetooth_temperature";
    String CUR_DEVICE_NUM = "curDeviceNum"; //设备信息
    String CUR_CART = "car_cart"; //选择车辆信息
    String CUR_ORDER = "curOrder"; //订单信息
    String SORT_TYPE = "sortType";
    String IS_HAVE_CAR_INFO = "is_have_car_info";
    /**
     * The stored text differs from the constant name, and lookups match on the string, so renaming
     * the constant is harmless but editing the value points at a different entry.
     */
    String TOKEN = "token_tank";
    String GOOGLE_TOKEN = "Google_token";
    String USER_INFO = "user_info";
    String TIME_ZONE = "time_zone";
    String ELECTRICCOUNT = "electricCount";
    String IS_TRAILER = "is_trailer";
    String CAR_KIND_BEAN = "car_kind_bean";
    String LINE_DATA = "line_data";
    String RECORD_INFO = "record_info";
    String KEEP_LEVELER = "keep_leveler";

}
