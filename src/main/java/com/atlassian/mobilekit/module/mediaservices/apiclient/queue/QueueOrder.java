package com.atlassian.mobilekit.module.mediaservices.apiclient.queue;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out increasing order numbers, so items keep the order in which they were queued.
 */
class QueueOrder {
    private static final QueueOrder INSTANCE = new QueueOrder();

    private final AtomicInteger orderNumber = new AtomicInteger();

    static QueueOrder getInstance() {
        return INSTANCE;
    }

    int getOrderNumber() {
        return orderNumber.getAndIncrement();
    }
}
