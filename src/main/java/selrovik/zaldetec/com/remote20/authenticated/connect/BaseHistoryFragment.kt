/*
 * Provides an abstract fragment that shows a date-range picker calendar, which opens and closes
 * with a floating action button animation. The button first travels along a curved path to the
 * bottom centre of the main content; when it arrives, a circular reveal opens the card holding the
 * calendar. Closing runs these two animations in reverse. Taps on day cells change the shared
 * startDate and endDate. Each change redraws the calendar and calls bindSummaryViews; the results
 * button calls showResults, and subclasses implement both. setupCalendarParams must run before
 * onViewCreated, because setupViews reads dayOffset when it sets up the months.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Build
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewAnimationUtils
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.kizitonwose.calendarview.CalendarView
import com.kizitonwose.calendarview.model.CalendarDay
import com.kizitonwose.calendarview.model.CalendarMonth
import com.kizitonwose.calendarview.model.DayOwner
import com.kizitonwose.calendarview.ui.DayBinder
import com.kizitonwose.calendarview.ui.MonthHeaderFooterBinder
import com.kizitonwose.calendarview.ui.ViewContainer
import com.kizitonwose.calendarview.utils.yearMonth
import com.zaldetec.valdalor.commons.invisible
import com.zaldetec.valdalor.commons.show
import java.util.Date
import java.util.GregorianCalendar
import java.util.Locale
import org.threeten.bp.DayOfWeek
import org.threeten.bp.LocalDate
import org.threeten.bp.LocalDateTime
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.WeekFields
import selrovik.zaldetec.com.remote20.R
import kotlin.math.hypot

abstract class BaseHistoryFragment : Fragment() {

    /**
     * Number of days back from today that may be selected; it drives startMonth, rangeStartDate
     * and the default startDate.
     */
    protected var dayOffset = 30
    /**
     * Fixed when the fragment is constructed, so the selectable range ends on that day even if the
     * fragment stays open past midnight.
     */
    protected val rangeDateEnd = LocalDate.now()
    protected val endMonth = rangeDateEnd.yearMonth
    /**
     * Recomputed on every read so that a later change to dayOffset through setupCalendarParams is
     * picked up.
     */
    protected val startMonth get() = LocalDate.now().minusDays(dayOffset.toLong()).yearMonth
    protected val rangeStartDate get() = rangeDateEnd.minusDays(dayOffset.toLong())
    /**
     * The current selection; a null endDate with a non-null startDate means a single day is picked
     * and the range is still open.
     */
    protected var startDate: LocalDate? = LocalDate.now().minusDays(dayOffset.toLong())
    protected var endDate: LocalDate? = LocalDate.now()
    protected var callback: (() -> Unit)? = null
    /**
     * Makes sure the corner radii of the two shared end-cap drawables are computed only once.
     */
    protected var radiusUpdated = false
    /**
     * Lazy because requireContext is only valid once the fragment is attached; every start cell
     * shares this one drawable instance.
     */
    protected val startBackground by lazy {
        requireContext().getDrawableCompat(R.drawable.continuous_selected_bg_start) as GradientDrawable
    }

    protected val endBackground by lazy {
        requireContext().getDrawableCompat(R.drawable.continuous_selected_bg_end) as GradientDrawable
    }
    protected var mExpanded: Boolean = false
    protected var mFirstStart: Boolean = true
    protected lateinit var mFab: FloatingActionButton
    var mFabStartX: Float = 0f
    var mFabStartY: Float = 0f
    var mEndx: Float = 0f
    var mEndy: Float = 0f
    protected val startDateFormatter = DateTimeFormatter.ofPattern("d MMM")
    protected val endDateFormatter = DateTimeFormatter.ofPattern("d MMM yyyy")

    /**
     * Resets startDate to the new offset but leaves endDate unchanged. Call it before the view is
     * created, or the calendar keeps its old month range.
     */
    fun setupCalendarParams(dayOffset: Int) {
        this.dayOffset = dayOffset
        startDate = LocalDate.now().minusDays(dayOffset.toLong())
    }

    protected fun setupViews(view: View) {
        val calendar = view.findViewById<CalendarView>(R.id.calendar)
        val resultsBtn = view.findViewById<MaterialButton>(R.id.results)
        val closeBtn = view.findViewById<AppCompatImageButton>(R.id.close_btn)
        mFab = view.findViewById(R.id.fab)
        // Opening path: flipping mExpanded to true makes the path animation move the FAB outward,
        // and its end listener then reveals the card.
        mFab.setOnClickListener {
            mExpanded = !mExpanded
            createPathAnimation(view)
            callback?.invoke()
        }
        // Toggles back to collapsed and plays the closing reveal, whose end listener sends the FAB
        // back; showResults lets the subclass act on the chosen range.
        resultsBtn.setOnClickListener {
            mExpanded = !mExpanded
            mFirstStart = false
            setupDateLL(view)
            showResults()
        }
        closeBtn.setOnClickListener {
            mExpanded = !mExpanded
            setupDateLL(view)
            callback?.invoke()
        }

        // mapping the weekdays from the locale
        val daysOfWeek = daysOfWeekFromLocale()
        val legendLayout = view.findViewById<ViewGroup>(R.id.legendLayout)
        // The legend must have only TextView children and no more than seven of them, since each
        // index looks up one weekday; for example, MONDAY becomes "Mon".
        legendLayout.children.forEachIndexed { index, container ->
            (container as TextView).apply {
                text = daysOfWeek[index].name.take(3).lowercase().capitalize()
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f) // updating size
            }
        }
        // The first weekday given to the calendar must match the legend order, or the column
        // headings would not line up with the days.
        calendar.setup(startMonth, endMonth, daysOfWeek.first())
        calendar.scrollToMonth(startMonth)

        // Local class so its click handler can read and write the fragment's selection fields and
        // reach the calendar for a redraw.
        class DayViewContainer(view: View) : ViewContainer(view) {
            lateinit var day: CalendarDay
            val textView = view.findViewById<TextView>(R.id.dayText)
            val roundBgView = view.findViewById<View>(R.id.roundBgView)

            init {
                view.setOnClickListener {
                    // Days that belong to the previous or next month ignore taps.
                    if (day.owner == DayOwner.THIS_MONTH) {
                        val date = day.date
                        if (startDate != null) {
                            // In-range tap that starts a new selection: it lies before the current
                            // start, or a full range already exists. With start on the 5th and no
                            // end, a tap on the 3rd moves the start to the 3rd. Once the end is
                            // set to the 10th, a tap on the 12th makes the 12th the new start and
                            // clears the end.
                            if (date >= rangeStartDate && date <= rangeDateEnd && (date < startDate || endDate != null)) {
                                startDate = date
                                endDate = null // Clear the end date as we start a new selection
                            } else if (date <= rangeDateEnd && date >= rangeStartDate) {
                                endDate = date // This is the final selection date
                            } else {
                                startDate = null // Clear the start date and selection
                                endDate = null
                            }
                        } else {
                            // No start date yet, so this day becomes the start.
                            if (date >= rangeStartDate && date <= rangeDateEnd) {
                                startDate = date
                            }
                        }
                        // Forces all visible cells to rebind so that the start, middle and end
                        // backgrounds are repainted.
                        calendar.notifyCalendarChanged()
                        // Update summary view to reflect selected date.
                        bindSummaryViews()
                    }
                }
            }
        }

        calendar.dayBinder = object : DayBinder<DayViewContainer> {
            override fun create(view: View) = DayViewContainer(view)
            override fun bind(container: DayViewContainer, day: CalendarDay) {
                // The container keeps the day so its click listener knows which date was tapped.
                container.day = day
                val textView = container.textView
                val roundBgView = container.roundBgView

                // Cells are recycled, so text, background and the round indicator are cleared
                // before each bind.
                textView.text = null
                textView.background = null
                roundBgView.invisible()
                if (day.owner == DayOwner.THIS_MONTH) {
                    textView.text = day.day.toString()
                    if (day.date < rangeStartDate || day.date > rangeDateEnd) {
                        textView.setTextColorRes(R.color.gray_400)
                    } else if (day.date <= rangeDateEnd) {
                        when {
                            // A start day with no end yet gets a full circle rather than a
                            // half-rounded cap.
                            startDate == day.date && endDate == null -> {
                                textView.setTextColorRes(R.color.white)
                                roundBgView.show()
                                roundBgView.setBackgroundResource(R.drawable.circle_indicator)
                            }
                            // Branch order matters: the start and end checks come before the
                            // middle-of-range check, so the end caps are never overwritten by the
                            // plain band.
                            day.date == startDate -> {
                                textView.setTextColorRes(R.color.black)
                                updateDrawableRadius(textView)
                                textView.background = startBackground
                            }
                            startDate != null && endDate != null && (day.date > startDate && day.date < endDate) -> {
                                textView.setTextColorRes(R.color.white)
                                textView.setBackgroundResource(R.drawable.continuous_selected_bg_middle)
                            }
                            day.date == endDate -> {
                                textView.setTextColorRes(R.color.white)
                                updateDrawableRadius(textView)
                                textView.background = endBackground
                            }
                            // Marks the earliest selectable day with a ring when it is not part of
                            // the selection.
                            day.date == rangeStartDate -> {
                                textView.setTextColorRes(R.color.gray_800)
                                roundBgView.show()
                                roundBgView.setBackgroundResource(R.drawable.circle_fg)
                            }
                            else -> textView.setTextColorRes(R.color.gray_200)
                        }
                    } else if (day.date == rangeStartDate) {
                        textView.setTextColorRes(R.color.gray_800)
                        roundBgView.show()
                        roundBgView.setBackgroundResource(R.drawable.circle_fg)
                    }
                } else {
                    // This part adds the 'continuous' selection background to in and out when the
                    // selection does not start or end with the current month.
                    val startDate = startDate
                    val end = endDate
                    if (startDate != null && end != null) {
                        // Comparisons here use only the month number. A leading out-day is banded
                        // when the range starts in its month and ends later; a trailing out-day is
                        // banded when the range ends in its month and started earlier.
                        if (day.owner == DayOwner.PREVIOUS_MONTH && startDate.monthValue == day.date.monthValue && end.monthValue != day.date.monthValue) {
                            textView.setBackgroundResource(R.drawable.continuous_selected_bg_middle)
                        } else if (day.owner == DayOwner.NEXT_MONTH && startDate.monthValue != day.date.monthValue && end.monthValue == day.date.monthValue) {
                            textView.setBackgroundResource(R.drawable.continuous_selected_bg_middle)
                        } else if (startDate < day.date && end > day.date && startDate.monthValue != day.date.monthValue && end.monthValue != day.date.monthValue) {
                            textView.setBackgroundResource(R.drawable.continuous_selected_bg_middle)
                        }
                    }
                }
            }
        }

        class MonthViewContainer(view: View) : ViewContainer(view) {
            val textView = view.findViewById<TextView>(R.id.headerText)
        }

        calendar.monthHeaderBinder = object : MonthHeaderFooterBinder<MonthViewContainer> {
            override fun create(view: View) = MonthViewContainer(view)
            // Shows the month name with its first letter capitalised, followed by the year.
            override fun bind(container: MonthViewContainer, month: CalendarMonth) {
                container.textView.text =
                    "${month.yearMonth.month.name.lowercase().capitalize()} ${month.year}"
            }
        }

        bindSummaryViews()
    }

    /**
     * The radius is half the first measured text height, so the caps look round. Because both
     * drawables are shared, one update applies to every start and end cell.
     */
    private fun updateDrawableRadius(textView: TextView) {
        if (radiusUpdated) {
            return
        }
        radiusUpdated = true
        val radius = (textView.height / 2).toFloat()
        startBackground.setCornerRadius(topLeft = radius, bottomLeft = radius)
        endBackground.setCornerRadius(topRight = radius, bottomRight = radius)
    }

    protected fun setupAnimation(view: View) {
        // Posted so that it runs after layout, when the FAB and card widths and heights are no
        // longer zero.
        view.post {
            view.findViewById<View>(R.id.main_content).let {
                view.findViewById<MaterialCardView>(R.id.card).let { cardView ->
                    val fabLargerSide: Int = maxOf(mFab.width, mFab.height)
                    mFabStartX = mFab.x
                    mFabStartY = mFab.y
                    // Centres the FAB horizontally using its larger side. For example, with a
                    // content width of 1080 and a FAB of 168, mEndx is 456.
                    mEndx = (it.width - fabLargerSide) / 2f
                    // Puts the FAB at the vertical centre of the card, which is taken as sitting
                    // at the bottom of main_content.
                    mEndy = it.height - cardView.height / 2f
                }
            }
        }
    }


    /**
     * Runs a circular reveal on the card, opening it when mExpanded is true and closing it
     * otherwise. The FAB is hidden while the reveal plays.
     */
    fun setupDateLL(view: View) {

        view.findViewById<MaterialCardView>(R.id.card).let {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val cx: Int = it.width / 2
                val cy: Int = it.height / 2
                // Half the card's diagonal, so the circle just covers the corners; a card of 800
                // by 600 gives centre (400, 300) and radius 500.
                val initialRadius = hypot(cx.toDouble(), cy.toDouble()).toFloat()
                if (!mExpanded) {
                    ViewAnimationUtils.createCircularReveal(
                        it,
                        cx,
                        cy,
                        initialRadius,
                        0f
                    ).apply {
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator?) {
                                super.onAnimationStart(animation)
                                mFab.hide()
                            }

                            // After the card shrinks away it is made invisible, and the FAB flies
                            // back. mExpanded is false at this point, so the path end listener
                            // does not reveal the card again.
                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                                mFab.show()
                                it.visibility = View.INVISIBLE
                                createPathAnimation(view)
                            }
                        })
                    }.start()

                } else {
                    ViewAnimationUtils.createCircularReveal(
                        it,
                        cx,
                        cy,
                        0f,
                        initialRadius
                    ).apply {
                        addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationStart(animation: Animator?) {
                                super.onAnimationStart(animation)
                                mFab.hide()
                                it.show()
                            }

                            override fun onAnimationEnd(animation: Animator?) {
                                super.onAnimationEnd(animation)
                                mFab.show()
                            }
                        })
                    }.start()
                }
            } else {
                it.show()
            }

        }

    }

    protected fun createPathAnimation(view: View) {
        var fabX = 0f
        var fabY = 0f
        var destinationX = 0f
        var destinationY = 0f

        view.findViewById<View>(R.id.main_content).let { ll ->
            var controllXAnchorPoint = 0F
            var controllYAnchorPoint = 0F
            var controllXDestinationPoint = 0F
            var controllYDestinationPoint = 0F
            val finalWidth = ll.width
            val finalHeight = ll.height
            // The two control points are fixed fractions of main_content. For a 1000 by 2000 area
            // they are (600, 1800) and (420, 1920), which bends the curve down toward the bottom.
            val x = finalWidth * 0.42F
            val y = finalHeight * 0.96F
            controllXAnchorPoint = finalWidth * 0.6F
            controllYAnchorPoint = finalHeight * 0.9F
            controllXDestinationPoint = x
            controllYDestinationPoint = y
            if (mExpanded) {
                fabX = mFabStartX
                fabY = mFabStartY
                destinationX = mEndx
                destinationY = mEndy
            } else {
                fabX = mEndx
                fabY = mEndy
                destinationX = mFabStartX
                destinationY = mFabStartY
                val xa = controllXAnchorPoint
                controllXAnchorPoint = controllXDestinationPoint
                controllXDestinationPoint = xa
                val ya = controllYAnchorPoint
                controllYAnchorPoint = controllYDestinationPoint
                controllYDestinationPoint = ya
            }
            val path = Path().apply {
                moveTo(fabX, fabY)      // FAB
                cubicTo(
                    controllXAnchorPoint,
                    controllYAnchorPoint,
                    controllXDestinationPoint,
                    controllYDestinationPoint,
                    destinationX,
                    destinationY
                )
            }

            // Animates the View.X and View.Y properties together along the path's coordinates over
            // 666 ms.
            ObjectAnimator.ofFloat(mFab, View.X, View.Y, path).apply {
                interpolator = AccelerateDecelerateInterpolator()
                duration = 666

                addListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator?) {
                        super.onAnimationEnd(animation)
                        // Only the outward trip opens the card; the return trip ends without
                        // further action.
                        if (mExpanded) {
                            setupDateLL(view)
                        }
                    }
                })
            }.start()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews(view)
        setupAnimation(view)
    }

    abstract fun bindSummaryViews()
    abstract fun showResults()
}

/**
 * Gives all seven weekdays in order, starting with the first day of the week for the default
 * locale.
 */
fun daysOfWeekFromLocale(): Array<DayOfWeek> {
    val weekFields = WeekFields.of(Locale.getDefault())

    val firstDayOfWeek = weekFields.firstDayOfWeek
    var daysOfWeek = DayOfWeek.values()

    // Order `daysOfWeek` array so that firstDayOfWeek is at index 0.
    // Only necessary if firstDayOfWeek is not DayOfWeek.MONDAY which has ordinal 0.
    if (firstDayOfWeek != DayOfWeek.MONDAY) {
        // DayOfWeek ordinals start at MONDAY with 0. For a Sunday-first locale, the ordinal is 6,
        // so rhs is [SUNDAY] and lhs is MONDAY through SATURDAY, and joining them puts Sunday
        // first.
        val rhs = daysOfWeek.sliceArray(firstDayOfWeek.ordinal..daysOfWeek.indices.last)
        val lhs = daysOfWeek.sliceArray(0 until firstDayOfWeek.ordinal)
        daysOfWeek = rhs + lhs
    }
    return daysOfWeek
}

/**
 * Returns null when the resource cannot be resolved; callers that cast the result to
 * GradientDrawable depend on the resource being a shape drawable.
 */
fun Context.getDrawableCompat(@DrawableRes drawable: Int): Drawable? = ContextCompat.getDrawable(this, drawable)

fun Context.getColorCompat(@ColorRes color: Int) = ContextCompat.getColor(this, color)

fun TextView.setTextColorRes(color: Int) {
    setTextColor(context.getColorCompat(color))
}

/**
 * cornerRadii takes eight values as x and y pairs for the top-left, top-right, bottom-right and
 * bottom-left corners. Each corner gets the same x and y, which makes it circular, and any corner
 * not given is square.
 */
fun GradientDrawable.setCornerRadius(
        topLeft: Float = 0f, topRight: Float = 0f,
        bottomRight: Float = 0f, bottomLeft: Float = 0f) {
    this.cornerRadii = arrayOf(
            topLeft, topLeft,
            topRight, topRight,
            bottomRight, bottomRight,
            bottomLeft, bottomLeft
    ).toFloatArray()
}

/**
 * GregorianCalendar months start at 0, hence the minus one. The time is fixed at 23:59:00 in the
 * default time zone, which marks the end of that day.
 */
fun LocalDate.asDate(): Date = GregorianCalendar(
            year,
            monthValue - 1,
            dayOfMonth,
            23,
            59,
            0
        ).time

/**
 * Keeps the hour, minute and second, but fractions of a second are not carried over; the default
 * time zone applies.
 */
fun LocalDateTime.asDate(): Date = GregorianCalendar(
        year, monthValue -1, dayOfMonth, hour, minute, second
    ).time
