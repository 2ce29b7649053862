/*
 * Checks RefreshLayoutUtils against a real SmartRefreshLayout with a header, a footer and a plain
 * content view. finish marks "no more data" when a page is short and clears the mark when a page
 * is full. loadMore asks its listener for pages until a short one arrives; here 10 rows count as
 * full, while 3 and 4 do not. The layout's state changes run on animations, so each step idles the
 * main looper. It waits 500 ms for an automatic refresh or load to reach Refreshing or Loading,
 * and 2000 ms for a finish to settle back to None.
 */
package com.pribenex.tank.Utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.pribenex.tank.base.model.PagingBaseModel;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RefreshLayoutUtilsTest {
    private Layout layout;

    static class Layout extends SmartRefreshLayout {
        Layout(Context context) {
            super(context);
        }

        /**
         * Exposes the library's protected no-more-data flag, which the layout does not otherwise
         * report.
         */
        boolean noMoreData() {
            return mFooterNoMoreData;
        }
    }

    @Before
    public void setUp() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        layout = new Layout(activity);
        // Edit mode skips the library's CoordinatorLayout probe, which needs the material
        // AppBarLayout class; the list content is otherwise an ordinary view.
        layout.addView(new FrameLayout(activity) {
            @Override
            public boolean isInEditMode() {
                return true;
            }
        });
        layout.setRefreshHeader(new MaterialHeader(activity));
        layout.setRefreshFooter(new ClassicsFooter(activity));
        // The content here is a single empty view, so load more must be allowed on content that
        // does not fill the screen.
        layout.setEnableLoadMoreWhenContentNotFull(true);
        // The listener does nothing; the tests call RefreshLayoutUtils themselves, as a screen's
        // loading code would.
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }
        });
        activity.setContentView(layout);
        // Lets the first layout pass finish before any test drives the layout.
        idle(100);
    }

    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * A model for the given page number that holds the given number of copies of "row".
     */
    private static PagingBaseModel page(int page, int rows) {
        PagingBaseModel model = new PagingBaseModel();
        model.setPagingInfo(page, Collections.nCopies(rows, "row"));
        return model;
    }

    /**
     * Screens call finish(layout, model) on success and then finish(layout) in onFinish: the
     * second call must keep the "no more data" mark, also after a refresh.
     */
    @Test
    public void shortPageMarksNoMoreDataThroughBothFinishCalls() {
        layout.autoLoadMore();
        idle(500);
        assertEquals(RefreshState.Loading, layout.getState());
        // Page 2 with 3 rows is short, so this finish sets the no-more-data mark.
        RefreshLayoutUtils.finish(layout, page(2, 3));
        RefreshLayoutUtils.finish(layout);
        idle(2000);
        assertEquals(RefreshState.None, layout.getState());
        assertTrue(layout.noMoreData());

        layout.autoRefresh();
        idle(500);
        assertEquals(RefreshState.Refreshing, layout.getState());
        // A finish without a model after a refresh leaves the mark as it was.
        RefreshLayoutUtils.finish(layout);
        idle(2000);
        assertTrue(layout.noMoreData());

        layout.autoRefresh();
        idle(500);
        // A full first page of 10 rows clears the mark.
        RefreshLayoutUtils.finish(layout, page(1, 10));
        RefreshLayoutUtils.finish(layout);
        idle(2000);
        assertEquals(RefreshState.None, layout.getState());
        assertFalse(layout.noMoreData());
    }

    @Test
    public void loadMoreAsksForTheNextPageUntilTheLastOne() {
        final List<Integer> pages = new ArrayList<>();
        RefreshLayoutUtils.OnLoadMoreListener listener = new RefreshLayoutUtils.OnLoadMoreListener() {
            @Override
            public void onLoadMore(int page) {
                pages.add(page);
            }
        };
        // Given a null model, then a full page 1, then a short page 2 after a load more, the
        // listener is asked for pages 1 and 2 only, and the short page ends loading with no more
        // data.
        RefreshLayoutUtils.loadMore(layout, null, listener);
        RefreshLayoutUtils.loadMore(layout, page(1, 10), listener);
        layout.autoLoadMore();
        idle(500);
        // This short page is the last, so page 3 is never asked for.
        RefreshLayoutUtils.loadMore(layout, page(2, 4), listener);
        idle(2000);
        assertEquals(java.util.Arrays.asList(1, 2), pages);
        assertEquals(RefreshState.None, layout.getState());
        assertTrue(layout.noMoreData());
    }
}
