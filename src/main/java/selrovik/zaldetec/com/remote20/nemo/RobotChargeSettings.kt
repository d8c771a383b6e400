/*
 * Shows a three-page charge-configuration tutorial in a pager and then starts the configuration
 * through a view model built from the shared mower view model's communication channel. The first
 * two pages' buttons advance the pager, and the last page's button calls startChargeConfiguration.
 * The fragment leaves the screen when the shared connection status reports a disconnect or error.
 * It mirrors the charge view model's UI state in inProgress, so while an operation runs, both the
 * close button and system back show a toast instead of navigating up.
 */
package selrovik.zaldetec.com.remote20.nemo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ViewModelOwner
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.NemoChargeSettingsLayoutBinding
import selrovik.zaldetec.com.remote20.databinding.RemoveCommboxLayoutBinding
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel

class RobotChargeSettings : Fragment() {
    companion object {
        val TAG: String = RobotChargeSettings::class.java.canonicalName!!
    }

    /**
     * Scoped to the activity, so this is the same instance the activity's other fragments get.
     */
    private val viewmodel by sharedViewModel<MowerViewModel>(
        owner = { ViewModelOwner.from(requireActivity(), requireActivity()) }
    )

    /**
     * Scoped to this fragment. Its parameter block reads viewmodel, so the shared view model is
     * resolved when this one is first created.
     */
    private val robotChargeViewModel by viewModel<RobotChargeViewModel>(
        owner = {
            ViewModelOwner.from(
                this,
                this
            )
        },
        parameters = {
            parametersOf(viewmodel.btClient.communicationChannel)
        }
    )

    private lateinit var binding: NemoChargeSettingsLayoutBinding

    private var inProgress = false

    // Moves to the next page, staying on the last one
    private val nextCallback = {
        binding.pager.currentItem =
            if (binding.pager.currentItem == adapter.itemCount - 1) binding.pager.currentItem else binding.pager.currentItem + 1
    }

    /**
     * Pages in display order. With three pages, nextCallback on page 0 moves to page 1, and on
     * page 2 it would stay put. It reads binding and adapter only when invoked, so building this
     * list before the view exists is fine.
     */
    private val tutorialSteps : List<BindingInfo> = listOf(
        BindingInfo(
            title = R.string.charge_configuration,
            message = R.string.put_nemo_out_message,
            image = R.drawable.put_nemo_out,
            buttoLabel = R.string.next,
            action = nextCallback
        ),
        BindingInfo(
            title = R.string.charge_configuration,
            message = R.string.remove_commbox_message,
            image = R.drawable.remove_commbox,
            buttoLabel = R.string.next,
            action = nextCallback
        ),
        BindingInfo(
            title = R.string.charge_configuration,
            message = R.string.put_nemo_one_meter_message,
            image = R.drawable.put_nemo_one_meter,
            buttoLabel = R.string.start_configuration,
            action = {
                robotChargeViewModel.startChargeConfiguration()
            })
    )

    /**
     * Created once per fragment instance and reused if the view is recreated.
     */
    private val adapter by lazy { TutorialAdapter(tutorialSteps) }
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = NemoChargeSettingsLayoutBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        // Tying the callback to viewLifecycleOwner removes it when the view is destroyed, so
        // recreating the view does not stack callbacks.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, cb)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.pager.adapter = adapter
        binding.pagerIndicator.setupWithViewPager(binding.pager)

        // Only Disconnected and ConnectionError close the screen; every other status is ignored.
        viewmodel.connectionStatus.observe(viewLifecycleOwner) {
            when(it) {
                is ConnectionStatus.Disconnected,
                is ConnectionStatus.ConnectionError -> { findNavController().navigateUp() }
                else -> Unit
            }
        }

        robotChargeViewModel.uiState.observe(viewLifecycleOwner) {
            // Any state other than InProgress clears the flag, which re-enables closing.
            inProgress = it == UiState.InProgress
        }

        // The lifecycleOwner set in onCreateView lets layout expressions on this view model follow
        // its LiveData.
        binding.viewModel = robotChargeViewModel

        binding.closeBtn.setOnClickListener {
            if(inProgress)
                toast(R.string.operation_in_progress)
            else findNavController().navigateUp()
        }


    }

    /**
     * Enabled from the start, so it always intercepts back and applies the same guard as the close
     * button.
     */
    val cb = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            if(inProgress)
                toast(R.string.operation_in_progress)
            else findNavController().navigateUp()
        }

    }

    private class TutorialAdapter(val items: List<BindingInfo>) :
        RecyclerView.Adapter<Holder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.remove_commbox_layout, parent, false)
            return Holder(view)
        }

        override fun getItemCount(): Int {
            return items.size
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Reads the item by the holder's adapter position rather than the position argument.
            val item = items[holder.adapterPosition]
            holder.onBind {
                val context = it.itemView.context
                val binding = RemoveCommboxLayoutBinding.bind(it.itemView)

                binding.image.setImageResource(item.image)
                binding.title.text = context.getString(item.title)
                binding.message.text = context.getString(item.message)
                binding.acButton.text = context.getString(item.buttoLabel)
                // The safe call leaves the button inert when a page has no action.
                binding.acButton.setOnClickListener { item.action?.invoke() }
            }
        }

        /**
         * Using the position as the view type gives each page its own type, so holders are never
         * reused across pages.
         */
        override fun getItemViewType(position: Int): Int = position
    }
}
