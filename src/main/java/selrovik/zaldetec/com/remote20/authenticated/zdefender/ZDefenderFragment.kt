package selrovik.zaldetec.com.remote20.authenticated.zdefender

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.zaldetec.valdalor.commons.definitions.AtomizerTestData

import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

import selrovik.zaldetec.com.remote20.databinding.ZdefenderFragmentLayoutBinding
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

/**
 * Passes itself as owner, so onZDefenderData feeds atomizer test data into defenderViewModel.
 */
class ZDefenderFragment :
    Fragment(),
    ZDefenderOwner {

    private lateinit var binding: ZdefenderFragmentLayoutBinding
    /**
     * Scoped to this fragment; the mower view model below is shared with the host activity.
     */
    private val defenderViewModel: ZDefenderViewModel by viewModel()
    private val viewModel by sharedViewModel<MowerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZdefenderFragmentLayoutBinding.inflate(inflater, container, false)
        // Bound to the view lifecycle, so LiveData is observed only while the view exists.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = defenderViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Toggles made on this screen are forwarded to the shared mower view model.
        defenderViewModel.leftOn.observe(viewLifecycleOwner) {
            viewModel.enableLeftAtomizers(it)
        }
        defenderViewModel.rightOn.observe(viewLifecycleOwner) {
            viewModel.enableRightAtomizer(it)
        }
        viewModel.connectionStatus.observe(viewLifecycleOwner) { status ->
            // close the screen when the connection is lost
            if (status is ConnectionStatus.Disconnected ||
                status is ConnectionStatus.ConnectionFailed ||
                status is ConnectionStatus.ConnectionError) {
                findNavController().popBackStack()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Started in onResume and stopped in onPause, so data flows only while the screen is
        // visible.
        viewModel.startZDefender(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopZDefender()
    }

    override fun onZDefenderData(atomizerTestData: AtomizerTestData) {
        defenderViewModel.update(atomizerTestData)
    }
}
