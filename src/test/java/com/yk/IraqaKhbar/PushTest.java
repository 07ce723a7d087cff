package com.yk.IraqaKhbar;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNotificationManager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class PushTest {
    private final ShadowNotificationManager notifications = shadowOf((NotificationManager)
            RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE));

    private static void receive(Bundle message) {
        Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(new RemoteMessage(message));
    }

    private static String opens(Notification notification) {
        return shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName();
    }

    @Test
    public void dataMessageOffersTheArticle() {
        Bundle data = new Bundle();
        data.putString("setTitle", "خبر ثان");
        data.putString("setContent", "<p>نص الخبر</p>");
        data.putString("setImg", "http://127.0.0.1:8080/img/blue.png");
        receive(data);

        Notification notification = notifications.getNotification(1);
        assertEquals("خبر ثان", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals(MainActivity.class.getName(), opens(notification));
        assertEquals("قراءة تكملة الخبر ", notification.actions[0].title.toString());
        Intent read = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals("http://127.0.0.1:8080/img/blue.png", read.getStringExtra("img"));

        Main2Activity article = Robolectric.buildActivity(Main2Activity.class, read).setup().get();
        assertEquals("خبر ثان", ((TextView) article.findViewById(R.id.main2_tx)).getText().toString());
        assertNull(notifications.getNotification(1));
    }

    @Test
    public void notificationMessagePostsTheBriefAndEmptyOneNothing() {
        receive(new Bundle());
        assertEquals(0, notifications.size());

        Bundle message = new Bundle();
        message.putString("gcm.n.e", "1");
        message.putString("gcm.n.body", "خبر عاجل");
        receive(message);
        Notification notification = notifications.getNotification(0);
        assertEquals("موجز الاخبار :: عاجل ", notification.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        assertEquals("خبر عاجل", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        assertEquals(MainActivity.class.getName(), opens(notification));
        assertEquals(1, notifications.size());
    }
}
