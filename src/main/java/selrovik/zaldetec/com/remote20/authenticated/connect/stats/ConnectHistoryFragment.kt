package selrovik.zaldetec.com.remote20.authenticated.connect.stats

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.graphics.Color
import android.graphics.Path
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.formatter.IAxisValueFormatter
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.zaldetec.valdalor.commons.definitions.HistoryAndSummaryRecord
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.show
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.ConnectStatsHelper
import selrovik.zaldetec.com.remote20.databinding.HistoryLayoutBinding
import selrovik.zaldetec.com.remote20.ktx.updateAnimation

/**
 * Shows the history summaries as a bar chart with stats, and lets the user pick a date range.
 */
class ConnectHistoryFragment : Fragment() {

    private lateinit var binding: HistoryLayoutBinding
    /**
     * The view model is scoped to the parent fragment, so its state and events are shared with the
     * parent and outlive this fragment's view.
     */
    private val viewModel: ConnectHistoryViewModel by lazy {
        val parent = requireParentFragment()
            parent.getViewModel<ConnectHistoryViewModel>(owner = { ViewModelOwner.from(parent, parent) })
    }

    private var mStartX = 0f
    private var mStartY = 0f
    private var mEndx = 0f
    private var mEndy = 0f

    /**
     * Kept so onPause can cancel a run that is still in progress.
     */
    var mAnimation: ObjectAnimator? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = HistoryLayoutBinding.inflate(
        inflater,
        container,
        false
    ).run {
        //inflate databinding of history layout, setting the viewmodel...
        binding = this
        binding.viewModel = this@ConnectHistoryFragment.viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        root
    }

    private fun setupAnimation() {
        // Posting defers the reads until after layout, since the fab and main content report zero
        // width and height before they are measured.
        binding.root.post {
            //main content bounds give the end position of the fab
            val mainContent: ConstraintLayout = binding.mainContent
            //current fab
            val fab: FloatingActionButton = binding.fab
            //larger of fab width and height
            val maxDimension = fab.width.coerceAtLeast(fab.height)
            //fab start position
            mStartX = binding.fab.x
            mStartY = binding.fab.y
            // Centres the fab horizontally in the main content: a 1080 px wide content with a 168
            // px fab gives (1080 - 168) / 2 = 456. mEndy is half the content height, with no fab
            // size subtracted.
            mEndx = (mainContent.width - maxDimension) / 2f

            mEndy = mainContent.height / 2f
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        /**
         * setup observer for fab click
         */
        viewModel.showDateRangePicker.observe(viewLifecycleOwner, EventObserver {
            //because only this FAB in this fagment, we are sure event comes from Fab button click
            showPathAnimation(true)
        })

        // Only a finished expand (true) opens the picker. The collapse run after dismissal reports
        // false and is ignored.
        viewModel.animationDone.observe(viewLifecycleOwner, EventObserver {
            if (it) showDatePicker(viewModel.mDateFrom, viewModel.mDateTo)
        })

        //setup main center animation
        viewModel.isMainAnimationVisible.observe(viewLifecycleOwner) {
            // true starts the dashboard animation and anything else pauses it.
            when (it) {
                true ->     updateAnimation(
                    binding.mainAnimation,
                    R.raw.data_dashboard
                )
                else ->
                    binding.mainAnimation.pauseAnimation()
            }
        }

        /**
         * setup observer for summaries...
         */
        viewModel.summaries.observe(viewLifecycleOwner) {
            buildChart(it)
            buildStats(it) //TODO Create attached properties in model pojo, and turn stats into data binding
        }

        // Runs setupAnimation once the lifecycle is at least CREATED.
        lifecycleScope.launchWhenCreated { setupAnimation() }
    }

    /**
     * Show a [MaterialDatePicker] for the dates between [dateFrom] and [dateTo], to
     * select a date range
     */
    private fun showDatePicker(dateFrom: Long, dateTo: Long) =
        with(childFragmentManager) {
            // The tag check keeps a second picker from being stacked if the event is delivered
            // again while one is already showing.
            if (findFragmentByTag("dATEsELECTION") == null)
                MaterialDatePicker
                    .Builder
                    .dateRangePicker()
                    .setSelection(Pair(dateFrom, dateTo))
                    .setTitleText("Select Syslog Date Intervall")
                    .setCalendarConstraints(
                        CalendarConstraints.Builder().apply {
                            // Bounds the calendar's end at today, given in UTC milliseconds as the
                            // date picker expects.
                            setEnd(
                                MaterialDatePicker.todayInUtcMilliseconds()
                            )
                        }.build()
                    ).build()
                    .apply {
                        //show as dialog fragment on
                        addOnPositiveButtonClickListener { dates ->
                            viewModel.updateDatesRange(dates.first!!, dates.second!!)
                        }
                        // Runs on every close of the dialog, confirmed or not, so the fab always
                        // travels back to its starting spot.
                        addOnDismissListener {
                            showPathAnimation(false)
                        }
                    }
                    .show(this, "dATEsELECTION")
        }

    /**
     * Moves the FloatingActionButton between its initial position and the centre of the main
     * content along a curved path, thus adding a litle bit of as fancy animation to move between the
     * open and close states of the still non visible material date picker...
     */
    private fun showPathAnimation(expand: Boolean) {
        val mainContent: ConstraintLayout = binding.mainContent

        val wRoot = mainContent.width
        val hRoot = mainContent.height
        val endX: Float
        val endY: Float
        val startX: Float
        val startY: Float

        //check if open or close animation...
        val ctrlX1: Float
        val ctrlX2: Float
        val ctrlY1: Float
        val ctrlY2: Float

        // The collapse swaps start with end and the two control points, so the return path
        // retraces the same curve backwards.
        if (expand) {
            startX = mStartX
            startY = mStartY
            ctrlX1 = wRoot * .6f
            ctrlY1 = hRoot * .9f
            ctrlX2 = wRoot * .42f
            ctrlY2 = hRoot * .96f
            endX = mEndx
            endY = mEndy
        } else {
            startX = mEndx
            startY = mEndy
            ctrlX1 = wRoot * .42f
            ctrlY1 = hRoot * .96f
            ctrlX2 = wRoot * .6f
            ctrlY2 = hRoot * .9f
            endX = mStartX
            endY = mStartY
        }

        val path = Path().apply {
            moveTo(startX, startY)
            cubicTo(
                ctrlX1,
                ctrlY1,
                ctrlX2,
                ctrlY2,
                endX,
                endY
            )
        }

        // Animates View.X and View.Y together from the path's coordinates, so the fab's top-left
        // corner follows the curve.
        mAnimation = ObjectAnimator.ofFloat(binding.fab, View.X, View.Y, path).apply {
            interpolator = AccelerateDecelerateInterpolator()
            duration = 666
            addListener(object : AnimatorListenerAdapter() {

                // A cancel is followed by onAnimationEnd, so an interrupted expand still reports
                // setAnimationDone once, with its direction, and can open the picker.
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    viewModel.setAnimationDone(expand)
                }
            })
        }
        mAnimation!!.start()
    }

    /**
     * Cancelling here goes through the listener, so an expand cut short by a pause still reports
     * done.
     */
    override fun onPause() {
        //cancel any running animation before the fragment is paused
        if (mAnimation != null) mAnimation?.cancel()
        mAnimation = null
        super.onPause()
    }

    private fun buildStats(summaries: List<HistoryAndSummaryRecord>) {
        binding.stats = ConnectStatsHelper.getStats(
            summaries
        )
    }

    private fun setupXAxis(summaries: List<HistoryAndSummaryRecord>) {
        //setup chart
        val states = resources.getStringArray(R.array.robot_status)
        // Each x value is used as an index into summaries, and that record's state picks a label
        // from robot_status. An out-of-range index or state gives an empty label.
        val formatter = IAxisValueFormatter { f, _ ->
            println("xformatter $f")
            val index = f.toInt()
            try {
                states[summaries[index].state]
            } catch (e: Exception) {
                ""
            }
        }
        binding.piechart.xAxis.apply {
            setDrawGridLines(false)
            position = XAxis.XAxisPosition.BOTTOM
            setDrawAxisLine(false)
            valueFormatter = formatter
        }
        binding.piechart.axisLeft.apply {
            isEnabled = false
            textColor = Color.DKGRAY
        }

        // Asks for one label per summary so every bar can get its state name.
        binding.piechart.xAxis.labelCount = summaries.size
        binding.piechart.xAxis.textColor = Color.DKGRAY
    }

    /**
     * Use the summaries to create a bar Chart of the percentage time for each robot state
     */
    @SuppressLint("ResourceType")
    private fun buildChart(summaries: List<HistoryAndSummaryRecord>) {
        // An empty list clears the chart data instead of building bars.
        if (summaries.isNotEmpty()) {
            val backgroundColors = resources.obtainTypedArray(
                R.array.summary_background_colors
            )
            val colors: MutableList<Int> = mutableListOf()
            /** each bar takes its color from [R.array.summary_background_colors] at the index of its robot state */
            setupXAxis(summaries)
            // Bars sit at x = 0, 1, 2, ..., matching the indexes the axis formatter reads back.
            var index = 0f
            val entries = summaries.map { record ->
                BarEntry(
                    index++,
                    record.percent!!.toFloat()
                ).also {
                    /**
                     * The resource id is taken at the record's state index, or -1 if none is
                     * there. Colours stay in the same order as entries.
                     */
                    colors.add(
                        backgroundColors.getResourceId(
                            record.state,
                            -1
                        )
                    )
                }
            }
            backgroundColors.recycle()
            BarDataSet(entries, "").apply {
                setDrawValues(true)
                // This overload takes colour resource ids and resolves them against the context.
                setColors(colors.toIntArray(), requireContext())
                //bar shadow
                barShadowColor = Color.argb(40, 150, 150, 150)
                valueTextColor = Color.DKGRAY
            }.run {
                val data = BarData(this).apply {
                    setValueTextColor(Color.DKGRAY)
                    setValueTextSize(14f)
                    // widen bar data
                    binding.piechart.setDrawBarShadow(true)
                    barWidth = .6f
                }
                binding.piechart.data = data
                binding.piechart.invalidate()
                binding.piechart.animateY(1500)
            }
        } else {
            binding.piechart.data = null
            binding.piechart.invalidate()
        }
        // The chart is made visible whether or not it has data.
        binding.piechart.show()
    }

    private fun invalidPercentValue(summaries: List<HistoryAndSummaryRecord>): Boolean {
        val percentagesSum = summaries.fold(0f){
            acc: Float, summaryRecord: HistoryAndSummaryRecord -> acc + summaryRecord.percent!!
        }
        return percentagesSum !in 10.0f..100.0f
    }


    companion object {
        //IMEI of the current device
        @JvmStatic
        var IMEI_ADDRESS = ""

        //logging tag
        @JvmStatic
        val TAG = "_HISTORY_FRAGMENT_"
    }
}
