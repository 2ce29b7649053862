package com.pribenex.tank.UI.mine.model;

import com.pribenex.tank.base.model.BaseModel;

/**
 * One share of the app. type "1".."5" is email, Google, Facebook, Twitter or other; addtime is
 * seconds as text.
 */
public class ShareLogBean extends BaseModel {

    private int id;
    private String type;
    private String email;
    private String addtime;

    /**
     * Selection state for the edit mode. It defaults to false.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public int getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public String getEmail() {
        return email;
    }

    public String getAddtime() {
        return addtime;
    }
}
