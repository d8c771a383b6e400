/*
 * Shows the sound settings in a bottom sheet. onCreateView inflates the layout through its data
 * binding class, and onViewCreated then hands the SoundModel navigation argument to the binding's
 * sounds variable.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import selrovik.zaldetec.com.remote20.databinding.SoundSettingsLayoutBinding

class SoundSettingsFragment : BottomSheetDialogFragment() {

    private lateinit var binding : SoundSettingsLayoutBinding
    /**
     * The delegate reads the fragment's arguments lazily on first use in onViewCreated, so a
     * missing "sound" argument makes the view setup throw.
     */
    private val args by navArgs<SoundSettingsFragmentArgs>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding is lateinit and first assigned here, so reading it before onCreateView runs
        // throws.
        binding = SoundSettingsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.sounds = args.sound
    }
}
