package com.pribenex.tank.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 活动返回码
 */
@Retention(RetentionPolicy.SOURCE)
public @interface ActResult {
}
