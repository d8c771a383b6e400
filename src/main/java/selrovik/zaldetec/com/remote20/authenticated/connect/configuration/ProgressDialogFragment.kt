/*
 * A plain fragment that shows a progress message. newInstance stores the text in a field,
 * onSaveInstanceState writes it to the bundle, onCreate restores it after recreation, and
 * onViewCreated puts it into the layout's text view.
 */
package selrovik.zaldetec.com.remote20.authenticated.connect.configuration

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import selrovik.zaldetec.com.remote20.databinding.ProgressDialogFragmentLayoutBinding

class ProgressDialogFragment : Fragment() {
    companion object {
        const val TAG = "ProgressDialogFragment"
        private const val STATE_MESSAGE = "message"

        fun newInstance(message: String): ProgressDialogFragment {
            val fragment = ProgressDialogFragment()
            // The message is set as a field rather than as arguments, so only the saved-state
            // bundle keeps it across recreation.
            fragment.message = message
            return fragment
        }
    }

    lateinit var message: String
    protected lateinit var binding: ProgressDialogFragmentLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // It is restored in onCreate, before onViewCreated reads it.
        savedInstanceState?.getString(STATE_MESSAGE)?.let { message = it }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The isInitialized check avoids throwing when the instance was created without
        // newInstance.
        if (::message.isInitialized) outState.putString(STATE_MESSAGE, message)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = ProgressDialogFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This throws if message was never set, as when the instance was created without
        // newInstance and has no saved state.
        binding.messageTxt.text = message
    }
}
