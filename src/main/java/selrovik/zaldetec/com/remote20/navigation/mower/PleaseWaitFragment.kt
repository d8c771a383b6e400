/*
 * Shows a waiting screen with a message and, when a callback is given, an abort button that runs
 * the callback and then hides itself.
 */
package selrovik.zaldetec.com.remote20.navigation.mower

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import selrovik.zaldetec.com.remote20.databinding.PleaseWaitFramgnetBinding

class PleaseWaitFragment : Fragment() {
    companion object {
        const val TAG = "PleaseWait"
        /**
         * Message and callback are stored in plain fields before the fragment is attached.
         */
        fun newInstance(message: String, cb: (() -> Unit)? = null): PleaseWaitFragment {
            return PleaseWaitFragment().also {
                it.mMessage = message
                it.mCb = cb
            }
        }
    }
    private lateinit var binding: PleaseWaitFramgnetBinding
    var mCb: (() -> Unit)? = null
    var mMessage: String = ""
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = PleaseWaitFramgnetBinding.inflate(inflater, container, false)
        return binding.root
    }

    fun setMessage(message: String) {
        mMessage = message
    }

    /**
     * Resolving the resource needs the fragment to be attached to a context.
     */
    fun setMessage(@StringRes messageResId: Int) {
        setMessage(getString(messageResId))
    }

    override fun onResume() {
        super.onResume()
        // The text is applied on each resume, so a setMessage call shows up only at the next
        // resume.
        binding.messageTxt.setText(mMessage)
        // Without a callback the abort button keeps whatever visibility the layout gives it; with
        // one, each resume shows it again.
        mCb?.let { cb ->
            binding.abortBtn.setOnClickListener {
                cb.invoke()
                binding.abortBtn.hide()
            }
            binding.abortBtn.show()
        }
    }
}
