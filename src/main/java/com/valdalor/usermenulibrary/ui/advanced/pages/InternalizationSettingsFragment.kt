/*
 * Shows a bottom sheet whose data-bound layout displays a UnitsModel passed in as a navigation
 * argument: onCreateView inflates the binding, then onViewCreated hands the argument to the
 * layout.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdalor.usermenulibrary.databinding.InternalizationSettingsLayoutBinding

class InternalizationSettingsFragment: BottomSheetDialogFragment() {
    private lateinit var binding: InternalizationSettingsLayoutBinding
    /**
     * Read lazily from the fragment's arguments Bundle on first access, so a missing or null units
     * entry throws when onViewCreated reads it.
     */
    private val args: InternalizationSettingsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = InternalizationSettingsLayoutBinding.inflate(inflater, container, false)
        return  binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.units = args.units
    }
}
