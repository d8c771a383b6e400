/*
 * Shows a device's syslog as a timeline for a date range the user picks, and lets them download
 * and share it. Once resumed, the fragment records where the date-range view sits and asks its own
 * view model to offer the picker. That event starts a path animation, whose end marks the
 * animation done, and the picker opens only while the view model reports expanded. Closing the
 * picker runs the animation back. Downloads go through the activity-shared mower view model, whose
 * syslog document fills the adapter and whose connection status drives a reconnect snackbar kept
 * across pause and resume.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.graphics.Path
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.appcompat.app.AppCompatActivity
import androidx.core.util.Pair
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.snackbar.Snackbar
import com.zaldetec.valdalor.commons.lifecycle.EventObserver

import it.valsavik.ambrogiolibrary.syslog.SyslogEvent
import it.valsavik.ambrogiolibrary.syslog.SyslogTimelineAdapter

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.HistoryTimelineFragmentBinding
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.ktx.updateAnimation
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class HistoryFragment : Fragment() {

    lateinit private var binding: HistoryTimelineFragmentBinding

    /**
     * Koin scopes this view model to the fragment, while the mower view model below is shared with
     * the host activity, so its syslog and connection state outlive this screen.
     */
    private val viewModel: BaseHistoryViewModel by viewModel()
    private val mowerViewModel: MowerViewModel by sharedViewModel()
    /**
     * inject is lazy, so the adapter is built on first use in onViewCreated, when mowerViewModel
     * can supply its syslogHelper.
     */
    private val adapter: SyslogTimelineAdapter by inject { parametersOf(mowerViewModel.syslogHelper) }

    /**
     * Held so onPause can cancel a path animation still running.
     */
    var mAnimation: ObjectAnimator? = null
    private var mSnackBar: Snackbar? = null

    /**
     * Filled by setupAnimation; they stay 0 until its posted block runs.
     */
    var mStartX = 0f
    var mStartY = 0f
    var mEndx = 0f
    var mEndy = 0f

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the share item does not appear.
        setHasOptionsMenu(true)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.share_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.share -> {
                mowerViewModel.shareLastSyslogContent(requireActivity() as AppCompatActivity)
            }
        }
        return super.onOptionsItemSelected(item)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = HistoryTimelineFragmentBinding.inflate(inflater, container, false).apply {
            // Lets LiveData used in the layout's binding expressions refresh while the view lives.
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@HistoryFragment.viewModel
        }
        return binding.root
    }

    private fun downloadSyslog() {
        val startDate = viewModel.startDate
        var endDate = viewModel.endDate
        // extend the range to the last millisecond of the end day
        endDate += 24 * 60 * 60 * 1000L;
        // Worked example: an end of 0 becomes 86,399,999.
        endDate -= 1;
        mowerViewModel.downloadSyslogData(startDate, endDate)
        // The dashboard animation shown here is hidden by the syslogDoc observer on the next
        // emission.
        viewModel.showMainAnimation()
        viewModel.helpDone()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.timeline.adapter = adapter

        binding.results.setOnClickListener {
            downloadSyslog()
        }
        binding.results0.setOnClickListener {
            downloadSyslog()
        }

        // Cleared before the syslogDoc observer is attached below.
        mowerViewModel.clearSyslogData()

        viewModel.showDateRangePicker.observe(viewLifecycleOwner, EventObserver {
            showPathAnimation()
        })
        // animationDone is plain LiveData, not an event, so an observer attached after the view is
        // recreated receives its last value again; the tag check in showDatePicker keeps that from
        // stacking a second picker.
        viewModel.animationDone.observe(viewLifecycleOwner, {
            if (viewModel.isExpanded) {
                showDatePicker(viewModel.startDate, viewModel.endDate)
            }
        })

        viewModel.isMainAnimationVisible.observe(viewLifecycleOwner, { isVisible ->
            if (isVisible) updateAnimation(binding.mainAnimation, R.raw.data_dashboard)
            else binding.mainAnimation.pauseAnimation()
        })

        mowerViewModel.syslogDoc.observe(viewLifecycleOwner) { syslogData ->
            viewModel.hideMainAnimation()
            if (syslogData == null)
                adapter.updateData(emptyList())
            else {
                // Newest first: events with timestamps 5, 9 and 7 are listed as 9, 7, 5.
                adapter.updateData(syslogData.events.sortedByDescending { ev-> ev.timestamp }.map { SyslogEvent(it) })
            }
        }

        mowerViewModel.connectionStatus.observe(viewLifecycleOwner) { status ->
            if (status is ConnectionStatus.Disconnected || status is ConnectionStatus.ConnectionError) {
                val clickListener = View.OnClickListener {
                    mowerViewModel.reconnect()
                    mSnackBar?.dismiss()
                    mSnackBar = null
                }
                val snackbar = Snackbar
                    .make(binding.mainContent,
                        R.string.device_disconnected, Snackbar.LENGTH_INDEFINITE)
                    .setAction(R.string.connect_again, clickListener)
                    .also {
                        it.show()
                    }

                mSnackBar = snackbar
            } else if (status is ConnectionStatus.Connected) {
                mSnackBar?.dismiss()
                mSnackBar = null
            }
        }

        lifecycleScope.launchWhenResumed {
            setupAnimation()
        }
    }

    protected fun setupAnimation() {
        // post runs the block on a later turn of the message queue, giving layout a chance to run
        // first so the sizes read here are measured ones.
        binding.root.post {

            val mainLinear = binding.mainContent
            mStartX = binding.dateRange.x
            mStartY = binding.dateRange.y
            mEndx = mainLinear.width / 2f
            mEndy = mainLinear.height / 2f

            viewModel.onShowDateRangePicker()
        }
    }


    private fun showDatePicker(dateFrom: Long, dateTo: Long) {
        // Skips building a picker when one with this tag is already attached.
        if (childFragmentManager.findFragmentByTag("dATEsELECTION") == null) {
            val dateRangePicker =
                MaterialDatePicker.Builder.dateRangePicker()
                    .setSelection(
                        Pair(
                            dateFrom,
                            dateTo
                        )
                    )
                    .setTitleText("Select Syslog Date Intervall")
                    .setCalendarConstraints(
                        CalendarConstraints.Builder()
                            .setEnd(MaterialDatePicker.todayInUtcMilliseconds())
                            .build()
                    )
                    .build().apply {
                        addOnPositiveButtonClickListener {
                            viewModel.updateDateRange(it.first!!, it.second!!)
                        }
                        // Fires after a confirm as well as a cancel, so the view always animates
                        // back once the picker closes.
                        addOnDismissListener {
                            showPathAnimation()
                        }
                        show(childFragmentManager, "dATEsELECTION")
                    }
        }
    }

    private fun showPathAnimation() {
        val mainLinear = binding.mainContent
        val height = mainLinear.height
        val startX = mStartX
        // When isExpanded the view travels from mStartY to mEndy, otherwise back again; X equals
        // mStartX at both ends and both control points, so the motion is purely vertical.
        val startY = if (!viewModel.isExpanded) mEndy else mStartY
        val endX = mStartX
        val endY = if (!viewModel.isExpanded) mStartY else mEndy
        var controlPoint1X = startX
        // The control points lie below the midpoint, so the curve overshoots: with mStartY 100,
        // height 1000 and mEndy 500, the expanding path is near 575 at t = 0.75 before settling at
        // 500.
        var controlPoint1Y =
            if (!viewModel.isExpanded) height * 0.66f else height * 0.6f
        var controlPoint2X = endX
        var controlPoint2Y =
            if (!viewModel.isExpanded) height * 0.6f else height * 0.66f
        val path = Path()
        path.moveTo(startX, startY)
        path.cubicTo(controlPoint1X, controlPoint1Y, controlPoint2X, controlPoint2Y, endX, endY)
        val animator =
            ObjectAnimator.ofFloat(binding.dateRange, View.X, View.Y, path)
        animator.interpolator = AccelerateDecelerateInterpolator()
        animator.duration = 1000
        animator.addListener(object : AnimatorListenerAdapter() {
            // A cancel is followed by onAnimationEnd, so a run that onPause cancels mid-flight
            // still reports completion once; the observer would otherwise never get the signal.
            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                viewModel.setAnimationDone()
            }
        })
        mAnimation = animator
        mAnimation?.start()
    }

    override fun onResume() {
        // onPause dismisses the snackbar but keeps the reference, so a pending disconnect notice
        // is shown again on return.
        mSnackBar?.show()
        super.onResume()
    }

    override fun onPause() {
        mAnimation?.cancel()
        mAnimation = null
        mSnackBar?.dismiss()
        super.onPause()
    }
}
