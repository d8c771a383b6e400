package com.google.firebase.functions;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Cloud Functions for Firebase (com.google.firebase:firebase-functions, not served
 * here): callable functions run in this process. A host deploys each one with {@link #register};
 * calling one that is not deployed fails with NOT_FOUND, as the service does.
 */
public class FirebaseFunctions {
    private static FirebaseFunctions instance;

    /** A deployed function: takes the call's data, returns the result's data. */
    public interface Handler {
        Object handle(Object data) throws Exception;
    }

    private final Map<String, Handler> deployed = new HashMap<>();

    public static synchronized FirebaseFunctions getInstance() {
        if (instance == null) instance = new FirebaseFunctions();
        return instance;
    }

    public synchronized void register(String name, Handler handler) {
        deployed.put(name, handler);
    }

    synchronized Handler find(String name) {
        return deployed.get(name);
    }

    public HttpsCallableReference getHttpsCallable(String name) {
        return new HttpsCallableReference(this, name);
    }
}
