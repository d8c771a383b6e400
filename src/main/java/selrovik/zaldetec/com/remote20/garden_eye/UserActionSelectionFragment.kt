/*
 * Hosts the screen where the user picks between recording a new video and browsing saved videos.
 * The layout binding is wired to the Koin-provided view model and to the view's lifecycle. Two
 * view-model streams are observed, each wrapped in EventObserver, and each one triggers a
 * navigation action built by UserActionSelectionFragmentDirections. The create stream leads to the
 * connection destination, and the list stream leads to the video list.
 */
package selrovik.zaldetec.com.remote20.garden_eye

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.databinding.GardenEyeUserSelectionLayoutBinding

class UserActionSelectionFragment: Fragment() {

    private val viewModel: GardenEyeUserSelectionViewModel by viewModel()

    private lateinit var viewDataBinding: GardenEyeUserSelectionLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        viewDataBinding = GardenEyeUserSelectionLayoutBinding.inflate(inflater,container,false).apply {
            // The binding uses viewLifecycleOwner rather than the fragment, so its LiveData-driven
            // expressions stop updating when the view is destroyed, even though the fragment
            // instance can outlive its view.
            this.lifecycleOwner = viewLifecycleOwner
            this.viewModel = this@UserActionSelectionFragment.viewModel
        }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The observers are registered once the view exists and are tied to viewLifecycleOwner, so
        // they are removed with the view and registered again for each new view.
        viewModel.onCreateNewVideo.observe(viewLifecycleOwner, EventObserver {
            val action =
                UserActionSelectionFragmentDirections.actionUserChoiceFragmentToConnectionFragment()
            findNavController().safeNavigate(action)
        })
        viewModel.onShowVideoList.observe(viewLifecycleOwner, EventObserver {
            val action =
                UserActionSelectionFragmentDirections.actionUserChoiceFragmentToVideoListFragment(null)
            findNavController().safeNavigate(action)
        })
    }
}
