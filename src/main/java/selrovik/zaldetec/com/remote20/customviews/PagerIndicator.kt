/*
 * Shows one dot character per ViewPager2 page, drawing the current page's dot larger and in a
 * selection color. Any change to the dot count or the current index rebuilds a SpannableString in
 * invalidateText and sets it as the view's text. setupWithViewPager reads both values from the
 * pager, then registers a callback that updates the index on each page selection.
 */
package selrovik.zaldetec.com.remote20.customviews

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView
import androidx.viewpager2.widget.ViewPager2

import selrovik.zaldetec.com.remote20.R

class PagerIndicator : AppCompatTextView {

    companion object {
        const val DEFAULT_TEXT_SIZE = 24f
    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        loadAttributes(context, attrs)
        setupView()
        invalidateText()
    }

    private var dotString: SpannableString? = null

    private var pager: ViewPager2? = null

    /**
     * Spans mark dots by character offset, so this symbol must be one character long for page N to
     * map to offset N.
     */
    private val DOT_SYMBOL = this.resources.getString(R.string.dot)
    private var _dotCount: Int = 0

    private var _selectionDotColor = Color.MAGENTA

    private var _dotDimension = DEFAULT_TEXT_SIZE

    private var _selectionDotDimension = _dotDimension * 1.6f

    /**
     * -1 means nothing is selected: isValid rejects it, so no dot is highlighted until a page
     * index is set.
     */
    private var currentPageIndex = -1

    private fun set_dotCount(value: Int) {
        _dotCount = value
        invalidateText()
    }

    fun setCurrentPageIndex(value: Int) {
        currentPageIndex = value
        invalidateText()
    }

    fun invalidateText() {
        val newString: SpannableString = if(_dotCount == 0)
            SpannableString("")
        else{
            val text = DOT_SYMBOL.repeat(_dotCount)


            val sText = SpannableString(text)
            sText.setSpan(ForegroundColorSpan(this.currentTextColor), 0, _dotCount -1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            if(currentPageIndex.isValid()){
                // The selected dot is scaled from the base text size, for example 24sp becomes
                // 36sp, and then recolored. The span covers only the one character at the page
                // index.
                sText.setSpan(RelativeSizeSpan(1.5f), currentPageIndex, currentPageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                sText.setSpan(ForegroundColorSpan(_selectionDotColor), currentPageIndex, currentPageIndex + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            sText
        }

        dotString = newString
        this.text = newString
        postInvalidate()
    }

    fun setupWithViewPager(pager: ViewPager2) {
        this.pager = pager
        val adapter = pager.adapter
        // The count is read only once, here. A pager with no adapter gives zero dots and an empty
        // text.
        set_dotCount(adapter?.itemCount ?: 0)
        setCurrentPageIndex(pager.currentItem)
        pager.registerOnPageChangeCallback(cb)

    }

    private fun setupView(){
        setTextSize(_dotDimension);
    }

    private fun loadAttributes(context: Context, attrs: AttributeSet?) {
        if(attrs == null)
            return

        val a = context.obtainStyledAttributes(attrs,  R.styleable.PagerIndicator, 0, 0);
        // This runs only when attributes are given, and then an unset attribute yields white. A
        // view built without attrs keeps the magenta initial value.
        _selectionDotColor = a.getColor(R.styleable.PagerIndicator_selectionDotColor, Color.WHITE)

        a.recycle()
    }

    private val cb = object : ViewPager2.OnPageChangeCallback() {

        // Calls setCurrentPageIndex with the new position, which rebuilds the dots.
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            setCurrentPageIndex(position)
            invalidateText()
        }
    }

}

/**
 * True for any non-negative index, so only the -1 sentinel is excluded.
 */
private fun Int.isValid():Boolean{
    return this >= 0
}
