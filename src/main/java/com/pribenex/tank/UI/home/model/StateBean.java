package com.pribenex.tank.UI.home.model;

import com.pribenex.tank.base.model.BaseModel;

import java.util.List;

/**
 * The states whose names start with one letter, under that letter as title.
 */
public class StateBean extends BaseModel {

    private String title;
    private List<String> stateList;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<String> getStateList() {
        return stateList;
    }

    public void setStateList(List<String> stateList) {
        this.stateList = stateList;
    }
}
