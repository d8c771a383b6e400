package selrovik.zaldetec.com.remote20.customviews

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.core.content.ContextCompat

import selrovik.zaldetec.com.remote20.R

/**
 * Implementation of a custom badge drawable.
 *
 * To set a notification, or use [CountBadge] or [TextNotificationBadge].
 *
 * The background color of the badge can be set with the color defined in colors.xml
 * and the text size with the dimension defined in dimens.xml
 * */
abstract class BadgeDrawable(val context: Context) : Drawable() {

    protected var mText: String = ""
    protected var mWillDraw: Boolean = false
    protected val mTxtRect: Rect = Rect()
    protected var mBadgePaint: Paint = Paint()
    protected var mTextPaint: Paint = Paint()

    /**
     * Text is white and centred horizontally on the x given to drawText, so subclasses pass the
     * badge centre as x.
     */
    init {
        val textSize = context.resources.getDimension(R.dimen.badge_count_textsize)
        mBadgePaint.color = ContextCompat.getColor(context.applicationContext, R.color.badge_background_color)
        mBadgePaint.isAntiAlias = true
        mBadgePaint.style = Paint.Style.FILL
        mTextPaint.color = Color.WHITE
        mTextPaint.typeface = Typeface.DEFAULT
        mTextPaint.textSize = textSize
        mTextPaint.isAntiAlias = true
        mTextPaint.textAlign = Paint.Align.CENTER
    }

    /**
     * Any text other than "0" makes the badge visible, including an empty string; subclasses skip
     * drawing while mWillDraw is false.
     */
    fun setText(count: String) {
        mText = count
        mWillDraw = !count.equals("0", true);
        invalidateSelf()
    }

    /**
     * Alpha is ignored; the paints keep the colours set in init.
     */
    override fun setAlpha(alpha: Int) {
        // do nothing
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int {
        // The badge covers only part of its bounds, so no single opacity is reported.
        return PixelFormat.UNKNOWN
    }
}
