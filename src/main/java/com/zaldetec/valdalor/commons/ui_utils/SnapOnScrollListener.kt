package com.zaldetec.valdalor.commons.ui_utils

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper

/**
 * Returns the layout position of the view the helper would snap to.
 */
fun SnapHelper.getSnapPosition(recyclerView: RecyclerView): Int {
    // Without a layout manager or a snap view there is no position, so NO_POSITION is returned.
    val layoutManager = recyclerView.layoutManager ?: return RecyclerView.NO_POSITION
    val snapView = findSnapView(layoutManager) ?: return RecyclerView.NO_POSITION
    return layoutManager.getPosition(snapView)
}

/**
 * Attaches [snapHelper] to this [RecyclerView] and adds a [SnapOnScrollListener] that reports snap position
 * changes to [onSnapPositionChangeListener].
 *
 * @param behavior determines the moment of callback's call
 *
 * @param onSnapPositionChangeListener listener that's called when snap position is changed in [RecyclerView].
 */

fun RecyclerView.attachSnapHelperWithListener(
    snapHelper: SnapHelper,
    behavior: SnapOnScrollListener.Behavior =
        SnapOnScrollListener.Behavior.NOTIFY_ON_SCROLL,
    onSnapPositionChangeListener: OnSnapPositionChangeListener
) {
    snapHelper.attachToRecyclerView(this)
    val snapOnScrollListener = SnapOnScrollListener(
        snapHelper,
        behavior,
        onSnapPositionChangeListener
    )
    // The listener uses the same helper that was just attached.
    addOnScrollListener(snapOnScrollListener)
}
