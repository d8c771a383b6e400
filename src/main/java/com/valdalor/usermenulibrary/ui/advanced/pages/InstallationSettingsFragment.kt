/*
 * Shows the installation model from the navigation arguments in a bottom sheet by binding it to
 * the layout, with no input handling of its own.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdalor.usermenulibrary.databinding.InstallationSettingsLayoutBinding

class InstallationSettingsFragment : BottomSheetDialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: InstallationSettingsLayoutBinding

    private val args: InstallationSettingsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = InstallationSettingsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the same instance that was passed in, so the layout displays the caller's object
        // rather than a copy made here.
        binding.installation = args.installation
    }

}
