/*
 * String keys naming values handed between screens; the annotation is kept only in source, so each
 * use compiles to the literal string.
 */
package com.pribenex.tank.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * bundle key
 */
@Retention(RetentionPolicy.SOURCE)
public @interface BundleKey {
    String SOURCE = "source";
    String DEVICE_INFO = "device_info";
    String DEVICE_BEAN = "device_bean";
    String CAR_KIND_BEAN = "car_kind_bean";
    String BLUETOOTH_BYTES = "bytes";
    String BLUETOOTH_STATES = "states";
}
