/*
 * Presents a bottom sheet for disconnecting a voice assistant account. show() builds the sheet
 * only when none with TAG is attached, and sets the listener and type before showing it.
 * onViewCreated then fills the title, icon and message for that type. The button has the parent
 * fragment's LoginViewModel disable the assistant, notifies the listener and closes the sheet.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentManager

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.androidx.viewmodel.ext.android.getViewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel
import selrovik.zaldetec.com.remote20.authenticated.voice_assistant.model.VoiceAssistantType
import selrovik.zaldetec.com.remote20.databinding.VoiceAssistantDisconnectFragmentBinding

class VoiceAccountDisconnectFragment : BottomSheetDialogFragment() {
    /**
     * Optional: when it is null, the disconnect still runs but nobody is notified.
     */
    var mListener: VoiceAssistantListener? = null
    /**
     * Set only by show(); reading it before then throws, and a sheet recreated without show()
     * is dismissed in onViewCreated.
     */
    lateinit var mVoiceAssistantType: VoiceAssistantType
    private lateinit var binding: VoiceAssistantDisconnectFragmentBinding

    // Shares the view model of the parent fragment
    private val viewmodel: LoginViewModel by lazy {
        // This is resolved on first use, which is the button press. It throws if the sheet has no
        // parent fragment, so the sheet must be shown through a fragment's child fragment manager.
        val parent = requireParentFragment()
        parent.getViewModel<LoginViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    )
            : View? {
        binding = VoiceAssistantDisconnectFragmentBinding.inflate(inflater, container, false)

        return binding.root
    }

    private fun setup(titleString: String, iconResId: Int, messageString: String) {
        binding.title.text = titleString
        binding.icon.setImageResource(iconResId)
        binding.message.text = messageString
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (!::mVoiceAssistantType.isInitialized) {
            dismiss()
            return
        }
        // Types other than ALEXA and GOOGLE keep the layout's own texts, yet the button below
        // still disables them.
        when (mVoiceAssistantType) {
            VoiceAssistantType.ALEXA -> {
                setup(getString(R.string.amazon_alexa), R.drawable.alexa_devices,
                        String.format(getString(R.string.remove_dispo), getString(R.string.alexa_out)))
            }
            VoiceAssistantType.GOOGLE -> {
                setup(getString(R.string.google_home), R.drawable.google_home,
                        String.format(getString(R.string.remove_dispo), getString(R.string.google_out)))
            }
            else -> {}
        }
        // The order is disable, then report true to the listener, then dismiss, so the listener
        // runs while the sheet is still attached.
        binding.disconnectBtn.setOnClickListener {
            viewmodel.disableVoiceAssistant(mVoiceAssistantType)
            mListener?.onVoiceConfigurationCompleted(true)
            dismiss()
        }
    }

    companion object {
        val TAG: String = VoiceAccountDisconnectFragment::class.java.canonicalName!!

        @JvmStatic
        fun show(listener: VoiceAssistantListener?, voiceAssistantType: VoiceAssistantType, fragmentManager: FragmentManager) {
            // Repeated calls while a sheet with TAG exists are ignored, so the type and listener
            // from the first call stay in effect.
            if (fragmentManager.findFragmentByTag(TAG) == null) {
                VoiceAccountDisconnectFragment().also {
                    it.mListener = listener
                    it.mVoiceAssistantType = voiceAssistantType
                }.show(fragmentManager, TAG)
            }
        }
    }
}
