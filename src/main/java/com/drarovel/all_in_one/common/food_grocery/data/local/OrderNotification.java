package com.drarovel.all_in_one.common.food_grocery.data.local;

/**
 * EventBus event: a push about an order arrived.
 */
public class OrderNotification {
    public final int orderId;
    public final int notificationId;

    public OrderNotification(int orderId, int notificationId) {
        this.orderId = orderId;
        this.notificationId = notificationId;
    }
}
