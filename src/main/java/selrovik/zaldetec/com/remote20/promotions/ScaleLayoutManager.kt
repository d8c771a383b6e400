package selrovik.zaldetec.com.remote20.promotions

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.abs

/**
 * This LinearLayoutManager scales the elements in horizontal scroll by their distance from the
 * center of the screen.
 * */

class ScaleLayoutManager(context: Context, orientation: Int = LinearLayoutManager.HORIZONTAL, reverse: Boolean = false,
                                    private var mShrinkAmount: Float = 0.15f, private var mShrinkDistance: Float = 0.9f): LinearLayoutManager(context,
    orientation,
    reverse) {

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {

        // Non-horizontal layouts report no horizontal scroll.
        return when(orientation){
            RecyclerView.HORIZONTAL -> {
                // Holds the distance super actually scrolled, which is returned.
                val orientation= super.scrollHorizontallyBy(dx, recycler, state)
                // Always have the center one view in its original size
                val midPoint= width / 2f
                val d1= midPoint * mShrinkDistance
                // Scale reached at distance d1 or more from the center
                val shrinkAmount= 1.0f - mShrinkAmount

                for (i in 0 until childCount) {

                    getChildAt(i)?.apply {
                        val childMidPoint =
                            (getDecoratedRight(this) + getDecoratedLeft(this)) / 2f
                        // Distance is capped at d1, so scale stays between 1 and 1 -
                        // mShrinkAmount.
                        val d = d1.coerceAtMost(abs(midPoint - childMidPoint))
                        // Shrink each view based on its distance from the center
                        val scale = (shrinkAmount - 1f) * (d - 0f) / (d1 - 0f) + 1f

                        scaleX = scale
                        scaleY = scale
                    }
                }

                orientation
            }

            else -> 0
        }
    }
}
