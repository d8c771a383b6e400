package selrovik.zaldetec.com.remote20.team.helpers

import android.graphics.Color

/**
 * Hands each team member's heatmap its own colour, in turn from a fixed set: two entries, a faint
 * and a full one, matching MapLayer's two gradient start points.
 */
object MapGradientProvider {

    private val colors = intArrayOf(Color.GREEN, Color.BLUE, Color.RED, Color.MAGENTA, Color.CYAN, Color.YELLOW)
    private var next = 0

    fun provideMapGradientColors(): IntArray {
        val color = colors[next++ % colors.size]
        return intArrayOf(Color.argb(64, Color.red(color), Color.green(color), Color.blue(color)), color)
    }
}
