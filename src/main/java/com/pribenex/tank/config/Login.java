/*
 * Two string keys that name the stored login state and guide state.
 */
package com.pribenex.tank.config;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 登录
 */
@Retention(RetentionPolicy.SOURCE)
public @interface Login {
    String LOGIN_STATE = "login_state";
    String GUIDE_STATE = "guide_state";
}
