/*
 * Installs a scroll listener on a RecyclerView that moves the content of ParallaxViewHolder items
 * by how far the current page has been scrolled horizontally. A listener passed in is removed
 * first, so callers should keep the returned listener and pass it back on the next call to avoid
 * stacking listeners.
 */
package com.zaldetec.valdalor.commons.base

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun RecyclerView.setupParallaxScrollListener(scrollListener: RecyclerView.OnScrollListener?): RecyclerView.OnScrollListener {

    scrollListener?.let {
        this.removeOnScrollListener(it)
    }

    val listener = object : RecyclerView.OnScrollListener() {

        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {


            // Only linear layout managers can report first and last visible positions, so any
            // other layout manager turns the listener into a no-op.
            var layoutManager = layoutManager as? LinearLayoutManager ?: return

            // Fraction of the current page that has been scrolled past
            val mScrollOffset = (recyclerView.computeHorizontalScrollOffset() % measuredWidth)
            val factor = mScrollOffset.toFloat() / measuredWidth

            // Example: width 1000 and scroll offset 2300 give a remainder of 300 and a factor of
            // 0.3, so the first visible holder gets -0.3 and the next one gets 0.7.
            val currentFirstVisible = layoutManager.findFirstVisibleItemPosition()
            val currentVH = findViewHolderForAdapterPosition(currentFirstVisible) as ParallaxViewHolder?
            currentVH?.setOffset(-factor)


            val currentLastVisible = layoutManager.findLastVisibleItemPosition()
            // When one page fills the view there is no second holder to move.
            if (currentFirstVisible == currentLastVisible)
                return

            val nextVH = findViewHolderForAdapterPosition(currentLastVisible) as ParallaxViewHolder?
            nextVH?.setOffset(1 - factor)
        }
    }
    addOnScrollListener(listener)
    return listener
}
