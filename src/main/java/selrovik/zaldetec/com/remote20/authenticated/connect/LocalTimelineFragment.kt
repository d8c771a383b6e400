/*
 * Shows the mower's syslog events as a timeline, using the MowerViewModel that is scoped to the
 * host activity. A date range chosen through the base class goes to showResults, which asks the
 * view model to download logs. The resulting syslogDoc is observed in subscribe and fed to the
 * adapter newest first. The mExpanded flag and the callback are shared with the base class. The
 * connection observer collapses the expanded state and offers a reconnect when the link drops.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageButton
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.button.MaterialButton
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import com.zaldetec.valdalor.commons.toast

import it.valsavik.ambrogiolibrary.syslog.SyslogEvent
import it.valsavik.ambrogiolibrary.syslog.SyslogTimelineAdapter

import kotlin.LazyThreadSafetyMode

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.LocalTimelineFragmentBinding
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class LocalTimelineFragment: BaseHistoryFragment()
{
    /**
     * Set in onCreateView, so touching it before that point throws.
     */
    private lateinit var binding: LocalTimelineFragmentBinding

    private lateinit var shareLayout: View
    private lateinit var connectionLayout: View

    /**
     * Holds the label's original colours so bindSummaryViews can restore them after a blank range
     * has turned the text gray.
     */
    private lateinit var datePeriodColors: ColorStateList

    /**
     * Created with no looper argument, so it posts to the thread that constructs the fragment; its
     * pending expansion is cancelled in onDestroyView.
     */
    private val expandHandler = Handler()

    /**
     * Owner is the activity, so any other fragment resolving it the same way in this activity gets
     * the same instance; it needs the fragment to be attached.
     */
    private val mowerViewModel : MowerViewModel by lazy(mode = LazyThreadSafetyMode.NONE) {
        getViewModel( owner = { ViewModelOwner.from(requireActivity(), requireActivity()) } )
    }

    /**
     * Resolving the adapter also forces mowerViewModel to resolve, because it receives the view
     * model's syslogHelper.
     */
    private val adapter : SyslogTimelineAdapter by inject( parameters = { parametersOf(mowerViewModel.syslogHelper) } )

    override fun onCreate(savedInstanceState: Bundle?)
    {
        super.onCreate(savedInstanceState)
        setupCalendarParams(dayOffset = 15)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) : View?
    {
        binding = LocalTimelineFragmentBinding.inflate(inflater, container, false)
        // Read straight after inflation, before any code changes the colour.
        datePeriodColors = binding.datePeriod.textColors
        return binding.root
    }

    override fun onDestroyView()
    {
        // Cancels the delayed expansion so it cannot run against a destroyed view.
        expandHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?)
    {
        super.onViewCreated(view, savedInstanceState)

        shareLayout = view.findViewById(R.id.share_layout)
        connectionLayout = view.findViewById(R.id.connection_layout)

        // Hides the share bar while expanded; when collapsed it shows the bar only if the timeline
        // has at least one item.
        callback =
        {
            if (mExpanded) { shareLayout.hide() }
            else if (adapter.itemCount > 0) { shareLayout.show() }
        }

        mowerViewModel.clearSyslogData()
        setupRecyclerView(view)

        view.findViewById<MaterialButton>(R.id.connect_btn).setOnClickListener {
            mowerViewModel.reconnect()
            connectionLayout.hide()
        }
        view.findViewById<AppCompatImageButton>(R.id.connection_close_btn).setOnClickListener {
            connectionLayout.hide()
            // Dismissing the banner also hides the base class's floating button.
            mFab.hide()
        }

        view.findViewById<MaterialButton>(R.id.share_btn).setOnClickListener {
            mowerViewModel.shareLastSyslogContent(activity = activity as AppCompatActivity)
        }
        subscribe(view)

        // After 500 ms the view is marked expanded and the path animation starts; a later
        // disconnect resets this through the connection observer.
        expandHandler.postDelayed({
            mExpanded = true
            createPathAnimation(view)
        }, 500)
    }

    private fun setupRecyclerView(view: View)
    {
        // show the syslog events as a timeline
        view.findViewById<RecyclerView>(R.id.timeline).also {
            it.adapter = adapter
            it.setHasFixedSize(true)
        }
    }

    private fun subscribe(view: View) {
        mowerViewModel.syslogDoc.observe(viewLifecycleOwner) { document ->
            when (document) {
                // With no document the placeholder animation replaces the list, and the adapter is
                // emptied so old rows cannot be shared.
                null -> {
                    binding.timeline.hide()
                    binding.mainAnimation.show()
                    shareLayout.hide()
                    adapter.updateData(emptyList())
                }
                else -> {
                    binding.mainAnimation.hide()
                    binding.timeline.show()
                    shareLayout.show()
                    // Sorted newest first, so timestamps 10, 30, 20 become 30, 20, 10.
                    adapter.updateData(document.events.sortedByDescending { it.timestamp }.map { logEvent ->
                        SyslogEvent(
                            logEvent
                        )
                    })
                }
            }
        }

        mowerViewModel.commandStatus.observe(viewLifecycleOwner, { })

        // Only Disconnected or ConnectionError show the reconnect banner, and they collapse an
        // expanded view just once; any other status hides it.
        mowerViewModel.connectionStatus.observe(viewLifecycleOwner, { status ->
            if (status is ConnectionStatus.Disconnected ||  status is ConnectionStatus.ConnectionError)
            {
                if (mExpanded)  {
                    mExpanded = false
                    setupDateLL(view)
                }
                connectionLayout.show()
            }
            else connectionLayout.hide()
        })
    }

    override fun bindSummaryViews() {
        if (startDate != null && endDate != null) {
            val startDate = startDate!!
            val endDate = endDate!!
            binding.datePeriod.text = "${startDateFormatter.format(startDate)} - ${endDateFormatter.format(endDate)}"
            binding.datePeriod.setTextColor(datePeriodColors)
            // Unlike datePeriod, both ends here use startDateFormatter.
            binding.dateRange.text = "${startDateFormatter.format(startDate)} - ${startDateFormatter.format(endDate)}"
        }
        else {
            binding.datePeriod.text = "--------"
            binding.datePeriod.setTextColor(Color.GRAY)
            binding.dateRange.text = "------"
        }

        // Disabled only when a start exists without an end, e.g. mid-selection; both null or an
        // end set enables it.
        binding.results.isEnabled = (endDate != null || (startDate == null && endDate == null))
    }

    override fun showResults()
    {
        if (startDate != null && endDate != null)
        {
            // Start is taken at midnight of the first day, converted to epoch milliseconds.
            val startDate = startDate!!.atStartOfDay().asDate().time
            // The end day is widened to the end of the day so that events from the last selected day fall
            // inside the range.
            val endDate = endDate!!.atTime(23, 59, 59, 999_999_999).asDate().time
            // The result arrives asynchronously through the syslogDoc observer in subscribe, which
            // hides the animation started below.
            mowerViewModel.downloadSyslogData(startDate, endDate)

            binding.mainAnimation.playAnimation()
            binding.mainAnimation.show()
        }
        else toast("Invalid date range")
    }
}
