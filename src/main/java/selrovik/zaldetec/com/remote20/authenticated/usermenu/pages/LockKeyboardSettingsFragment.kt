/*
 * Shows a bottom sheet that binds the SecurityModel passed through navigation to the lock keyboard
 * layout. The view is inflated in onCreateView and the model is set afterwards in onViewCreated.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import selrovik.zaldetec.com.remote20.databinding.LockKeyboardLayoutBinding

class LockKeyboardSettingsFragment : BottomSheetDialogFragment() {
    /**
     * Assigned in onCreateView; reading it earlier throws.
     */
    private lateinit var binding: LockKeyboardLayoutBinding
    private val args: LockKeyboardSettingsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = LockKeyboardLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // args is resolved lazily here from the fragment's arguments, so a missing or null
        // lockKeyboard fails at this line.
        binding.model = args.lockKeyboard
    }
}
