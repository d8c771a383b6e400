/*
 * Shows an InstallationModel passed in as a navigation argument inside a bottom sheet.
 * onCreateView inflates the data-binding layout and stores the binding. onViewCreated, which runs
 * after it, gives the argument to the binding so the layout can show its fields.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import selrovik.zaldetec.com.remote20.databinding.InstallationSettingsLayoutBinding

class InstallationSettingsFragment : BottomSheetDialogFragment() {
    private lateinit var binding: InstallationSettingsLayoutBinding
    /**
     * The arguments are read from the fragment's Bundle through fromBundle on first access, so a
     * missing or null installation throws at that point.
     */
    private val args: InstallationSettingsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment adds the returned root view to its
        // container itself.
        binding = InstallationSettingsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.installation = args.installation
    }
}
