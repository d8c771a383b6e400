package selrovik.zaldetec.com.remote20.customviews

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.RectF

import kotlin.math.max

/**
 * Implementation of a custom badge drawable.
 *
 * Set the text value using setText().
 *
 * The background color of the badge can be set with the color defined in colors.xml
 * and the text size with the dimension defined in dimens.xml
 * */
class TextNotificationBadge(context: Context) : BadgeDrawable(context) {

    override fun setColorFilter(colorFilter: ColorFilter?) {
        TODO("not implemented")
    }

    override fun draw(canvas: Canvas) {
        if(!mWillDraw) {
            return
        }

        val bounds = bounds
        val width = bounds.right - bounds.left
        val height = bounds.bottom - bounds.top
        //Meça o texto antes de usar a sua altura
        mTextPaint.getTextBounds(mText, 0, mText.length, mTxtRect)
        val badgeHeight = mTxtRect.bottom - mTxtRect.top
        val padding = 5f
        // Example: 90x60 bounds gives radius 90/3 = 30 (integer division), so the badge's top-left
        // is (64, 25).
        val radius = max(width, height) / 3
        val centerX = width - radius - 1 + padding
        val centerY = radius - padding

        // The rectangle runs from that corner to 5 px short of the right edge and is as tall as
        // the measured text.
        mBadgeRectF.top = centerY
        mBadgeRectF.left = centerX
        mBadgeRectF.right = (bounds.right - padding)
        mBadgeRectF.bottom = centerY + badgeHeight
        //Desenhe a contagem de notificações de retângulo arredondado
        canvas.drawRoundRect(mBadgeRectF, 5f, 5f, mBadgePaint)

        // The baseline is the rectangle's vertical midpoint.
        val textY = centerY + badgeHeight / 2f

        // Desenhe a contagem de notificações
        if (mText.length > 4) {
            canvas.drawText("---", centerX + padding, textY, mTextPaint)
        } else {
            canvas.drawText(mText, centerX + padding, textY, mTextPaint)
        }
    }

    val mBadgeRectF: RectF = RectF()
}
