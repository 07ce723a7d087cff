package com.yk.IraqaKhbar;

import android.content.Intent;
import android.view.View;
import android.webkit.WebSettings.TextSize;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import static com.yk.IraqaKhbar.NewsServerRunner.idleUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class Main2ActivityTest {
    private Main2Activity activity;
    private WebView web;

    @Before
    public void openArticle() throws Exception {
        NewsServerRunner.start();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Main2Activity.class)
                .putExtra("txt", "<b>عنوان الخبر</b>")
                .putExtra("web", "<p>نص الخبر كاملا</p>")
                .putExtra("img", "http://127.0.0.1:8080/img/red.png");
        activity = Robolectric.buildActivity(Main2Activity.class, intent).setup().get();
        web = (WebView) activity.findViewById(R.id.main2_web);
    }

    @Test
    public void showsTheArticle() throws Exception {
        assertEquals("عنوان الخبر", ((TextView) activity.findViewById(R.id.main2_tx)).getText().toString());
        String page = shadowOf(web).getLastLoadDataWithBaseURL().data;
        assertTrue(page, page.contains("<body dir=\"rtl\"") && page.contains("<p>نص الخبر كاملا</p>"));
        ImageView image = (ImageView) activity.findViewById(R.id.main2_img);
        idleUntil(() -> image.getDrawable() != null);
    }

    @Test
    public void sizeButtonsStepThroughFiveSizesAndStopAtTheEnds() {
        assertEquals(TextSize.NORMAL, web.getSettings().getTextSize());
        TextSize[] up = {TextSize.LARGER, TextSize.LARGEST, TextSize.LARGEST};
        for (TextSize size : up) {
            button(R.string.larger).performClick();
            assertEquals(size, web.getSettings().getTextSize());
        }
        assertEquals("هذا اكبر حجم الخط", ShadowToast.getTextOfLatestToast());
        TextSize[] down = {TextSize.LARGER, TextSize.NORMAL, TextSize.SMALLER, TextSize.SMALLEST, TextSize.SMALLEST};
        for (TextSize size : down) {
            button(R.string.smaller).performClick();
            assertEquals(size, web.getSettings().getTextSize());
        }
        assertEquals("هذا أصغر حجم الخط", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void shareSendsTitleAndTextAndBackCloses() {
        button(R.string.share).performClick();
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        String text = send.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text, text.startsWith("عنوان الخبر") && text.contains("نص الخبر كاملا"));

        button(R.string.back).performClick();
        assertTrue(activity.isFinishing());
    }

    private View button(int word) {
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, activity.getString(word), View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }
}
