/*
 * Shows a non-cancelable bottom sheet for editing a wire distance. It builds an OnWireModel from
 * ChargeSettingsFragmentArgs, binds it, and on save returns the pair (areaIndex, edited value) to
 * the previous back-stack entry under the key "distanceWire". The areaIndex argument both selects
 * the title and travels back with the result.
 */
package com.valdalor.usermenulibrary.ui.advanced.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.valdalor.usermenulibrary.R
import com.valdalor.usermenulibrary.databinding.ChargeSettingsLayoutBinding
import com.valdalor.usermenulibrary.definitions.am4000.defs.OnWireModel
import kotlin.math.min

class ChargeSettingsFragment: BottomSheetDialogFragment() {
  private lateinit var binding: ChargeSettingsLayoutBinding
  private val args: ChargeSettingsFragmentArgs by navArgs()
  /**
   * Lazy, so the navigation args are read only when the model is first used in onViewCreated.
   */
  private val model by lazy { buildModel() }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    binding = ChargeSettingsLayoutBinding.inflate(inflater, container, false)
    return binding.root
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Back presses and outside taps no longer dismiss the sheet; only the close and save buttons
    // do.
    isCancelable = false
    binding.wire = model
    binding.wireOptionsCount = args.wireOptions
    binding.header.closeBtn.setOnClickListener { dismiss() }
    binding.header.saveBtn.setOnClickListener {
      // Pairing the value with areaIndex tells the receiver which area it belongs to. An areaIndex
      // of -1 is the charge-settings case.
      findNavController().previousBackStackEntry?.savedStateHandle?.set(
        "distanceWire",
        args.areaIndex to model.value
      )
      dismiss()
    }
  }

  private fun buildModel() = OnWireModel(
    if(args.areaIndex != -1) {
      R.string.wire_settings
    } else {
      R.string.charge_settings
    },
    R.string.rain_sensor_delay_help,
    min(args.distanceWire, 75),
    args.wireOptions
  )
}
