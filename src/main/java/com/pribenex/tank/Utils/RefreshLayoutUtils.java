package com.pribenex.tank.Utils;

import com.pribenex.tank.base.model.PagingBaseModel;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class RefreshLayoutUtils {

    public interface OnLoadMoreListener {
        void onLoadMore(int page);
    }

    /**
     * Stops the refresh and load-more animations. The "no more data" state is left as
     * finish(layout, model) set it, since screens call this after that one.
     */
    public static void finish(RefreshLayout refreshLayout) {
        refreshLayout.finishRefresh(0, true, null);
        refreshLayout.finishLoadMore(0, true, false);
    }

    /**
     * Stops the animations and marks whether another page may follow the one just loaded.
     */
    public static void finish(RefreshLayout refreshLayout, PagingBaseModel pagingBaseModel) {
        finish(refreshLayout);
        refreshLayout.setNoMoreData(!pagingBaseModel.isHasMore());
    }

    /**
     * Asks for the page after the last one loaded; page 1 when none has loaded yet
     * (pagingBaseModel null). After the last page, load-more just ends with "no more data".
     */
    public static void loadMore(RefreshLayout refreshLayout, PagingBaseModel pagingBaseModel, OnLoadMoreListener listener) {
        if (pagingBaseModel == null) {
            listener.onLoadMore(1);
        } else if (pagingBaseModel.isHasMore()) {
            listener.onLoadMore(pagingBaseModel.getPage() + 1);
        } else {
            refreshLayout.finishLoadMoreWithNoMoreData();
        }
    }
}
