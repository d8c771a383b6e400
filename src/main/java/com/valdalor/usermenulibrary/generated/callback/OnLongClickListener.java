/*
 * Turns a View long click into a call on a shared Listener, tagged with the source id given at
 * construction. The listener's boolean result is returned as the long-click result, which tells
 * the view whether the event was consumed.
 */
package com.valdalor.usermenulibrary.generated.callback;

import android.view.View;

// callback class
public final class OnLongClickListener implements android.view.View.OnLongClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnLongClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public boolean onLongClick(View v) {
        return mListener._internalCallbackOnLongClick(mSourceId, v);
    }
    public interface Listener {
        boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0);
    }
}
