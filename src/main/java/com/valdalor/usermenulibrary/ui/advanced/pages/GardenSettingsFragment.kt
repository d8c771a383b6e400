/*
 * Shows a bottom sheet for editing a list of secondary areas passed in as navigation arguments,
 * and hands the edited list back to the previous screen. The AreaManager holds the current list,
 * and its callback opens the area setup screen. That screen's result comes back under the "area"
 * key of this entry's saved state and replaces the item at the result's index. Save writes the
 * list under "areas" in the previous entry's saved state and pops, while close dismisses without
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
import com.valdalor.usermenulibrary.databinding.AreaStatLayoutBinding
import com.valdalor.usermenulibrary.definitions.am4000.AreaManager
import com.valdalor.usermenulibrary.definitions.am4000.defs.SecondaryAreaViewModel
import com.valdalor.usermenulibrary.utils.safeNavigate

class GardenSettingsFragment : BottomSheetDialogFragment() {
    private val args: GardenSettingsFragmentArgs by navArgs()
    private lateinit var binding: AreaStatLayoutBinding
    /**
     * Built lazily on first use, so the navigation arguments are read only once the fragment is
     * attached, and the argument array is copied into a list.
     */
    private val mAreaManager: AreaManager by lazy {
        AreaManager { area: SecondaryAreaViewModel, index: Int ->
            navigateToAreaSetup(area, index)
        }.apply {
            areas = args.areas.toList()
        }
    }

    companion object {
        const val TAG = "GardenSettingsFragment"
    }

    private fun saveChanges() {
        // The list is written before popping, because previousBackStackEntry is the screen being
        // returned to only while this one is still on the stack. With no previous entry, nothing
        // is saved but the pop still happens.
        findNavController().previousBackStackEntry?.savedStateHandle?.set("areas", mAreaManager.areas)
        findNavController().popBackStack()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AreaStatLayoutBinding.inflate(inflater, container, false)

        binding.header.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.header.saveBtn.setOnClickListener {
            saveChanges()
        }

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        isCancelable = false

        binding.areaManager = mAreaManager
        binding.areaList = mAreaManager.areas

        findNavController().currentBackStackEntry?.savedStateHandle
            ?.getLiveData<SecondaryAreaViewModel>("area")
            ?.observe(viewLifecycleOwner) { result ->
                mAreaManager.areas = mAreaManager.areas.toMutableList().also { it[result.index] = result }
                binding.areaList = mAreaManager.areas
            }
    }

    private fun navigateToAreaSetup(
        area: SecondaryAreaViewModel,
        index: Int
    ) {
        GardenSettingsFragmentDirections.actionGardenSettingsFragmentToSecondaryAreaSetupFragment(
            area, args.wireOptionCount
        ).apply {
            findNavController().safeNavigate(this)
        }
    }
}
