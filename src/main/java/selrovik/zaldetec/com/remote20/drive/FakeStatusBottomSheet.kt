/*
 * Shows a bottom sheet with two dropdowns for picking a protocol state and a protocol message,
 * then hands the picked objects to a listener when a button is tapped. The companion's show sets
 * the listener before display, dropdown clicks store the choices in two fields, and the send
 * button reads those fields. Each option is a label paired with a prebuilt Backend object whose
 * code is set through apply.
 */
package selrovik.zaldetec.com.remote20.drive

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.AutoCompleteTextView

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.definitions.protocols.am4000.robot4000.v3.protocols.v5.Backend

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.FakeStatusSheeBinding

class FakeStatusBottomSheet : BottomSheetDialogFragment() {
    companion object {
        const val TAG = "FAKE_STATE"

        /**
         * Skips showing when a fragment with TAG is already in the manager, so repeated calls
         * don't stack sheets; the listener is assigned only here, before show.
         */
        fun show(fm: FragmentManager, listener: OnFakeStatus) {
            if (fm.findFragmentByTag(TAG) == null) {
                val sheet = FakeStatusBottomSheet()
                sheet.listener = listener
                sheet.show(fm, TAG)
            }
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws because it is lateinit.
     */
    private lateinit var binding: FakeStatusSheeBinding
    private var listener: OnFakeStatus? = null
    /**
     * These hold the last picks from the dropdowns; they stay null until the user chooses and are
     * kept across taps of send.
     */
    private var mMessage: Backend.Message? = null
    private var mState: Backend.State? = null

    // Protocol state codes offered for faking
    private val STATES = listOf<Pair<String, Backend.State>>(
            "chargeonly" to Backend.State().apply {
                stateArg = 1
            },
            "chargeauto" to Backend.State().apply {
                stateArg = 2
            },
            "chargepause" to Backend.State().apply {
                stateArg = 3
            },
            "workauto" to Backend.State().apply {
                stateArg = 4
            },
            "workpause" to Backend.State().apply {
                stateArg = 5
            },
            "exitstandby" to Backend.State().apply {
                stateArg = 6
            },
            "shutdown" to Backend.State().apply {
                stateArg = 7
            },
            "done" to Backend.State().apply {
                stateArg = 8
            },
            "workstandby" to Backend.State().apply {
                stateArg = 9
            },
    )

    // Protocol message codes offered for faking
    private val MESSAGES = listOf<Pair<String, Backend.Message>>(
            "working" to Backend.Message().apply {
                messageArg = 1
            },
            "low_battery" to Backend.Message().apply {
                messageArg = 2
            },
            "finished" to Backend.Message().apply {
                messageArg = 3
            },
            "charging" to Backend.Message().apply {
                messageArg = 4
            },
            "no_signal" to Backend.Message().apply {
                messageArg = 5
            },
            "rain" to Backend.Message().apply {
                messageArg = 6
            },
            "go_to_station" to Backend.Message().apply {
                messageArg = 7
            },
            "go_to_area" to Backend.Message().apply {
                messageArg = 8
            },
            "borderCut" to Backend.Message().apply {
                messageArg = 9
            },
            "done" to Backend.Message().apply {
                messageArg = 11
            },
    )

    /**
     * Lazy because requireContext throws until the fragment is attached, and the first read
     * happens in onViewCreated. The adapter renders each Pair through its toString.
     */
    private val stateAdapter by lazy {
        ArrayAdapter(requireContext(), R.layout.dropdown_menu_popup_item, STATES)
    }

    private val messageAdapter by lazy {
        ArrayAdapter(requireContext(), R.layout.dropdown_menu_popup_item, MESSAGES)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FakeStatusSheeBinding.inflate(inflater, container, false)
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dropdowns are found on the view by id, while the button comes from binding; both
        // belong to the layout inflated in onCreateView.
        view.findViewById<AutoCompleteTextView>(R.id.state_dropdown).apply {
            setAdapter(this@FakeStatusBottomSheet.stateAdapter)
            // position indexes the adapter's list, and second takes the Backend object out of the
            // Pair, dropping the label.
            setOnItemClickListener { _, _, position, _ ->
                mState = stateAdapter.getItem(position)?.second
            }
        }
        view.findViewById<AutoCompleteTextView>(R.id.message_dropdown).apply {
            setAdapter(this@FakeStatusBottomSheet.messageAdapter)
            setOnItemClickListener { _, _, position, _ ->
                mMessage = messageAdapter.getItem(position)?.second
            }
        }
        // Sends the state first and then the message, each only if one was picked; with neither
        // chosen, or with no listener, a tap sends nothing.
        binding.sendBtn.setOnClickListener {
            mState?.let { listener?.onFakeState(it) }
            mMessage?.let { listener?.onFakeMessage(it) }
        }
    }
}
