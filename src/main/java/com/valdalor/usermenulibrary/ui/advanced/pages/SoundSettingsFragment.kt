/*
 * Shows a bottom sheet whose inflated layout is bound to the SoundModel passed in as the
 * navigation argument "sound".
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdalor.usermenulibrary.databinding.SoundSettingsLayoutBinding

class SoundSettingsFragment : BottomSheetDialogFragment() {

    /**
     * Set in onCreateView and read in onViewCreated, so it is only valid once the view has been
     * inflated.
     */
    private lateinit var binding: SoundSettingsLayoutBinding
    private val args : SoundSettingsFragmentArgs by navArgs()



    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = SoundSettingsLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }



    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding is filled after inflation, so the layout's bound fields see the sound model
        // once the view exists.
        binding.sounds = args.sound
    }

}
