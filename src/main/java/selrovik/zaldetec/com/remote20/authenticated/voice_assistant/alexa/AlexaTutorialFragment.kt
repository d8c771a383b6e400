/*
 * A bottom-sheet dialog that shows a paged tutorial: onCreateView inflates the view-pager layout
 * binding, then onViewCreated installs an AlexaTutorialAdapter built from the stored listener and
 * the child fragment manager, and binds the page indicator. The listener is set only by
 * newInstance, so create the sheet through it.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant.alexa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.VoiceAssistantListener
import selrovik.zaldetec.com.remote20.databinding.SimpleViewpagerLayoutBinding

class AlexaTutorialFragment : BottomSheetDialogFragment() {
    private lateinit var binding: SimpleViewpagerLayoutBinding
    private var mListener: VoiceAssistantListener? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        // Passing false leaves attaching the root to the dialog fragment.
        binding = SimpleViewpagerLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.infoPager.adapter =
                AlexaTutorialAdapter(
                        mListener,this.childFragmentManager
                )
        // Attach after the adapter is set, so the indicator tracks a populated pager.
        binding.pagerIndicator.attachTo(binding.infoPager)
    }

    companion object {
        @JvmStatic
        fun newInstance(listener: VoiceAssistantListener?): AlexaTutorialFragment {
            val fragment = AlexaTutorialFragment()
            fragment.mListener = listener
            return fragment
        }
        /**
         * The !! throws if the class has no canonical name, which a top-level class always has.
         */
        val TAG = AlexaTutorialFragment::class.java.canonicalName!!
    }
}
