/*
 * Holds fuel usage totals plus four series of usage points, one list per period: day, week, month
 * and year. The three totals are doubles. Each list holds Value entries that pair a
 * facility_number with a time and a consumption. The getters return the list objects themselves,
 * so edits to a returned list change this bean, and an unset list reads null rather than empty.
 */
package com.pribenex.tank.UI.home.model;

import com.pribenex.tank.base.model.BaseModel;

import java.io.Serializable;
import java.util.List;

public class UsedAmountBean extends BaseModel {

    private double ltr;
    private double ltr_hr;
    private double ltr_day;
    private List<Value> day;
    private List<Value> week;
    private List<Value> month;
    private List<Value> year;

    public double getLtr() {
        return ltr;
    }

    public void setLtr(double ltr) {
        this.ltr = ltr;
    }

    public double getLtr_hr() {
        return ltr_hr;
    }

    public void setLtr_hr(double ltr_hr) {
        this.ltr_hr = ltr_hr;
    }

    public double getLtr_day() {
        return ltr_day;
    }

    public void setLtr_day(double ltr_day) {
        this.ltr_day = ltr_day;
    }

    public List<Value> getDay() {
        return day;
    }

    public void setDay(List<Value> day) {
        this.day = day;
    }

    public List<Value> getWeek() {
        return week;
    }

    public void setWeek(List<Value> week) {
        this.week = week;
    }

    public List<Value> getMonth() {
        return month;
    }

    public void setMonth(List<Value> month) {
        this.month = month;
    }

    public List<Value> getYear() {
        return year;
    }

    public void setYear(List<Value> year) {
        this.year = year;
    }

    /**
     * Nested static class, so it can be built without an outer instance. It implements
     * Serializable directly, unlike the outer class, which extends BaseModel.
     */
    public static class Value implements Serializable {
        private String facility_number;
        private long time ;
        /**
         * A float, while the outer totals are doubles.
         */
        private float consumption;

        public String getFacility_number() {
            return facility_number;
        }

        public void setFacility_number(String facility_number) {
            this.facility_number = facility_number;
        }

        public long getTime() {
            return time;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public float getConsumption() {
            return consumption;
        }

        public void setConsumption(float consumption) {
            this.consumption = consumption;
        }
    }
}
