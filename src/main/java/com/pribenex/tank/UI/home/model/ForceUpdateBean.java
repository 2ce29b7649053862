package com.pribenex.tank.UI.home.model;

import com.pribenex.tank.base.model.BaseModel;

/**
 * The release the server asks for: state "1" means active, type "1" means the update is forced.
 */
public class ForceUpdateBean extends BaseModel {

    private String state;
    private String versions;
    private String title;
    private String content;
    private String type;

    public String getState() {
        return state;
    }

    public String getVersions() {
        return versions;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getType() {
        return type;
    }
}
