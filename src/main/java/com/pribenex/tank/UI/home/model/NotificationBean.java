package com.pribenex.tank.UI.home.model;

import com.pribenex.tank.base.model.BaseModel;

/**
 * One notification of a device. alarm "1" sends by email, anything else by text; alarmvalue is
 * the low-level percentage, abnormalalarm the litres of abnormal use, warning 1 turns that alert on.
 */
public class NotificationBean extends BaseModel {

    private int id;
    private String alarm;
    private String alarmemail;
    private String alarmphone;
    private String alarmvalue;
    private int warning;
    private String abnormalalarm;
    private String addtime;

    public int getId() {
        return id;
    }

    public String getAlarm() {
        return alarm;
    }

    public String getAlarmemail() {
        return alarmemail;
    }

    public String getAlarmphone() {
        return alarmphone;
    }

    public String getAlarmvalue() {
        return alarmvalue;
    }

    public int getWarning() {
        return warning;
    }

    public String getAbnormalalarm() {
        return abnormalalarm;
    }

    public String getAddtime() {
        return addtime;
    }
}
