/*
 * Holds one device record as mutable fields, each reached through a plain getter and setter with
 * no checks or conversion between them. Several readings, such as rssi, electric_quantity,
 * sensoroffset and remainingpercentage, are stored as text. Any caller that does arithmetic on
 * them must parse them and deal with null or non-numeric values itself. full and fullValue are the
 * only floating-point fields.
 */
package com.pribenex.tank.UI.home.model;

import com.pribenex.tank.base.model.BaseModel;

public class DeviceBean extends BaseModel {

    private String rssi;
    /**
     * Nested TankInfoBean. getTanksize hands back this same object, so a change made through it is
     * seen by every holder of this bean. It stays null until setTanksize is called.
     */
    private TankInfoBean tanksize;
    private int id;
    /**
     * Kept as text alongside the int id; nothing here ties the two together.
     */
    private String facility_number;
    private String facility_alias;
    private String updatetime;
    /**
     * Unset int fields such as online and defaults read 0, not null, so a caller cannot tell an
     * absent value from a real 0 here.
     */
    private int online;
    private String electric_quantity;
    private String tanknumber;
    private String sensoroffset;
    private int defaults;
    private String address1;
    private String city;
    private String state;
    private String zipecode;
    private String country;
    /**
     * Returned exactly as stored, so an unset value reads null. DeviceDetailInfoBean's getter for
     * the same name substitutes "0" instead.
     */
    private String remainingpercentage;
    private int capacity_unit;
    /**
     * full and fullValue are independent: setting one never updates the other.
     */
    private double full;
    private double fullValue;

    public String getRssi() {
        return rssi;
    }

    public void setRssi(String rssi) {
        this.rssi = rssi;
    }

    public TankInfoBean getTanksize() {
        return tanksize;
    }

    public void setTanksize(TankInfoBean tanksize) {
        this.tanksize = tanksize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFacility_number() {
        return facility_number;
    }

    public void setFacility_number(String facility_number) {
        this.facility_number = facility_number;
    }

    public String getFacility_alias() {
        return facility_alias;
    }

    public void setFacility_alias(String facility_alias) {
        this.facility_alias = facility_alias;
    }

    public String getUpdatetime() {
        return updatetime;
    }

    public void setUpdatetime(String updatetime) {
        this.updatetime = updatetime;
    }

    public int getOnline() {
        return online;
    }

    public void setOnline(int online) {
        this.online = online;
    }

    public String getElectric_quantity() {
        return electric_quantity;
    }

    public void setElectric_quantity(String electric_quantity) {
        this.electric_quantity = electric_quantity;
    }

    public String getTanknumber() {
        return tanknumber;
    }

    public void setTanknumber(String tanknumber) {
        this.tanknumber = tanknumber;
    }

    public String getSensoroffset() {
        return sensoroffset;
    }

    public void setSensoroffset(String sensoroffset) {
        this.sensoroffset = sensoroffset;
    }

    public int getDefaults() {
        return defaults;
    }

    public void setDefaults(int defaults) {
        this.defaults = defaults;
    }

    public String getAddress1() {
        return address1;
    }

    public void setAddress1(String address1) {
        this.address1 = address1;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getZipecode() {
        return zipecode;
    }

    public void setZipecode(String zipecode) {
        this.zipecode = zipecode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getRemainingpercentage() {
        return remainingpercentage;
    }

    public void setRemainingpercentage(String remainingpercentage) {
        this.remainingpercentage = remainingpercentage;
    }

    public int getCapacity_unit() {
        return capacity_unit;
    }

    public void setCapacity_unit(int capacity_unit) {
        this.capacity_unit = capacity_unit;
    }

    public double getFull() {
        return full;
    }

    public void setFull(double full) {
        this.full = full;
    }

    public double getFullValue() {
        return fullValue;
    }

    public void setFullValue(double fullValue) {
        this.fullValue = fullValue;
    }
}
