/*
 * Turns a View click into a call on a shared Listener. The call carries the integer source id
 * fixed at construction, so one listener can tell which bound handler fired.
 */
package com.valdalor.usermenulibrary.generated.callback;

import android.view.View;

// callback class
public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener;
    final int mSourceId;
    public OnClickListener(Listener listener, int sourceId) {
        this.mListener = listener;
        this.mSourceId = sourceId;
    }
    @Override
    public void onClick(View callbackArg_0) {
        mListener._internalCallbackOnClick(mSourceId, callbackArg_0);
        return;
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0);
    }
}
