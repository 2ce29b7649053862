package com.pribenex.tank.UI.home.model;

import com.pribenex.tank.base.model.BaseModel;

/**
 * One tank type. defaults 0 is a standard type, 1 a custom one; sensoroffset is in inches.
 */
public class TankInfoBean extends BaseModel {

    private int id;
    private String title;
    private String content;
    private int defaults;
    private String sensoroffset;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public int getDefaults() {
        return defaults;
    }

    public String getSensoroffset() {
        return sensoroffset;
    }

    public void setSensoroffset(String sensoroffset) {
        this.sensoroffset = sensoroffset;
    }
}
