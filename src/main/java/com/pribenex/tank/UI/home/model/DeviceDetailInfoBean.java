/*
 * Holds a detail reading for a device, mostly as text fields. Two getters do more than return the
 * field: getRemainingpercentage falls back to "0", and getOil parses its text into a double. So
 * the oil value goes in as a String and comes out as a number.
 */
package com.pribenex.tank.UI.home.model;

import com.pribenex.tank.Utils.StrUtils;
import com.pribenex.tank.base.model.BaseModel;

public class DeviceDetailInfoBean extends BaseModel {

    private String updatetime;
    private String electric_quantity;
    private String remainingpercentage;
    private String oil;
    private String litre;
    private String day;
    private String quarter;
    private String eighth;

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public String getElectric_quantity() {
        return electric_quantity;
    }

    public void setElectric_quantity(String electric_quantity) {
        this.electric_quantity = electric_quantity;
    }

    /**
     * When StrUtils.isEmpty reports the stored text empty, this returns "0", so callers get "0"
     * rather than an empty value.
     */
    public String getRemainingpercentage() {
        if (StrUtils.isEmpty(remainingpercentage)) {
            return "0";
        } else {
            return remainingpercentage;
        }
    }

    public void setRemainingpercentage(String remainingpercentage) {
        this.remainingpercentage = remainingpercentage;
    }

    /**
     * Parsed again on each call: "12.5" gives 12.5 and empty gives 0. Text that is not a number,
     * such as "n/a", makes Double.parseDouble throw NumberFormatException.
     */
    public double getOil() {
        if (StrUtils.isEmpty(this.oil)) {
            return 0;
        } else {
            return Double.parseDouble(this.oil);
        }
    }

    public void setOil(String oil) {
        this.oil = oil;
    }

    public String getLitre() {
        return litre;
    }

    public void setLitre(String litre) {
        this.litre = litre;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getQuarter() {
        return quarter;
    }

    public void setQuarter(String quarter) {
        this.quarter = quarter;
    }

    public String getEighth() {
        return eighth;
    }

    public void setEighth(String eighth) {
        this.eighth = eighth;
    }
}
