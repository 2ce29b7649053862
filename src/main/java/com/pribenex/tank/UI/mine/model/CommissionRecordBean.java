package com.pribenex.tank.UI.mine.model;

import com.pribenex.tank.base.model.BaseModel;

import java.util.List;

/**
 * The brokerage log: the totals in coin and one page of records in value.
 */
public class CommissionRecordBean extends BaseModel {

    private CoinBean coin;
    private List<ValueBean> value;

    public CoinBean getCoin() {
        return coin;
    }

    public List<ValueBean> getValue() {
        return value;
    }

    public static class CoinBean extends BaseModel {
        private String money;
        private int count;

        public String getMoney() {
            return money;
        }

        public int getCount() {
            return count;
        }
    }

    /**
     * One commission: addtime in seconds, the amount and the balance after it.
     */
    public static class ValueBean extends BaseModel {
        private long addtime;
        private String amount;
        private String residue;

        public long getAddtime() {
            return addtime;
        }

        public String getAmount() {
            return amount;
        }

        public String getResidue() {
            return residue;
        }
    }
}
