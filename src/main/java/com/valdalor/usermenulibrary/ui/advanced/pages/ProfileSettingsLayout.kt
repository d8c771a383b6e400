/*
 * Lets the user pick one of three profiles in a bottom sheet, pre-checking the button that matches
 * the activeProfile argument. Save opens a non-cancelable confirmation only when the checked
 * choice differs from that argument. Confirming hands the chosen index back as "profile" on the
 * previous back stack entry's saved state and pops this sheet.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.databinding.ProfileSettingsLayoutBinding

class ProfileSettingsLayout : BottomSheetDialogFragment() {
    private lateinit var binding:ProfileSettingsLayoutBinding
    private val args: ProfileSettingsLayoutArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ProfileSettingsLayoutBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.header.saveBtn.setOnClickListener{
            // Saving an unchanged selection does nothing and leaves the sheet open.
            if(currentProfileSelection!= args.activeProfile){
                showProfileAlert()
            }
        }
        binding.header.closeBtn.setOnClickListener {
            dismiss()
        }
        // Argument 1 checks p2 and 2 checks p3; any other value, including 0, checks p1.
        binding.profileGrp.check(
            when(args.activeProfile) {
                1 -> R.id.p2
                2 -> R.id.p3
                else -> R.id.p1
            }
        )
    }

    private fun showProfileAlert(){
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.are_you_sure)
            .setIcon(R.drawable.info)
            .setMessage(R.string.profile_change_message)
            .setPositiveButton(android.R.string.ok){
                    di:DialogInterface,_:Int ->
                di.dismiss()
                // Hand the chosen profile back to the previous destination
                findNavController().previousBackStackEntry?.savedStateHandle?.set("profile",currentProfileSelection)
                // This runs after the set call because once this destination is popped,
                // previousBackStackEntry no longer points to the screen that opened the sheet.
                // With no previous entry the result is dropped, but the sheet still pops.
                findNavController().popBackStack()
            }
            .setNegativeButton(android.R.string.cancel,null)
            .setCancelable(false)
            .show()
    }

    /**
     * This is the inverse of the mapping in onViewCreated: p1 is 0, p2 is 1 and any other checked
     * id is 2. It reads binding, so it only works once onCreateView has run.
     */
    private val currentProfileSelection get() = when(binding.profileGrp.checkedButtonId){
        R.id.p1 -> 0
        R.id.p2 -> 1
        else -> 2
    }
}
