/*
 * Shows a bottom navigation bar that switches the nav_host container between a statistics child
 * fragment and a timeline child fragment. The imei navigation argument is handed to the view model
 * in onCreate, before any view is built. The view model's currentPage value alone decides which
 * child is shown, and tapping a nav item only writes that item's id back to currentPage. Any page
 * id other than the timeline id, including null, shows statistics.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.stats

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.MainInfoLayoutBinding

class ConnectMainStatsPage : Fragment() {
    private lateinit var binding: MainInfoLayoutBinding
    private val args by navArgs<ConnectMainStatsPageArgs>()
    private val viewModel: ConnectHistoryViewModel by viewModel()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs once per fragment instance, so the view model already has its imei when the
        // view binds to it.
        viewModel.setImei(args.imei)
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainInfoLayoutBinding.inflate(inflater, container, false)
        binding.viewModel = viewModel
        // Binding to the view lifecycle stops LiveData updates to a binding whose view has been
        // destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.currentPage.observe(viewLifecycleOwner) {
            // A null page, such as on first load, falls through to statistics, so that page is the
            // default.
            if (it == null || it != R.id.timeline) {
                addStatistics()
            } else addTimeline()
        }
        // Reselecting the current item still writes its id, which re-runs the observer; the tag
        // checks below keep it from rebuilding the child.
        binding.bottomNavView.setOnNavigationItemReselectedListener {
            viewModel.setCurrentPage(it.itemId)
        }
        binding.bottomNavView.setOnNavigationItemSelectedListener {
            viewModel.setCurrentPage(it.itemId)
            // Returning true lets the bottom bar mark the tapped item as selected.
            true
        }
    }

    private fun addStatistics() {
        childFragmentManager.beginTransaction().also {
            // The child is replaced only if no fragment with this tag exists, so repeated
            // emissions for the same page keep the current instance; otherwise an empty
            // transaction is committed.
            if (childFragmentManager.findFragmentByTag(ConnectHistoryFragment.TAG) == null)
                it.replace(R.id.nav_host, ConnectHistoryFragment(), ConnectHistoryFragment.TAG)
        }.commit()
    }

    private fun addTimeline() {
        childFragmentManager.beginTransaction().also {
            if (childFragmentManager.findFragmentByTag(TimelineFragment.TAG) == null)
                it.replace(R.id.nav_host, TimelineFragment(), TimelineFragment.TAG)
        }.commit()
    }
}
