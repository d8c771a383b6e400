package it.valsavik.vision.barcodereaderlibrary.ui.camera

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.View

/**
 * Drawn over the camera preview: each graphic (a tracked code's box) maps preview coordinates to
 * the view's through the camera's preview size.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** One item drawn on the overlay. */
    abstract class Graphic(protected val overlay: GraphicOverlay) {
        abstract fun draw(canvas: Canvas)

        /** A horizontal preview coordinate in view pixels. */
        fun translateX(x: Float) = x * overlay.widthScaleFactor

        /** A vertical preview coordinate in view pixels. */
        fun translateY(y: Float) = y * overlay.heightScaleFactor
    }

    private val graphics = mutableListOf<Graphic>()
    private var previewWidth = 0
    private var previewHeight = 0
    internal var widthScaleFactor = 1f
        private set
    internal var heightScaleFactor = 1f
        private set

    fun add(graphic: Graphic) {
        synchronized(graphics) { graphics.add(graphic) }
        postInvalidate()
    }

    fun remove(graphic: Graphic) {
        synchronized(graphics) { graphics.remove(graphic) }
        postInvalidate()
    }

    fun clear() {
        synchronized(graphics) { graphics.clear() }
        postInvalidate()
    }

    /** The preview size the graphics' coordinates refer to. */
    fun setCameraInfo(previewWidth: Int, previewHeight: Int) {
        this.previewWidth = previewWidth
        this.previewHeight = previewHeight
        postInvalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (previewWidth != 0 && previewHeight != 0) {
            widthScaleFactor = width.toFloat() / previewWidth
            heightScaleFactor = height.toFloat() / previewHeight
        }
        synchronized(graphics) { graphics.forEach { it.draw(canvas) } }
    }
}
