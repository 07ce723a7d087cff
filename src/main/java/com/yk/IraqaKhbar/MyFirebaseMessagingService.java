/*
 * Turns incoming Firebase Cloud Messaging messages into notifications. A data payload's setTitle,
 * setContent and setImg values go to Notification1. It posts under id 1, with an action that opens
 * Main2Activity carrying them as "txt", "web" and "img", while tapping the notification body opens
 * MainActivity. A notification payload goes to sendNotification, which posts under id 0 with a
 * fixed title and opens MainActivity. The two checks are independent, so a message carrying both
 * payloads produces two notifications, and Main2Activity cancels id 1 when opened.
 */
package com.yk.IraqaKhbar;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";


    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, "From: " + remoteMessage.getFrom());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, "Message data payload: " + remoteMessage.getData());
            // A missing key yields null, which is passed on as a null title, text or image.
            Notification1(remoteMessage.getData().get("setTitle"), remoteMessage.getData().get("setContent"),remoteMessage.getData().get("setImg"));
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, "Message Notification Body: " + remoteMessage.getNotification().getBody());
            // Also runs when a data payload was handled above.
            sendNotification(remoteMessage.getNotification().getBody());

        }

    }

    private void sendNotification(String messageBody) {

        Intent intent=new Intent(this,MainActivity.class);
        // If MainActivity is already in the task, the activities above it are cleared rather than
        // a new copy being stacked.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);

        // FLAG_ONE_SHOT lets this PendingIntent be sent only once.
        PendingIntent pendingIntent=PendingIntent.getActivity(this ,0,intent,PendingIntent.FLAG_ONE_SHOT);

        Bitmap bitmap_icon= BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.logo);

        Uri defaultSoundUri= RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder=new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.logo)
                .setLargeIcon(bitmap_icon)
                .setContentTitle("موجز الاخبار :: عاجل ")
                .setContentText(messageBody)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager=(NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        // The fixed id 0 makes each new notification replace the previous one posted here.
        notificationManager.notify(0, notificationBuilder.build());
    }


    void Notification1(String txt, String web,String img)  {

        Intent i = new Intent(getApplicationContext(), Main2Activity.class);

        i.putExtra("txt", txt);
        i.putExtra("web",web  );
        i.putExtra("img", img);
        // Request code 222 with FLAG_UPDATE_CURRENT replaces the extras of an existing matching
        // PendingIntent. The action therefore opens the newest item, and earlier notifications'
        // actions also carry the new extras.
        PendingIntent pIntent = PendingIntent.getActivity(getApplicationContext(), 222, i, PendingIntent.FLAG_UPDATE_CURRENT);

        Intent intent_mainActivity = new Intent(getApplicationContext(),MainActivity.class);
        // A separate request code (100) keeps this body-tap intent distinct from the action's
        // intent.
        PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 100, intent_mainActivity, 0);

        Bitmap bitmap_icon= BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.logo);

        NotificationCompat.Builder builder = new NotificationCompat.Builder(getApplicationContext())
                .setSmallIcon(R.drawable.logoo)
                .setLargeIcon(bitmap_icon)
                .setContentTitle(txt)
                .setContentText(web).addAction(R.drawable.ic_action_name, "قراءة تكملة الخبر ",
                        pIntent);

        builder.setContentIntent(contentIntent);
        // Only the default sound is applied; vibration and lights are not requested.
        builder.setDefaults(Notification.DEFAULT_SOUND);
        builder.setAutoCancel(true);

        Notification not = builder.build();
        NotificationManager mm = (NotificationManager) getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);

        // Removes any earlier item's notification before the new one is posted under the same id
        // 1, the id Main2Activity cancels when opened.
        mm.cancel(1);
        mm.notify(1, not);

    }
}
