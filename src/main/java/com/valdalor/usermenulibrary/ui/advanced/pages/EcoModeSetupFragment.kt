/*
 * Shows a bottom sheet that lets the user turn eco mode on or off, starting from the value passed
 * in its navigation arguments. Saving hands the choice back to the previous screen through that
 * screen's SavedStateHandle, then pops this sheet. Closing dismisses the sheet without returning
 * anything.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.databinding.EcomodeSetupLayoutBinding

class EcoModeSetupFragment : BottomSheetDialogFragment() {
    private lateinit var binding: EcomodeSetupLayoutBinding
    private val args: EcoModeSetupFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EcomodeSetupLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.ecomodeGrp.check(if (args.ecomode) R.id.enabled else R.id.disabled)

        binding.header.saveBtn.setOnClickListener {
            // The result is written before popping, while the previous back stack entry is still
            // reachable; if there is no previous entry, the safe calls skip the write silently.
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "ecomode", binding.ecomodeGrp.checkedButtonId == R.id.enabled
            )
            findNavController().popBackStack()
        }
        binding.header.closeBtn.setOnClickListener {
            dismiss()
        }
    }
}
