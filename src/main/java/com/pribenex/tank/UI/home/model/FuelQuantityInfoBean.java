/*
 * Holds one fuel reading for a device, with every field stored as text as set. Only getWrite_time
 * converts, turning its text into a long. Every other getter returns the stored String unchanged,
 * including getOil, which differs from DeviceDetailInfoBean where oil comes back parsed as a
 * double.
 */
package com.pribenex.tank.UI.home.model;

import com.pribenex.tank.Utils.StrUtils;
import com.pribenex.tank.base.model.BaseModel;

public class FuelQuantityInfoBean extends BaseModel {

    private String write_time;
    private String oil;
    private String temperature;
    private String electric_quantity;
    private String oilmass;
    private String facility_number;
    private String residue;
    private String remainingpercentage;
    private String oilUsed;


    public String getOilUsed() {
        return oilUsed;
    }

    public void setOilUsed(String oilUsed) {
        this.oilUsed = oilUsed;
    }

    public String getFacility_number() {
        return facility_number;
    }

    public void setFacility_number(String facility_number) {
        this.facility_number = facility_number;
    }

    /**
     * Empty text gives 0; otherwise Long.parseLong runs on each call. So "42" gives 42, while text
     * with a decimal point such as "4.2", or with spaces, throws NumberFormatException.
     */
    public long getWrite_time() {
        if (StrUtils.isEmpty(write_time)) {
            return 0;
        } else {
            return Long.parseLong(write_time);
        }
    }

    public void setWrite_time(String write_time) {
        this.write_time = write_time;
    }

    public String getTemperature() {
        return temperature;
    }

    public void setTemperature(String temperature) {
        this.temperature = temperature;
    }

    public String getElectric_quantity() {
        return electric_quantity;
    }

    public void setElectric_quantity(String electric_quantity) {
        this.electric_quantity = electric_quantity;
    }

    public String getOilmass() {
        return oilmass;
    }

    public void setOilmass(String oilmass) {
        this.oilmass = oilmass;
    }

    public String getResidue() {
        return residue;
    }

    public void setResidue(String residue) {
        this.residue = residue;
    }

    public String getRemainingpercentage() {
        return remainingpercentage;
    }

    public void setRemainingpercentage(String remainingpercentage) {
        this.remainingpercentage = remainingpercentage;
    }

    /**
     * Raw text, possibly null; callers needing a number must parse it.
     */
    public String getOil() {
        return oil;
    }

    public void setOil(String oil) {
        this.oil = oil;
    }
}
