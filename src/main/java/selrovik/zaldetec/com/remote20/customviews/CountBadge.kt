package selrovik.zaldetec.com.remote20.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter

import kotlin.math.min

/**
 * Implementation of a custom badge drawable.
 *
 * Set the count string value using setCoutn().
 *
 * The background color of the badge can be set with the color defined in colors.xml
 * and the text size with the dimension defined in dimens.xml
 * */
class CountBadge(context: Context) : BadgeDrawable(context) {

    override fun setColorFilter(colorFilter: ColorFilter?) {
        TODO("not implemented")
    }

    fun setCoutn(count: String) {
        setText(count)
    }

    override fun draw(canvas: Canvas) {
        if(!mWillDraw) {
            return
        }
        val bounds = bounds
        val width = bounds.right - bounds.left
        val height = bounds.bottom - bounds.top
        // Example: 100x80 bounds gives radius 80/2/2 = 20 (integer division), centre (84, 15).
        val radius = (min(width, height) / 2 / 2).toFloat()
        val padding = 5
        val centerX = width - radius - 1 + padding
        val centerY = radius - padding

        // Raio do circulo
        if (mText.length <= 2) { //adjust padding of circle
            canvas.drawCircle(centerX, centerY, radius + 0.5f + padding, mBadgePaint)
        } else {
            canvas.drawCircle(centerX, centerY, radius + 1.5f + padding, mBadgePaint)
        }
        //Desenhe o texto de notificação
        mTextPaint.getTextBounds(mText, 0, mText.length, mTxtRect)
        val textHeight = (mTxtRect.bottom - mTxtRect.top).toFloat()
        // Adding half the measured text height to the centre places the baseline so the glyphs sit
        // vertically centred.
        val textY = centerY + textHeight / 2f

        // Desenhe a contagem de notificações
        if (mText.length > 2) {
            canvas.drawText("99+", centerX, textY, mTextPaint);
        } else {
            canvas.drawText(mText, centerX, textY, mTextPaint);
        }
    }
}
