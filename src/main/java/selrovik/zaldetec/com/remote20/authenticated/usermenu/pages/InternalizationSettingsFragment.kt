/*
 * Shows the units value passed in as a navigation argument inside a bottom sheet. onCreateView
 * inflates the data-binding layout. onViewCreated, which runs after it, sets the argument on the
 * binding, which the layout then renders.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import selrovik.zaldetec.com.remote20.databinding.InternalizationSettingsLayoutBinding

class InternalizationSettingsFragment: BottomSheetDialogFragment() {

    private lateinit var binding: InternalizationSettingsLayoutBinding
    /**
     * The arguments are read lazily from the fragment's Bundle on first access, here in
     * onViewCreated.
     */
    private val args: InternalizationSettingsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InternalizationSettingsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // binding is lateinit and is only set in onCreateView, so it is ready here.
        binding.units = args.units
    }

}
