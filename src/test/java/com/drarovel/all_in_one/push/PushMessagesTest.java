/*
 * Feeds push messages straight to the messaging service that the manifest registers, and checks
 * the notification it posts, the EventBus event it sends, and the screen that the notification's
 * tap opens. push() clears the notifications, delivers one data message whose "body" is a JSON
 * payload, and returns the notification with id 0, or null if none was posted. tap() sends the
 * contentIntent and checks that the Intent it starts names the expected activity and that this
 * activity resolves in the manifest. Tests that need a signed-in user call logIn first. Both
 * subscriber methods collect events into the same list, in the order they arrive.
 */
package com.drarovel.all_in_one.push;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.drarovel.all_in_one.Backend;
import com.drarovel.all_in_one.R;
import com.drarovel.all_in_one.common.food_grocery.data.local.OrderNotification;
import com.drarovel.all_in_one.handyman.handyman_ui.HandyManSpecificTripDetails;
import com.drarovel.all_in_one.multiService.events.EventNotification;
import com.drarovel.all_in_one.multiService.ui.MultiHomeScreenActivity;
import com.drarovel.all_in_one.multiService.ui.setting.NotificationActivity;
import com.drarovel.all_in_one.taxi.activities.ChatActivity;
import com.drarovel.all_in_one.taxi.activities.TrackingActivity;
import com.drarovel.all_in_one.taxi.activities.WalletActivity;
import com.drarovel.all_in_one.taxi.firebase.MyFirebaseMessagingService;
import com.google.firebase.FirebaseApp;
import com.google.firebase.messaging.RemoteMessage;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/** A push message handed to the app's messaging service shows its notification and its tap opens the screen. */
@RunWith(RobolectricTestRunner.class)
public class PushMessagesTest {

    /**
     * The Robolectric application shared by the service, the notification manager and the Intents
     * checked here.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Collects both kinds of EventBus event in the order they arrive, so a test can check how many
     * were posted and what they held.
     */
    private final List<Object> events = new ArrayList<>();
    private MyFirebaseMessagingService service;

    @Before
    public void setUp() {
        // Firebase must be initialised before the messaging service is set up.
        FirebaseApp.initializeApp(app);
        // the service the host delivers MESSAGING_EVENT to is the one the manifest registers
        String registered = app.getPackageManager().resolveService(
                new Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.getPackageName()), 0).serviceInfo.name;
        // Ensures the test drives the same service class that the manifest registers for
        // MESSAGING_EVENT.
        assertEquals(MyFirebaseMessagingService.class.getName(), registered);
        service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // Registers this test as a subscriber so that the events the service posts land in the
        // events list.
        EventBus.getDefault().register(this);
    }

    @After
    public void tearDown() {
        // Without unregistering, this instance would stay on the default bus and receive events
        // posted by later tests.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe
    public void onEvent(EventNotification event) {
        events.add(event);
    }

    @Subscribe
    public void onEvent(OrderNotification event) {
        events.add(event);
    }

    private Notification push(String body) {
        // Clearing first means a null result shows that this message posted nothing, and not that
        // an earlier message was missed.
        nm().cancelAll();
        service.onMessageReceived(new RemoteMessage.Builder("1@fcm.googleapis.com")
                .addData("title", "t").addData("body", body).build());
        // Looks up the notification with id 0; a message the service decides not to show leaves
        // this null.
        return shadowOf(nm()).getNotification(0);
    }

    private NotificationManager nm() {
        return (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /** Taps the notification: the Intent its PendingIntent starts, checked to be a registered screen. */
    private Intent tap(Notification n, Class<?> screen) throws Exception {
        assertEquals(app.getString(R.string.app_name), shadowOf(n).getContentTitle().toString());
        // In addition to this check, the tap must open an activity that is declared in the
        // manifest.
        assertTrue(n.contentIntent.isImmutable()); // target SDK 34: one of IMMUTABLE/MUTABLE or getActivity throws
        n.contentIntent.send();
        // The PendingIntent starts its activity through the application, so the started Intent is
        // read from the application's shadow.
        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(screen.getName(), started.getComponent().getClassName());
        assertTrue(app.getPackageManager().resolveActivity(started, 0) != null);
        return started;
    }

    /**
     * Reads the text the opened screen shows in push_text, which reflects the extras that screen
     * received.
     */
    private static String shown(ActivityController<?> screen) {
        return ((TextView) screen.get().findViewById(R.id.push_text)).getText().toString();
    }

    /**
     * A fresh backend followed by a sign-in gives a logged-in session for ride, chat and
     * notification-list pushes.
     */
    private void logIn() throws Exception {
        Backend.restart();
        Backend.signIn(app);
    }

    @Test
    public void taxiRidePushOpensTrackingAndIsQuietWhileTrackingIsOpen() throws Exception {
        logIn();
        Notification n = push("{\"segment_type\":\"TAXI\",\"message\":\"Driver accepted\",\"notification_type\":\"ACCEPT_BOOKING\",\"segment_data\":{\"booking_id\":41}}");
        assertEquals("Driver accepted", shadowOf(n).getContentText().toString());
        // The service also posts an EventNotification that carries the push's notification_type.
        assertEquals("ACCEPT_BOOKING", ((EventNotification) events.get(0)).notificationType);
        Intent open = tap(n, TrackingActivity.class);
        // The numeric booking_id 41 in the payload arrives as the String extra "41".
        assertEquals("41", open.getStringExtra("BOOKING_ID"));

        ActivityController<TrackingActivity> tracking = Robolectric.buildActivity(TrackingActivity.class, open).setup();
        assertEquals("Booking #41", shown(tracking));
        // While TrackingActivity is open, ARRIVED_AT_PICKUP posts no notification but still sends
        // an event, so two events have been received by now.
        assertNull(push("{\"segment_type\":\"TAXI\",\"message\":\"Driver arrived\",\"notification_type\":\"ARRIVED_AT_PICKUP\",\"segment_data\":{\"booking_id\":41}}"));
        assertEquals(2, events.size());
        // REACH_AT_DROP is still shown while tracking is open, so only some ride types are
        // silenced.
        assertEquals("At your drop", shadowOf(push("{\"segment_type\":\"TAXI\",\"message\":\"At your drop\",\"notification_type\":\"REACH_AT_DROP\",\"segment_data\":{\"booking_id\":41}}")).getContentText().toString());
        // Closes the tracking screen at the end of the test.
        tracking.pause().stop().destroy();
    }

    @Test
    public void chatPushShowsTheChatTextAndOpensTheChat() throws Exception {
        logIn();
        Notification n = push("{\"segment_type\":\"DELIVERY\",\"message\":\"New message\",\"notification_type\":\"CHAT\",\"segment_data\":{\"booking_id\":\"7\",\"message\":\"I am outside\",\"username\":\"Ravi\"}}");
        // For CHAT the notification shows the chat text from segment_data, not the top-level
        // "message".
        assertEquals("I am outside", shadowOf(n).getContentText().toString());
        Intent open = tap(n, ChatActivity.class);
        assertEquals("Ravi\nBooking #7", shown(Robolectric.buildActivity(ChatActivity.class, open).setup()));
    }

    @Test
    public void ridePushesNeedALogin() throws Exception {
        // Without a login the ride push shows nothing, but its event is still posted: one event
        // and no notification.
        assertNull(push("{\"segment_type\":\"TAXI\",\"message\":\"Driver accepted\",\"notification_type\":\"ACCEPT_BOOKING\",\"segment_data\":{\"booking_id\":41}}"));
        assertEquals(1, events.size());
    }

    @Test
    public void walletPushOpensTheWalletWithoutALogin() throws Exception {
        // This test calls no logIn, so a wallet update shows and opens the wallet without a
        // signed-in user.
        tap(push("{\"segment_type\":\"WALLET_UPDATE\",\"message\":\"Wallet credited\"}"), WalletActivity.class);
    }

    @Test
    public void promotionPushesOpenNotificationsOrTheHome() throws Exception {
        // Without a login, a promotion opens the home with the notification flag and the segment
        // type as extras.
        Intent home = tap(push("{\"segment_type\":\"NOTIFICATION\",\"message\":\"50% off\",\"notification_type\":\"PROMOTION_NOTIFICATION\"}"), MultiHomeScreenActivity.class);
        assertTrue(home.getBooleanExtra("notification", false));
        assertEquals("NOTIFICATION", home.getStringExtra("segment_type"));
        logIn();
        // After login, a promotion under TAXI opens the notification list instead of the home.
        Intent list = tap(push("{\"segment_type\":\"TAXI\",\"message\":\"50% off\",\"notification_type\":\"PROMOTION_NOTIFICATION\",\"segment_data\":{}}"), NotificationActivity.class);
        assertEquals("Notifications", shown(Robolectric.buildActivity(NotificationActivity.class, list).setup()));
    }

    @Test
    public void foodOrderPushOpensTheHomeWithTheOrder() throws Exception {
        // No login here; the food push still shows, and its OrderNotification event carries the
        // order id 88.
        Notification n = push("{\"segment_type\":\"FOOD\",\"message\":\"Order on the way\",\"segment_group_id\":1,\"segment_data\":{\"type\":\"2\",\"order_id\":88,\"order_status\":\"3\",\"order_delivered\":false}}");
        assertEquals(88, ((OrderNotification) events.get(0)).orderId);
        Intent home = tap(n, MultiHomeScreenActivity.class);
        assertEquals(88, home.getIntExtra("order_id", 0));
        // The String "3" from order_status arrives as the int extra 3, while type stays the String
        // "2".
        assertEquals(3, home.getIntExtra("order_status", 0));
        assertEquals("2", home.getStringExtra("type"));
    }

    @Test
    public void foodOrderPushOpensTheHomeWithTheFoodOrdersShown() throws Exception {
        logIn();
        Intent open = tap(push("{\"segment_type\":\"FOOD\",\"message\":\"Order on the way\",\"segment_group_id\":1,\"segment_data\":{\"type\":\"2\",\"order_id\":502,\"order_status\":\"3\",\"order_delivered\":false}}"), MultiHomeScreenActivity.class);
        View home = Robolectric.buildActivity(MultiHomeScreenActivity.class, open).setup().get().getWindow().getDecorView();
        ArrayList<View> found = new ArrayList<>();
        // findViewsWithText adds to the list on each try, so the wait ends once any view shows "On
        // the way" after the home's orders load.
        Backend.waitFor(() -> {
            home.findViewsWithText(found, "On the way", View.FIND_VIEWS_WITH_TEXT);
            return !found.isEmpty();
        });
    }

    @Test
    public void handymanOtpPushOpensTheBooking() throws Exception {
        // The handyman OTP push shows and opens the booking without a login.
        Notification n = push("{\"segment_type\":\"HANDYMAN\",\"message\":\"Your OTP is 1234\",\"notification_type\":\"ORDER_OTP\",\"segment_group_id\":2,\"segment_data\":{\"order_id\":15}}");
        Intent open = tap(n, HandyManSpecificTripDetails.class);
        assertEquals("Order #15", shown(Robolectric.buildActivity(HandyManSpecificTripDetails.class, open).setup()));
    }

    @Test
    public void messageWithoutSegmentTypeShowsAndPostsNothing() {
        // A payload without segment_type produces neither a notification nor an event.
        assertNull(push("{\"message\":\"Hello\"}"));
        assertTrue(events.isEmpty());
    }
}
