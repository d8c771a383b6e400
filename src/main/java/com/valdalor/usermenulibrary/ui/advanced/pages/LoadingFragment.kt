/*
 * Shows a bottom sheet with a loading layout that the user cannot dismiss; nothing here closes it,
 * so whoever shows it must dismiss it in code.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdalor.usermenulibrary.databinding.LoadingFragmentLayoutBinding

class LoadingFragment: BottomSheetDialogFragment() {
    private lateinit var binding: LoadingFragmentLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = LoadingFragmentLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Blocks dismissal of the dialog by back press or by touching outside it.
        isCancelable = false
    }
}
