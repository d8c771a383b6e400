package com.zaldetec.valdalor.commons.definitions.protocols;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Notifications a client receives, by service: each subscribed table turns a frame's payload into its
 * notification, which goes to every listener of that service.
 */
public class NotificationRepository {

    public interface NotificationTable {
        /**
         * @param code    the notification code, the payload's first byte
         * @param payload the rest of the payload: the notification's fields
         * @return the notification, or null for a code the table does not know
         */
        ProtocolObj.ProtocolNotification lookForNotification(byte code, byte[] payload);

        byte service();
    }

    public interface NotificationListener {
        void onNewNotification(ProtocolObj.ProtocolNotification notification);
    }

    private static class Subscription {
        final NotificationListener listener;
        final NotificationTable table;

        Subscription(NotificationListener listener, NotificationTable table) {
            this.listener = listener;
            this.table = table;
        }
    }

    private final Map<Byte, List<Subscription>> subscriptions = new HashMap<>();

    public synchronized void subscribe(NotificationListener listener, NotificationTable table, byte service) {
        List<Subscription> list = subscriptions.get(service);
        if (list == null) subscriptions.put(service, list = new ArrayList<>());
        list.add(new Subscription(listener, table));
    }

    /** Removes every subscription of the listener to the service. */
    public synchronized void unsubscribe(NotificationListener listener, byte service) {
        List<Subscription> list = subscriptions.get(service);
        if (list == null) return;
        for (int i = list.size() - 1; i >= 0; i--)
            if (list.get(i).listener == listener) list.remove(i);
        if (list.isEmpty()) subscriptions.remove(service);
    }

    public synchronized void clear() {
        subscriptions.clear();
    }

    /**
     * @param frame SEQ | SRV | PAYLOAD | CRC, as the client received it. A payload that its table cannot
     *              decode is dropped.
     */
    public void processNotification(byte[] frame) {
        if (frame == null || frame.length < 4) return;
        byte service = frame[1];
        byte code = frame[2];
        byte[] payload = Arrays.copyOfRange(frame, 3, frame.length - 1);
        List<Subscription> list;
        synchronized (this) {
            List<Subscription> subscribed = subscriptions.get(service);
            if (subscribed == null) return;
            list = new ArrayList<>(subscribed);
        }
        for (Subscription s : list) {
            ProtocolObj.ProtocolNotification notification;
            try {
                notification = s.table.lookForNotification(code, payload);
            } catch (Exception e) {
                e.printStackTrace();
                continue;
            }
            if (notification != null) s.listener.onNewNotification(notification);
        }
    }
}
