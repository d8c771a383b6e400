/*
 * Shows a connection timeline for a period picked from tabs, using a ConnectHistoryViewModel
 * shared with the parent fragment. onCreate asks for the one-day timeline, and onCreateView
 * inflates the data-bound layout and hands it the view model. onViewCreated then wires tab
 * selection to further loads and toggles the header animation from a LiveData flag.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import org.koin.androidx.viewmodel.ext.android.getViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.TimelineLayoutBinding
import selrovik.zaldetec.com.remote20.ktx.updateAnimation

class TimelineFragment: Fragment() {

    companion object {
        @JvmStatic
        val TAG = "_TIMELINE_FRAGMENT_"
    }

    private lateinit var binding: TimelineLayoutBinding

    /**
     * This resolves from the parent fragment, so both fragments share one instance; it is first
     * read in onCreate, where a parent must already exist.
     */
    private val viewModel by lazy {
        requireParentFragment().getViewModel<ConnectHistoryViewModel>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel.loadTimelineFor("1d")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = TimelineLayoutBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUi()
    }

    /**
     * This reads binding, so it must run only after onCreateView has set it.
     */
    fun setupUi() {
        //Setup Tabs
        binding.tabs.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Positions 0, 1 and 2 pick one, seven and thirty days; a null tab or any other
                // position loads nothing.
                when(tab?.position) {
                    0 -> viewModel.loadTimelineFor("1d")
                    1 -> viewModel.loadTimelineFor("7d")
                    2 -> viewModel.loadTimelineFor("30d")
                }
            }
        })

        // Tying the observer to the view lifecycle stops updates once the view is destroyed.
        viewModel.isMainAnimationVisible.observe(viewLifecycleOwner, {
            if(it) updateAnimation(binding.mainAnimation, R.raw.data_dashboard)
            else binding.mainAnimation.pauseAnimation()
        })
    }

}
