/*
 * Turns a click on a view into a call on a shared Listener, passing along the integer id this
 * instance was built with.
 */
package com.valdalor.winterservice.generated.callback;

@SuppressWarnings("all")
public final class OnClickListener implements android.view.View.OnClickListener {
  final Listener mListener;

  final int mSourceId;

  public OnClickListener(Listener listener, int sourceId) {
    this.mListener = listener;
    this.mSourceId = sourceId;
  }

  @Override
  public void onClick(android.view.View view) {
    // The listener gets the id as well as the view, so one Listener can handle several sources and
    // tell them apart.
    this.mListener._internalCallbackOnClick(this.mSourceId, view);
  }

  @SuppressWarnings("unchecked")
  public interface Listener {
    void _internalCallbackOnClick(int sourceId , android.view.View view);
  }
}
