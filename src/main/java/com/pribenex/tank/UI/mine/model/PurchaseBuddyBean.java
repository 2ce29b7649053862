/*
 * Holds one purchase credited to a share: an earning id, the purchase time, an image path, the
 * share time and a selection flag that the list adapter reads and shows.
 */
package com.pribenex.tank.UI.mine.model;

import com.pribenex.tank.base.model.BaseModel;

public class PurchaseBuddyBean extends BaseModel {

    private long customer_earning_id;

    /**
     * Seconds since the epoch; the adapter multiplies it by 1000 before use.
     */
    private long date_added;

    private String image;

    /**
     * Also seconds, but kept as text and parsed with Long.parseLong when shown.
     */
    private String share_addtime;

    /**
     * Starts false; its accessors are isSelect and setSelect.
     */
    private boolean isSelect;

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public long getCustomer_earning_id() {
        return customer_earning_id;
    }

    public void setCustomer_earning_id(long customer_earning_id) {
        this.customer_earning_id = customer_earning_id;
    }

    public long getDate_added() {
        return date_added;
    }

    public void setDate_added(long date_added) {
        this.date_added = date_added;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getShare_addtime() {
        return share_addtime;
    }

    public void setShare_addtime(String share_addtime) {
        this.share_addtime = share_addtime;
    }
}
