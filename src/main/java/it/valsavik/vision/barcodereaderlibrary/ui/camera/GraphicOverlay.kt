package it.valsavik.vision.barcodereaderlibrary.ui.camera

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Drawn over the camera preview; it keeps the camera's preview size, which the drawn coordinates
 * refer to.
 */
class GraphicOverlay(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    private var previewWidth = 0
    private var previewHeight = 0

    /** Clears what the overlay shows. */
    fun clear() {
        postInvalidate()
    }

    /** The preview size the drawn coordinates refer to. */
    fun setCameraInfo(previewWidth: Int, previewHeight: Int) {
        this.previewWidth = previewWidth
        this.previewHeight = previewHeight
        postInvalidate()
    }
}
