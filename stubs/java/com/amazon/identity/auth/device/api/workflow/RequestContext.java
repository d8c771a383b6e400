package com.amazon.identity.auth.device.api.workflow;

import android.content.Context;

import com.amazon.identity.auth.device.api.authorization.AuthorizeListener;
import com.amazon.identity.auth.device.api.authorization.AuthorizeResult;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for Login with Amazon (a sign-in service, not served here): the screen that starts an
 * authorization and hears its outcome through the listeners registered on it.
 */
public class RequestContext {
    private final List<AuthorizeListener> listeners = new ArrayList<>();

    private RequestContext() {
    }

    public static RequestContext create(Context context) {
        return new RequestContext();
    }

    public void registerListener(AuthorizeListener listener) {
        listeners.add(listener);
    }

    public void onResume() {
    }

    public void deliver(AuthorizeResult result) {
        for (AuthorizeListener listener : new ArrayList<>(listeners)) listener.onSuccess(result);
    }
}
