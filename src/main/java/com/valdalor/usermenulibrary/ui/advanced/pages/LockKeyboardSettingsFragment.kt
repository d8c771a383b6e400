/*
 * Shows a bottom sheet whose data-bound layout displays the SecurityModel received as the
 * lockKeyboard navigation argument. The binding is inflated in onCreateView and the model is
 * assigned in onViewCreated.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdalor.usermenulibrary.databinding.LockKeyboardLayoutBinding

class LockKeyboardSettingsFragment: BottomSheetDialogFragment() {
    private lateinit var binding: LockKeyboardLayoutBinding
    /**
     * Parsed lazily on first access from the arguments Bundle; a missing or null lockKeyboard
     * entry throws IllegalArgumentException when onViewCreated reads it.
     */
    private val args: LockKeyboardSettingsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =  LockKeyboardLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.model = args.lockKeyboard
    }
}
