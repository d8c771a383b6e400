/*
 * Shows a dialog that cannot be dismissed and asks for a mower serial. Once text is entered, it
 * navigates to the warranty list with that text as the argument.
 */
package com.valdalor.winterservice.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.valdalor.winterservice.R
import com.valdalor.winterservice.databinding.WarrantySerialDialogLayoutBinding

class WarrantySettingsDialogFragment : DialogFragment() {

    private lateinit var binding : WarrantySerialDialogLayoutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The user cannot dismiss the dialog with back or an outside tap, so leaving it requires
        // entering a serial.
        this.isCancelable = false
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = WarrantySerialDialogLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.okBtn.setOnClickListener {
            // Empty input sets an error on the field and keeps the dialog open. Any non-empty text
            // is passed on unchanged as the serial.
            if (binding.serialTxt.text.toString().isEmpty())
                binding.serialTxt.error = getString(R.string.mower_serial_required)
            else
                findNavController().navigate(
                    WarrantySettingsDialogFragmentDirections.actionWarrantySerialDialogToWarrantyListFragment(binding.serialTxt.text.toString())
                )
        }
    }
}
