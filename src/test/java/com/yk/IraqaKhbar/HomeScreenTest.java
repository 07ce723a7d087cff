package com.yk.IraqaKhbar;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.yk.IraqaKhbar.NewsServerRunner.count;
import static com.yk.IraqaKhbar.NewsServerRunner.idleUntil;
import static org.junit.Assert.assertEquals;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {

    @Test
    public void homeFillsEachListWithItsCategory() throws Exception {
        NewsServerRunner.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        ViewPager pager = (ViewPager) activity.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("الرئيسية", pager.getAdapter().getPageTitle(0));

        // categories 25, 24, 26 ... 31, as many posts as the stand-in has in each
        int[] lists = {R.id.main_recycle_main, R.id.main_recycle_main1, R.id.main_recycle_main2, R.id.main_recycle_main3,
                R.id.main_recycle_main4, R.id.main_recycle_main5, R.id.main_recycle_main6, R.id.main_recycle_main7};
        int[] posts = {2, 3, 2, 1, 1, 1, 1, 1};
        for (int i = 0; i < lists.length; i++) {
            final RecyclerView list = (RecyclerView) activity.findViewById(lists[i]);
            idleUntil(() -> count(list) >= 0);
            assertEquals(posts[i], count(list));
        }

        RecyclerView news = (RecyclerView) activity.findViewById(R.id.main_recycle_main1);
        idleUntil(() -> news.getChildCount() > 0);
        TextView title = (TextView) news.getChildAt(0).findViewById(R.id.main_item_tx);
        assertEquals("افتتاح جسر جديد يربط ضفتي النهر بعد عامين من العمل...", title.getText().toString());
        ImageView image = (ImageView) news.getChildAt(0).findViewById(R.id.main_item_img);
        idleUntil(() -> image.getDrawable() != null);
    }
}
