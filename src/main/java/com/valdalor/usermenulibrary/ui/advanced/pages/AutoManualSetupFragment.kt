/*
 * Shows a non-cancelable bottom sheet where the user picks auto or manual work mode, with the
 * current mode preselected from the navigation argument. Saving writes the choice as a Boolean
 * under the "workmode" key into the previous back-stack entry's saved state and then pops back, so
 * the calling screen must observe that key to get the result. Closing dismisses the sheet without
 * writing anything.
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
import com.valdalor.usermenulibrary.databinding.SetAutomanualLayoutBinding

/**
 * Fragment for selecting between auto work mode and manual work mode
 *
 */
class AutoManualSetupFragment : BottomSheetDialogFragment() {
    
    /**
     * Assigned in onCreateView; reading it before then throws.
     */
    private lateinit var binding: SetAutomanualLayoutBinding
    private val args: AutoManualSetupFragmentArgs by navArgs()
    
    override fun onCreateView(
        inflater: LayoutInflater, 
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SetAutomanualLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }
    
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside taps no longer close the sheet, so the user has to choose Save
        // or Close.
        isCancelable = false
        
        binding.apply {
            // Set current selection from arguments
            automanualGrp.check(if (args.workModeAuto) R.id.auto else R.id.manual)
            
            // Save button action
            header.saveBtn.setOnClickListener {
                // This is true only when the auto button is checked; a manual selection or no
                // selection gives false.
                val isAutoMode = automanualGrp.checkedButtonId == R.id.auto
                // If there is no previous entry, the result is dropped, but the pop below still
                // runs.
                findNavController().previousBackStackEntry?.savedStateHandle?.set("workmode", isAutoMode)
                findNavController().popBackStack()
            }
            
            // Close button action
            header.closeBtn.setOnClickListener {
                dismiss()
            }
        }
    }
}
