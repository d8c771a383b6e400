/*
 * Shows a bottom sheet with a two-choice group for eco mode, preselected from the required ecomode
 * argument. Save writes the chosen value under the "ecomode" key of the previous back stack
 * entry's saved state and then pops back, so the caller must observe that key. Close dismisses
 * without writing anything.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.EcomodeSetupLayoutBinding

class EcoModeSetupFragment : BottomSheetDialogFragment() {
    private lateinit var binding : EcomodeSetupLayoutBinding

    private val args : EcoModeSetupFragmentArgs by navArgs()
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = EcomodeSetupLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial selection comes from the navigation argument. On save, any checked id other
        // than enabled, including no selection at all, is read back as false.
        binding.ecomodeGrp.check((if (args.ecomode) R.id.enabled else R.id.disabled))
        binding.header.saveBtn.setOnClickListener {

            // Hand the chosen eco mode back to the previous destination
            findNavController().previousBackStackEntry?.savedStateHandle
                    ?.set("ecomode",binding.ecomodeGrp.checkedButtonId == R.id.enabled)

            findNavController().popBackStack()
        }
        binding.header.closeBtn.setOnClickListener {
            dismiss()
        }
    }


}
