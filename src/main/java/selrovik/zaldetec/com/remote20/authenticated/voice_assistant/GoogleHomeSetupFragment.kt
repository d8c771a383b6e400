/*
 * Lets the user link a voice assistant by entering an email address. The enable button opens the
 * EmailForm bottom sheet, which hands the address to the view model that this fragment also uses.
 * This fragment then reacts to the view model's commandStatus by switching the animation and
 * showing or hiding its buttons. When the success tick finishes, the enable button turns into a
 * close button that navigates up. The how-to button opens a help sheet, and a tag check stops a
 * second copy from opening.
 */
package selrovik.zaldetec.com.remote20.authenticated.voice_assistant

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.findNavController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.show
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.EmailFormBinding
import selrovik.zaldetec.com.remote20.databinding.GoogleHomeSetupBinding
import selrovik.zaldetec.com.remote20.ktx.updateAnimation

class GoogleHomeSetupFragment : Fragment() {
    lateinit var binding: GoogleHomeSetupBinding
    /**
     * Koin resolves this view model with the fragment as owner, and EmailForm asks its parent
     * fragment for it, so both reach the same instance through the fragment's view model store.
     */
    private val viewmodel: VoiceAssistantViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = GoogleHomeSetupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.enableBtn.setOnClickListener {
            EmailForm.show(childFragmentManager)
        }
        binding.howToBtn.setOnClickListener {
            // Checking the tag first stops a fast double tap, or a sheet restored after
            // recreation, from stacking a second sheet.
            if (childFragmentManager.findFragmentByTag("GoogleHomeHowTo") == null) {
                GoogleHomeHowTo().show(childFragmentManager, "GoogleHomeHowTo")
            }
        }
        // Observing with viewLifecycleOwner ties updates to the current view, so binding is not
        // touched after the view is destroyed.
        viewmodel.commandStatus.observe(viewLifecycleOwner, EventObserver { updateUi(it) })
    }

    private fun updateUi(status: VoiceAssistantStatus?) {
        // Both buttons are shown first, so IDLE, ERROR and unknown states leave them usable, and
        // only PROCESSING and SUCCESS hide them.
        binding.enableBtn.show()
        binding.howToBtn.show()
        when (status) {
            VoiceAssistantStatus.IDLE -> updateAnimation(
                binding.mainAnimation,
                R.raw.material_wave_loading,
                repeatMode = 2
            )
            VoiceAssistantStatus.PROCESSING -> {
                updateAnimation(
                    binding.mainAnimation,
                    R.raw.material_wave_loading,
                    repeatMode = 2
                )
                binding.enableBtn.hide()
                binding.howToBtn.hide()
            }
            VoiceAssistantStatus.SUCCESS -> {
                updateAnimation(binding.mainAnimation, R.raw.simple_tick, repeatMode = 1, repeatCount = 1)
                binding.enableBtn.hide()
                binding.howToBtn.hide()
                binding.mainAnimation.apply {
                    addAnimatorListener(object : AnimatorListenerAdapter() {
                        override fun onAnimationEnd(animation: Animator) {
                            super.onAnimationEnd(animation)
                            // Once the tick finishes, the animation is left at a fixed progress
                            // point instead of snapping back to its start.
                            progress = 0.7f
                            binding.howToBtn.show()
                            binding.enableBtn.show()
                            binding.enableBtn.text = getString(R.string.close)
                            // This replaces the listener set in onViewCreated, so after success
                            // the button leaves the screen instead of reopening the email form.
                            binding.enableBtn.setOnClickListener {
                                findNavController().navigateUp()
                            }
                            this@GoogleHomeSetupFragment.toast(getString(R.string.congratulations))
                        }
                    })
                }
            }
            VoiceAssistantStatus.ERROR -> {
                updateAnimation(binding.mainAnimation, R.raw.airspeech_mic, repeatMode = 1, repeatCount = 1)
            }
            else -> {}
        }
    }

    class EmailForm : BottomSheetDialogFragment() {
        private lateinit var binding: EmailFormBinding
        /**
         * Lazy, because the parent fragment is only reachable once this sheet is attached;
         * requireParentFragment throws if there is no parent, so the sheet must be shown through
         * the parent's childFragmentManager.
         */
        private val viewmodel: VoiceAssistantViewModel by lazy {
            requireParentFragment().getViewModel()
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            binding = EmailFormBinding.inflate(inflater, container, false)
            return binding.root
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            binding.emailSetBtn.setOnClickListener {
                // An empty field shows an error and keeps the sheet open, while text made only of
                // spaces still passes.
                if (binding.emailForm.text.isNullOrEmpty())
                    binding.emailForm.error = getString(R.string.required)
                else {
                    viewmodel.enableGoogle(binding.emailForm.text.toString())
                    // The sheet closes right after handing off the address, and the parent learns
                    // the outcome only through commandStatus.
                    dismiss()
                }
            }
        }

        companion object {
            const val TAG = "EmailForm"
            fun show(fragmentManager: FragmentManager) {
                if (fragmentManager.findFragmentByTag(TAG) == null)
                    EmailForm().show(fragmentManager, TAG)
            }
        }

    }
}
