/*
 * Shows a bottom sheet for editing a wire distance, built from navigation arguments. It serves
 * either the charge setting or a numbered area. The model is created lazily on first use in
 * onViewCreated, once the arguments can be read. Save returns the area index paired with the
 * model's value to the previous back stack entry under "distanceWire".
 */
package selrovik.zaldetec.com.remote20.authenticated.usermenu.pages

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import kotlin.math.min

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.OnWireModel
import selrovik.zaldetec.com.remote20.databinding.ChargeSettingsLayoutBinding

class ChargeSettingsFragment : BottomSheetDialogFragment() {

    private val args: ChargeSettingsFragmentArgs by navArgs()
    private lateinit var binding: ChargeSettingsLayoutBinding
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
        // The dialog cannot be cancelled with back or an outside touch, so only the close or save
        // buttons end it.
        isCancelable = false
        binding.wire = model
        binding.wireOptionsCount = args.wireOptions

        binding.header.closeBtn.setOnClickListener {
            dismiss()
        }

        binding.header.saveBtn.setOnClickListener {
            findNavController().previousBackStackEntry?.savedStateHandle?.set(
                "distanceWire", args.areaIndex to model.value
            )
            dismiss()
        }
    }

    private fun buildModel() : OnWireModel {
        // An areaIndex of -1, the argument default, selects the charge title.
        val titleRes = if (args.areaIndex != -1) R.string.wire_settings else R.string.charge_settings
        // The starting value is capped at 75, so a stored 90 opens as 75 while 30 stays 30.
        return OnWireModel(
            titleRes,
            R.string.rain_sensor_delay_help,
            min(args.distanceWire, 75),
            args.wireOptions
        )
    }
}
