/*
 * Shows atomizer test data for a mower and passes the user's left and right switch choices on to
 * the shared MowerViewModel. The fragment registers itself as ZDefenderOwner through
 * startZDefender on every resume and calls stopZDefender on every pause. Each onZDefenderData call
 * is forwarded into ZDefenderViewModel, which the layout binds to. The three binding adapters at
 * the end turn a level into a fill animation, and a status or level into label text.
 */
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

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.zaldetec.valdalor.commons.definitions.AtomizerInfo
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.team.pages.setRawAnimation

class ZDefenderFragment :
    Fragment(),
    ZDefenderOwner {

    /**
     * Set in onCreateView, so it must not be read before the view exists.
     */
    private lateinit var binding: ZdefenderFragmentLayoutBinding
    private val defenderViewModel: ZDefenderViewModel by viewModel()
    /**
     * Activity-scoped through Koin's sharedViewModel, unlike the fragment-scoped defenderViewModel
     * above, so it holds the mower connection shared with other screens.
     */
    private val viewModel by sharedViewModel<MowerViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ZdefenderFragmentLayoutBinding.inflate(inflater, container, false)
        // Needed so LiveData bound in the layout updates with the view's lifecycle.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = defenderViewModel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are tied to viewLifecycleOwner, so they are dropped when the view is destroyed
        // rather than stacking up on re-creation.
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

    /**
     * Pairs with onPause: each start is matched by a stop, so the owner is only registered while
     * the fragment is resumed.
     */
    override fun onResume() {
        super.onResume()
        viewModel.startZDefender(this)
    }

    override fun onPause() {
        super.onPause()
        viewModel.stopZDefender()
    }

    /**
     * Runs each time new test data arrives for this owner; the bound views refresh through
     * defenderViewModel.
     */
    override fun onZDefenderData(atomizerTestData: AtomizerTestData) {
        defenderViewModel.update(atomizerTestData)
    }
}

@BindingAdapter("atomizerLevel")
fun LottieAnimationView.setAtomizerAnimation(level: Int=0){
    // Reloads the same raw animation and restarts from progress 0 every time the bound level
    // changes.
    clearAnimation()
    this.setRawAnimation(R.raw.fill_anim)
    setMinProgress(0f)
    progress = 0f
    // A level of 0 still shows a small fill (max progress 0.18); otherwise the level is read as a
    // percent, e.g. 45 gives 0.45.
    setMaxProgress(if(level==0) 0.18f else (level / 100f))
    playAnimation()
}

@BindingAdapter("atomizerStatus")
fun TextView.setAtomizerStatus(info: AtomizerInfo?){
    text = when {
        info == null -> "-----"
        // A reported error takes precedence over whatever status code is set.
        info.hasError -> resources.getString(R.string.error)
        else -> when(info?.status) {
            1 -> resources.getString(R.string.atomizer_status_empty)
            2 -> resources.getString(R.string.atomizer_status_pause)
            3,4 -> resources.getString(R.string.atomizer_status_work)
            6 -> resources.getString(R.string.atomizer_status_pause)
            else -> resources.getString(R.string.atomizer_status_fail)
        }
    }
}

@BindingAdapter("atomizerLevelText")
fun TextView.setLevelText(level: Int?){
    val label = level?.let{
        // A positive level shows as "45 %", zero or below reads as empty, and null falls through
        // to unknown.
        if(it>0)  "$level %" else resources.getString(R.string.atomizer_status_empty)
    } ?: resources.getString(R.string.unknown)
    text = label
}
