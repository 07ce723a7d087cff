package com.yk.IraqaKhbar;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import static android.os.Looper.getMainLooper;
import static com.yk.IraqaKhbar.NewsServerRunner.count;
import static com.yk.IraqaKhbar.NewsServerRunner.idleUntil;
import static java.util.concurrent.TimeUnit.MILLISECONDS;
import static org.robolectric.Shadows.shadowOf;

/** Starts the app against the news server stand-in, prints the titles each list shows and saves the screens. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w400dp-h800dp")
public class StartApp {

    @Test
    public void start() throws Exception {
        NewsServerRunner.start();
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        int[] lists = {R.id.main_recycle_main, R.id.main_recycle_main1, R.id.main_recycle_main2, R.id.main_recycle_main3,
                R.id.main_recycle_main4, R.id.main_recycle_main5, R.id.main_recycle_main6, R.id.main_recycle_main7,
                R.id.fragment_news_recycler1};
        for (int id : lists) {
            RecyclerView list = (RecyclerView) activity.findViewById(id);
            idleUntil(() -> list.getChildCount() > 0);
            System.out.println(activity.getResources().getResourceEntryName(id) + ":");
            for (int i = 0; i < list.getChildCount(); i++) {
                View title = list.getChildAt(i).findViewById(id == R.id.fragment_news_recycler1 ? R.id.news_name : R.id.main_item_tx);
                System.out.println("  " + ((TextView) title).getText());
            }
        }
        save(activity, "target/home.png");
        ((ViewPager) activity.findViewById(R.id.pager)).setCurrentItem(1);
        save(activity, "target/tab1.png");
    }

    private static void save(MainActivity activity, String path) throws Exception {
        // Lets the images and the page change arrive
        for (int i = 0; i < 30; i++) {
            shadowOf(getMainLooper()).idleFor(100, MILLISECONDS);
            Thread.sleep(50);
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + path);
    }
}
