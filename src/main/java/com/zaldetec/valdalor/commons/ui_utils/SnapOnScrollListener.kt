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

/**
 * Tells [onSnapPositionChangeListener] when the position the [snapHelper] snaps to changes, while
 * scrolling or once scrolling stops, as [behavior] says.
 */
class SnapOnScrollListener(
    private val snapHelper: SnapHelper,
    var behavior: Behavior = Behavior.NOTIFY_ON_SCROLL,
    var onSnapPositionChangeListener: OnSnapPositionChangeListener? = null
) : RecyclerView.OnScrollListener() {

    enum class Behavior {
        NOTIFY_ON_SCROLL,
        NOTIFY_ON_SCROLL_STATE_IDLE
    }

    private var snapPosition = RecyclerView.NO_POSITION

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL) maybeNotifySnapPositionChange(recyclerView)
    }

    override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
        if (behavior == Behavior.NOTIFY_ON_SCROLL_STATE_IDLE && newState == RecyclerView.SCROLL_STATE_IDLE) {
            maybeNotifySnapPositionChange(recyclerView)
        }
    }

    private fun maybeNotifySnapPositionChange(recyclerView: RecyclerView) {
        val position = snapHelper.getSnapPosition(recyclerView)
        if (position != RecyclerView.NO_POSITION && position != snapPosition) {
            onSnapPositionChangeListener?.onSnapPositionChange(position)
            snapPosition = position
        }
    }
}
