package com.yk.IraqaKhbar;

import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import static com.yk.IraqaKhbar.NewsServerRunner.count;
import static com.yk.IraqaKhbar.NewsServerRunner.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class NewsTabsTest {

    @Test
    public void tabsListTheirCategoryAndPullDownReloads() throws Exception {
        NewsServerRunner.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(2);
        RecyclerView tab1 = (RecyclerView) activity.findViewById(R.id.fragment_news_recycler1);
        RecyclerView tab2 = (RecyclerView) activity.findViewById(R.id.fragment_news_recycler2);
        RecyclerView tab3 = (RecyclerView) activity.findViewById(R.id.fragment_news_recycler3);
        idleUntil(() -> count(tab1) == 3 && count(tab2) == 2 && count(tab3) == 1);

        String cut = ((TextView) item(tab1, 1).findViewById(R.id.news_value)).getText().toString().trim();
        assertTrue(cut, cut.endsWith("[المزيد ]") && cut.length() < 250 + 9);
        TextView linked = (TextView) item(tab1, 2).findViewById(R.id.news_value);
        assertTrue(linked.getMovementMethod() instanceof LinkMovementMethod);
        assertEquals(1, ((Spanned) linked.getText()).getSpans(0, linked.length(), URLSpan.class).length);

        RecyclerView.Adapter adapter = tab1.getAdapter();
        RecyclerView.ViewHolder recycled = adapter.onCreateViewHolder(tab1, 0);
        View ad = recycled.itemView.findViewById(R.id.adViewNative2);
        adapter.onBindViewHolder(recycled, 2);
        assertEquals(View.VISIBLE, ad.getVisibility());
        adapter.onBindViewHolder(recycled, 0);
        assertEquals(View.GONE, ad.getVisibility());

        SwipeRefreshLayout swipe = (SwipeRefreshLayout) activity.findViewById(R.id.fragment_swipe_refresh1);
        RecyclerView.Adapter before = tab1.getAdapter();
        pullDown(swipe);
        assertNotSame(before, tab1.getAdapter());
        assertEquals(3, count(tab1));

        NewsServerRunner.stop();
        try {
            pullDown(swipe);
            assertEquals(0, count(tab1));
        } finally {
            NewsServerRunner.start();
        }
    }

    private static View item(RecyclerView list, int position) throws Exception {
        list.scrollToPosition(position);
        idleUntil(() -> list.getLayoutManager().findViewByPosition(position) != null);
        return list.getLayoutManager().findViewByPosition(position);
    }

    private static void pullDown(SwipeRefreshLayout swipe) throws Exception {
        swipe.setRefreshing(true);
        ReflectionHelpers.<SwipeRefreshLayout.OnRefreshListener>getField(swipe, "mListener").onRefresh();
        idleUntil(() -> !swipe.isRefreshing());
    }
}
