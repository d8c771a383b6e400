/*
 * Bottom sheet that displays a RainModel passed as a navigation argument by handing it to the
 * layout's rainsensor binding variable once the view exists. binding is lateinit and only usable
 * from onCreateView on.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdalor.usermenulibrary.databinding.RainSettingsLayoutBinding

class RainSettingsFragment : BottomSheetDialogFragment() {
    private lateinit var binding: RainSettingsLayoutBinding
    private val args : RainSettingsFragmentArgs by navArgs()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = RainSettingsLayoutBinding.inflate(inflater,container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The args delegate parses on first access, so a missing or null rain argument throws
        // here.
        binding.rainsensor = args.rain
    }
}
