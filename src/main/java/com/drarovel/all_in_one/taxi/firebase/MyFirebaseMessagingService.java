/*
 * Receives Firebase data messages, turns each into an in-app event and, where its type calls for
 * it, a system notification that opens a matching screen. The JSON under the "body" data key is
 * parsed once into ModelNewNoti to read the segment type, title and message, then parsed again
 * into the class for that segment before the notification type is switched on. The message and
 * title fields hold the last parsed values and are read by every branch of the same call. Results
 * go two ways: EventBus posts for open screens to react to, and generateNotification for the tray,
 * which is often gated on a logged-in session. Any failure while parsing or dispatching is logged
 * and the message is dropped.
 */
package com.drarovel.all_in_one.taxi.firebase;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;

import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.NotificationClass;
import com.drarovel.all_in_one.common.food_grocery.data.local.OrderNotification;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManSpecificTripDetails;
import com.drarovel.all_in_one.multiService.events.EventNotification;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.multiService.utils.DrarovelLog;
import com.drarovel.all_in_one.multiService.utils.OneSignalServiceClass;
import com.drarovel.all_in_one.multiService.utils.SessionManager;
import com.drarovel.all_in_one.multiService.utils.SingletonGson;
import com.drarovel.all_in_one.taxi.activities.ChatActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.drarovel.all_in_one.taxi.utils.Constants;
import com.drarovel.all_in_one.taxi.utils.NotificationClassForTaxi;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Log tag passed to DrarovelLog; onMessageReceived only writes to the log.
     */
    private String TAG = "FirebaseServiceClass";
    /**
     * Message text from the latest parsed payload, overwritten on every call of onMessageReceived
     * before any branch reads it.
     */
    String message;
    /**
     * Title from the latest parsed payload; only the EventNotification posts read it.
     */
    String title;



    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        super.onMessageReceived(remoteMessage);
        Log.d("***Message1", "From: " + remoteMessage.getData());
        Log.e("title", "Message Notification title: " + remoteMessage.getData().get("title"));
        Log.e("message", "Message Notification message: " + remoteMessage.getData().get("body"));

        try {
            // A missing "body" key becomes the text "null", which Gson parses to a null object, so
            // the next line throws and the outer catch logs it. The same happens for a null
            // segment type at the equals checks below.
            ModelNewNoti modelNewNoti = SingletonGson.getInstance().fromJson("" + remoteMessage.getData().get("body"), ModelNewNoti.class);
            message = modelNewNoti.getMessage();
            title = modelNewNoti.getTitle();
            // Casting the millisecond clock to int keeps only its low 32 bits, so the value can be
            // negative; it is only passed along in OrderNotification posts.
            int notificationId = (int) System.currentTimeMillis();
            if (modelNewNoti.getSegment_type().equals("TAXI")) {
                NotificationClassForTaxi notificationClass = SingletonGson.getInstance().fromJson("" + remoteMessage.getData().get("body"), NotificationClassForTaxi.class);
                DrarovelLog.logD("" + TAG, "RECEIVED_RESPONSE--> " + notificationClass.getNotification_type());
                // Posts the raw JSON text first, then a typed EventNotification, so subscribers
                // can listen for either form.
                EventBus.getDefault().post("" + remoteMessage.getData().get("body"));
                EventBus.getDefault().post(new EventNotification("" + title, "" + message, "" + remoteMessage.getData().get("body"), "" + notificationClass.getNotification_type()));
                // A notification type that no case matches still gets both EventBus posts but no
                // system notification.
                switch (notificationClass.getNotification_type()) {
                    case "ACCEPT_BOOKING":
                    case "ARRIVED_AT_PICKUP":
                    case "RIDE_START":
                    case "END_RIDE":
                        // While the flag is set, these four ride-state updates reach the app only
                        // through EventBus and no tray entry is posted.
                        if (!Constants.IS_TRACING_ACTIVITY_OPEN) {
                            if (new SessionManager(this).isLoggedIn()) {
                                generateNotification(getString(R.string.app_name) + "", message + "", new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID", "" + notificationClass.getSegment_data().getBooking_id()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            }
                        }
                        break;
                    case "CANCEL_RIDE":

                        // Clears every shown notification before posting the cancellation; any
                        // failure is ignored so the cancel notice is still posted.
                        try {
                            OneSignalServiceClass.cancelAllNotification(getApplicationContext());
                        } catch (Exception e) {

                        }
                        if (!Constants.IS_TRACING_ACTIVITY_OPEN) {
                            if (new SessionManager(this).isLoggedIn()) {
                                generateNotification(getString(R.string.app_name) + "", message, new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID", "" + notificationClass.getSegment_data().getBooking_id()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            }
                        }
                        break;
                    // Unlike the four ride-state cases, this one is not held back while the flag
                    // is set, only by the login check.
                    case "REACH_AT_DROP":
                        if (new SessionManager(this).isLoggedIn()) {
                            generateNotification(getString(R.string.app_name) + "", message, new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID", "" + notificationClass.getSegment_data().getBooking_id()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }
                        break;
                    case "PROMOTION_NOTIFICATION":
                        if (new SessionManager(this).isLoggedIn()) {
                            generateNotification(getString(R.string.app_name) + "", message, new Intent(this, NotificationActivity.class));
                        }
                        break;
                    case "CHAT":
                        if (new SessionManager(this).isLoggedIn()) {
                            // For chat the text shown is the chat message from segment_data, not
                            // the top-level message, and the sender name goes into the DRIVER_NAME
                            // extra.
                            generateNotification(getString(R.string.app_name) + "", notificationClass.getSegment_data().getMessage(), new Intent(this, ChatActivity.class).putExtra("DRIVER_NAME", "" + notificationClass.getSegment_data().getUsername()).putExtra("BOOKING_ID", "" + notificationClass.getSegment_data().getBooking_id()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }
                        break;
                    case "WALLET_UPDATE":
                        // Wallet updates are posted without a login check and with no launch
                        // flags.
                        generateNotification(getString(R.string.app_name) + "", message, new Intent(this, WalletActivity.class));
                        break;
                }
            }
            else if (modelNewNoti.getSegment_type().equals("NOTIFICATION")) {
                NotificationClass notificationClass = SingletonGson.getInstance().fromJson("" + remoteMessage.getData().get("body"), NotificationClass.class);
                EventBus.getDefault().post(new EventNotification("" + title, "" + message, "" + remoteMessage.getData().get("body"), "" + notificationClass.getNotification_type()));
                if (notificationClass.getNotification_type().equals("PROMOTION_NOTIFICATION")) {
                    generateNotification(getString(R.string.app_name) + "", message, new Intent(this, MultiHomeScreenActivity.class).putExtra("notification", true).putExtra("segment_type", modelNewNoti.getSegment_type()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            } else if (modelNewNoti.getSegment_type().equals("WALLET_UPDATE")) {
                generateNotification(getString(R.string.app_name) + "", message, new Intent(this, WalletActivity.class));
            } else if (modelNewNoti.getSegment_type().equals("DROP_CHANGED")) {
                NotificationClassForTaxi notificationClass = SingletonGson.getInstance().fromJson("" + remoteMessage.getData().get("body"), NotificationClassForTaxi.class);
                DrarovelLog.logD("" + TAG, "RECEIVED_RESPONSE--> " + notificationClass.getNotification_type());
                EventBus.getDefault().post("" + remoteMessage.getData().get("body"));
                EventBus.getDefault().post(new EventNotification("" + title, "" + message, "" + remoteMessage.getData().get("body"), "" + notificationClass.getNotification_type()));
                if (new SessionManager(this).isLoggedIn()) {
                    generateNotification(getString(R.string.app_name) + "", message, new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID", "" + notificationClass.getSegment_data().getBooking_id()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                }
            } else if (modelNewNoti.getSegment_type().equals("DELIVERY")) {
                NotificationClassForTaxi notificationClass = SingletonGson.getInstance().fromJson("" + remoteMessage.getData().get("body"), NotificationClassForTaxi.class);
                DrarovelLog.logD("" + TAG, "RECEIVED_RESPONSE--> " + notificationClass.getNotification_type());
                EventBus.getDefault().post("" + remoteMessage.getData().get("body"));
                EventBus.getDefault().post(new EventNotification("" + title, "" + message, "" + remoteMessage.getData().get("body"), "" + notificationClass.getNotification_type()));
                switch (notificationClass.getNotification_type()) {
                    case "ACCEPT_BOOKING":
                    case "ARRIVED_AT_PICKUP":
                    case "RIDE_START":
                    case "END_RIDE":
                        if (!Constants.IS_TRACING_ACTIVITY_OPEN) {
                            if (new SessionManager(this).isLoggedIn()) {
                                generateNotification(getString(R.string.app_name) + "", message, new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID", "" + notificationClass.getSegment_data().getBooking_id()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            }
                        }
                        break;

                    case "REACH_AT_DROP":
                        if (new SessionManager(this).isLoggedIn()) {
                            generateNotification(getString(R.string.app_name) + "", message, new Intent(this, TrackingActivity.class).putExtra("BOOKING_ID", "" + notificationClass.getSegment_data().getBooking_id()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }
                        break;
                    case "CHAT":
                        if (new SessionManager(this).isLoggedIn()) {
                            generateNotification(getString(R.string.app_name) + "", notificationClass.getSegment_data().getMessage(), new Intent(this, ChatActivity.class).putExtra("DRIVER_NAME", "" + notificationClass.getSegment_data().getUsername()).putExtra("BOOKING_ID", "" + notificationClass.getSegment_data().getBooking_id()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }
                        break;

                    case "WALLET_UPDATE":
                        generateNotification(getString(R.string.app_name) + "", message, new Intent(this, WalletActivity.class));
                        break;
                }
            } else {
                // Every other segment type is read as a NotificationClass; the checks below run in
                // order, so a sub group of 2 wins over the FOOD check.
                NotificationClass notificationClass = SingletonGson.getInstance().fromJson("" + remoteMessage.getData().get("body"), NotificationClass.class);
                DrarovelLog.logD("" + TAG, "RECEIVED_RESPONSE--> " + notificationClass.getSegment_type() + " " + notificationClass.getSegment_data().getType());

                // The sub group is a boxed value, so the null check has to come first; comparing a
                // null with 2 would throw while unboxing.
                if (notificationClass.getSegment_sub_group()!=null && notificationClass.getSegment_sub_group() == 2) {
                    EventBus.getDefault().post(new OrderNotification(notificationClass.getSegment_data().getOrder_id(), notificationId));
                    // Here order_status is passed as the String from segment_data, while the FOOD
                    // branch passes it as an int, so a screen reading the extra gets a different
                    // type depending on the branch.
                    generateNotification(notificationClass.getSegment_type() + "", message, new Intent(this, MultiHomeScreenActivity.class).putExtra("notification", true).putExtra("segment_type", notificationClass.getSegment_type()).putExtra("type", notificationClass.getSegment_data().getType()).putExtra("order_status", notificationClass.getSegment_data().getOrder_status()).putExtra("order_id", notificationClass.getSegment_data().getOrder_id()).putExtra("delivered", notificationClass.getSegment_data().isOrder_delivered()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else if (notificationClass.getSegment_type().equals("FOOD")) {
                    EventBus.getDefault().post(new OrderNotification(notificationClass.getSegment_data().getOrder_id(), notificationId));
                    // Integer.parseInt turns an order status such as "3" into 3; a non-numeric
                    // status throws, the outer catch logs it, and no notification is posted.
                    generateNotification(notificationClass.getSegment_type() + "", message, new Intent(this, MultiHomeScreenActivity.class).putExtra("notification", true).putExtra("segment_type", notificationClass.getSegment_type()).putExtra("delivered", notificationClass.getSegment_data().isOrder_delivered()).putExtra("order_status", Integer.parseInt(notificationClass.getSegment_data().getOrder_status())).putExtra("order_id", notificationClass.getSegment_data().getOrder_id()).putExtra("type", notificationClass.getSegment_data().getType()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                } else {
                    // Only segment group 2 is handled; any other group gets no event and no
                    // notification.
                    if (notificationClass.getSegment_group_id() == 2) {
                        if (notificationClass.getNotification_type().equals("ORDER_OTP")) {
                            // The parsed NotificationClass itself is posted, not an
                            // EventNotification wrapper.
                            EventBus.getDefault().post(notificationClass);
                            generateNotification(notificationClass.getSegment_type()+"", message, new Intent(this, HandyManSpecificTripDetails.class).putExtra("order_id", notificationClass.getSegment_data().getOrder_id()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }else if (notificationClass.getNotification_type().equals("PENDING_PAYMENT")){
                            EventBus.getDefault().post(notificationClass);
                            generateNotification(notificationClass.getSegment_type()+"", message, new Intent(this, HandyManSpecificTripDetails.class).putExtra("order_id", notificationClass.getSegment_data().getOrder_id()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        } else {
                            // Other group-2 types open the home screen with the order details as
                            // extras, like the sub-group branch above.
                            EventBus.getDefault().post(notificationClass);
                            generateNotification(notificationClass.getSegment_type()+"", message, new Intent(this, MultiHomeScreenActivity.class).putExtra("notification", true).putExtra("segment_type", notificationClass.getSegment_type()).putExtra("type", notificationClass.getSegment_data().getType()).putExtra("order_status", notificationClass.getSegment_data().getOrder_status()).putExtra("order_id", notificationClass.getSegment_data().getOrder_id()).putExtra("delivered", notificationClass.getSegment_data().isOrder_delivered()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP));
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Catches JSON, null and number-format failures from every branch; nothing is shown to
            // the user.
            DrarovelLog.logE("" + TAG, "Exception caught while parsing " + e.getMessage());
        }
    }

    /**
     * Builds and posts one tray notification whose tap launches the given intent, with separate
     * paths for devices below Android 5.0 and newer ones.
     */
    private void generateNotification(String title, String messageBody, Intent intent) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            // Request code 0 with FLAG_UPDATE_CURRENT means a later notification whose intent
            // matches an earlier one replaces that PendingIntent's extras instead of creating a
            // new PendingIntent.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT);


            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.app_logo);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.app_logo)
                    .setLargeIcon(icon)
                    .setContentTitle(title)
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setVibrate(new long[]{500, 500, 500, 500, 500, 500, 500, 500, 500})
                    .setContentIntent(pendingIntent);

            // Id 0 is used for every post, so each new notification replaces the one already shown
            // instead of stacking.
            notificationManager.notify(0, notificationBuilder.build());
        } else {

            // Stays null below Android 8.0, where channels do not exist; the same version check
            // guards its use below.
            NotificationChannel notificationChannel = null;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                notificationChannel = new NotificationChannel("my_channel_01", "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT);
            }

            NotificationManager notificationManager =
                    (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel that already exists does not reset the user's settings, so
                // calling this on every message does no harm.
                notificationManager.createNotificationChannel(notificationChannel);
            }
            // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and later; this branch
            // covers every device from 5.0 up.
            PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);


            Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            Bitmap icon = BitmapFactory.decodeResource(this.getResources(), R.drawable.app_logo);
            // On Android 8.0 and later, the channel's importance controls sound and vibration, and
            // the sound and pattern set on the builder apply only to older releases.
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                    .setSmallIcon(R.drawable.app_logo)
                    .setLargeIcon(icon)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(messageBody)
                    .setAutoCancel(true)
                    .setSound(defaultSoundUri)
                    .setVibrate(new long[]{500, 500, 500, 500, 500, 500, 500, 500, 500})
                    .setContentIntent(pendingIntent)
                    .setChannelId("my_channel_01");

            // Uses the same fixed id 0, so only the latest notification from this service stays
            // visible.
            notificationManager.notify(0, notificationBuilder.build());
        }
    }

    @Override
    public void onNewToken(@NonNull String token) {
    }
}
