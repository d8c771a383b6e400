/*
 * Shows a bottom sheet where the user picks one of three profiles, starting from the profile
 * passed in as a navigation argument. onCreateView inflates the binding, and onViewCreated wires
 * the buttons and checks the starting button. Save does nothing unless the checked button maps to
 * a different index than activeProfile. In that case a confirmation dialog appears, and OK writes
 * the chosen index into the previous back stack entry's SavedStateHandle under "profile", then
 * pops this sheet.
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.ProfileSettingsLayoutBinding

class ProfileSettingsLayout : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: ProfileSettingsLayoutBinding
    private val args by navArgs<ProfileSettingsLayoutArgs>()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        binding = ProfileSettingsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)


        binding.header.saveBtn.setOnClickListener {

            // Unchanged selection is a no-op, and the sheet stays open: with activeProfile 1 and
            // p2 checked, 1 == 1 and no dialog shows.
            if (currentProfileSelection() != args.activeProfile) {
                showProfileAlert()
            }
        }

        binding.header.closeBtn.setOnClickListener {
            dismiss()
        }

        // Maps index to button: 1 checks p2, 2 checks p3, and any other value, including 0 or 5,
        // checks p1, which reads back as 0.
        binding.profileGrp.check(
            when(args.activeProfile) {
                1 -> R.id.p2
                2 -> R.id.p3
                else -> R.id.p1
            }
        )

    }

    /**
     * The else branch covers p3 and also the case where no button is checked.
     */
    private fun currentProfileSelection() = when(binding.profileGrp.checkedButtonId) {
        R.id.p1 -> 0
        R.id.p2 -> 1
        else -> 2
    }

    private fun showProfileAlert() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.are_you_sure)
            .setIcon(R.drawable.info)
            .setMessage(R.string.profile_change_message)
            .setPositiveButton(android.R.string.ok){ dialog, _ ->
                dialog.dismiss()
                // Hands the chosen profile back to the previous destination
                findNavController()
                    .previousBackStackEntry
                    ?.savedStateHandle?.set("profile", currentProfileSelection())

                // Runs after the result is written, so the previous destination finds "profile"
                // when it resumes.
                findNavController().popBackStack()
            }
            .setNegativeButton(android.R.string.no,null)
            .setCancelable(false)
            .show()
    }

}
