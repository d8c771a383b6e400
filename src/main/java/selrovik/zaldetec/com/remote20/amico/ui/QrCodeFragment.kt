/*
 * Camera screen that scans a QR code to add a friend. It extends a barcode capture fragment, gives
 * it the preview and overlay views from its binding, and starts the camera source on each resume.
 * Each tracked barcode's raw value is checked with the garage view model, and addresses not
 * already present go straight to showCreateForm. The showForm event then navigates to the form.
 * The already-in-garage event opens a dialog: yes requests the form, and no pops back.
 */
package selrovik.zaldetec.com.remote20.amico.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.fragment.findNavController

import com.google.android.gms.vision.barcode.Barcode
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.lifecycle.EventObserver

import it.valsavik.vision.barcodereaderlibrary.BarcodeCaptureFragment

import org.koin.androidx.viewmodel.ext.android.viewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.databinding.AmicoQrCodeFragmentBinding

class QrCodeFragment : BarcodeCaptureFragment() {

    private val viewModel by viewModel<AmicoGarageViewModel>()

    private lateinit var viewDataBinding: AmicoQrCodeFragmentBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        viewDataBinding = AmicoQrCodeFragmentBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
            viewModel = this@QrCodeFragment.viewModel
        }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // mPreview and mGraphicOverlay are base-class fields, set after super.onViewCreated and
        // before setupView runs.
        mPreview = viewDataBinding.preview
        mGraphicOverlay = viewDataBinding.graphicOverlay

        viewModel.showForm.observe(viewLifecycleOwner, EventObserver { amico ->
            val direction = QrCodeFragmentDirections
                .actionAmicoQrCodeFragmentToAmicoFormFragment(amico.address, true)
            findNavController().safeNavigate(direction)
        })

        viewModel.showAlreadyInGarageAlert.observe(viewLifecycleOwner, EventObserver { address ->
            showAlreadyInGarage(address)
        })

        setupView(view)
    }

    override fun onBarcodeTracked(barcode: Barcode?) {
        super.onBarcodeTracked(barcode)
        barcode?.let {
            val address = it.rawValue
            // An address already in the garage is dropped here, and any alert for it comes only
            // through the view model's showAlreadyInGarageAlert event.
            if (viewModel.alreadyInGarage(address)) return
            viewModel.showCreateForm(address)
        }
    }

    private fun showAlreadyInGarage(address: String) {
        // Releasing the preview before the non-cancelable dialog leaves the camera off, and in
        // this class only startCameraSource in onResume starts it again.
        mPreview.release()
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.are_you_sure)
            .setMessage(R.string.amico_already_paired_do_you_want_to_overrride_it)
            .setNegativeButton(R.string.no) { dialog, _ ->
                dialog.dismiss()
                findNavController().popBackStack()
            }
            .setPositiveButton(R.string.yes) { dialog, _ ->
                viewModel.showCreateForm(address)
                dialog.dismiss()
            }
            .setCancelable(false).show()
    }

    override fun onResume() {
        super.onResume()
        startCameraSource()
    }
}
