package com.pribenex.tank.UI.mine.model;

import com.pribenex.tank.base.model.BaseModel;

/**
 * Summary totals: sum and share_count (the amount withdrawn, shown as "Withdrawn") as double amounts,
 * plus the receive count. All are zero until set.
 */
public class AmountInfoBean extends BaseModel {

    private double sum;

    private double share_count;

    private int receive_count;

    public double getSum() {
        return sum;
    }

    public void setSum(double sum) {
        this.sum = sum;
    }

    public double getShare_count() {
        return share_count;
    }

    public void setShare_count(double share_count) {
        this.share_count = share_count;
    }

    public int getReceive_count() {
        return receive_count;
    }

    public void setReceive_count(int receive_count) {
        this.receive_count = receive_count;
    }
}
