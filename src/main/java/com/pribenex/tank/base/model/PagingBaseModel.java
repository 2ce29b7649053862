package com.pribenex.tank.base.model;

import java.util.List;

/**
 * Where a paged list stands: the last page loaded and whether another may follow. A page shorter
 * than PAGE_SIZE is the last one.
 */
public class PagingBaseModel extends BaseModel {

    private static final int PAGE_SIZE = 10;

    private int page;
    private boolean hasMore;

    public void setPagingInfo(int page, List<?> list) {
        this.page = page;
        this.hasMore = list.size() >= PAGE_SIZE;
    }

    public int getPage() {
        return page;
    }

    public boolean isHasMore() {
        return hasMore;
    }
}
