package com.drarovel.all_in_one.multiService.events;

/**
 * EventBus event: a push arrived; NotificationDATA is its raw "body" JSON.
 */
public class EventNotification {
    public final String title;
    public final String message;
    public final String NotificationDATA;
    public final String notificationType;

    public EventNotification(String title, String message, String NotificationDATA, String notificationType) {
        this.title = title;
        this.message = message;
        this.NotificationDATA = NotificationDATA;
        this.notificationType = notificationType;
    }
}
