package selrovik.zaldetec.com.remote20.authenticated.voice_assistant.alexa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import selrovik.zaldetec.com.remote20.R

/**
 * A page of the Alexa tutorial that only shows the layout it is given.
 */
class GenericAlexaFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(requireArguments().getInt(LAYOUT), container, false)

    companion object {
        private const val LAYOUT = "_LAYOUT_"

        fun newInstance(@LayoutRes layout: Int) = GenericAlexaFragment().apply { arguments = bundleOf(LAYOUT to layout) }
    }
}

/**
 * First page of the Alexa tutorial: its title.
 */
class AlexaFragmentOne : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TextView(requireContext()).apply { setText(R.string.amazon_alexa) }
}
