/*
 * Renews a device's data plan with a voucher code that is either typed in or read from a barcode
 * with the camera. onCreateView inflates the layout, and onViewCreated gives the preview and
 * overlay views to the barcode base class, wires the buttons and observes the view model's status
 * events. Pressing OK sends the IMEI from the navigation arguments, plus the code, to the view
 * model. Each status it emits swaps the form for a progress bar or back again, or shows a
 * snackbar.
 */
package selrovik.zaldetec.com.remote20.authenticated.rinnovo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.material.snackbar.Snackbar
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.show
import com.zaldetec.valdalor.commons.toast
import it.valsavik.vision.barcodereaderlibrary.BarcodeCaptureFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.api.Status
import selrovik.zaldetec.com.remote20.databinding.PlanRenewalLayoutBinding

class PlanRenewal : BarcodeCaptureFragment() {
	private lateinit var binding: PlanRenewalLayoutBinding

	companion object {
		const val TAG = "PlanRenewal"
	}

	val viewModel by viewModel<RenewalViewModel>()
	val args by navArgs<PlanRenewalArgs>()

	/**
	 * While renewalInProgress reports true, Back shows a toast instead of leaving the screen. The
	 * callback is registered against the view lifecycle, so it goes away with the view.
	 */
	val cb = object : OnBackPressedCallback(true) {
		override fun handleOnBackPressed() {
			if (viewModel.renewalInProgress()) {
				toast(R.string.operation_in_progress)
			} else {
				findNavController().navigateUp()
			}
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		binding = PlanRenewalLayoutBinding.inflate(inflater, container, false)
		return binding.root
	}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
	    // These base-class fields are set from this layout before setupView runs.
	    mPreview = binding.preview
	    mGraphicOverlay = binding.graphicOverlay
        setupView(view)

	    viewModel.status.observe(viewLifecycleOwner, EventObserver{
		    updateUi(it)
	    })
	    findNavController().currentDestination?.label = ""
	    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, cb)
    }

	/**
	 * A null status, or any status not listed, only prints.
	 */
	fun updateUi(status: Status?) {
		when (status) {
			Status.LOADING -> {
				binding.okBtn.hide()
				binding.textInputLayout2.hide()
				binding.progress.show()
			}
			// The cleared form stays usable; the screen is left only if the user taps the
			// snackbar's OK.
			Status.SUCCESS -> {
				binding.progress.hide()
				binding.barcodeText.text?.clear()
				binding.okBtn.show()
				binding.textInputLayout2.show()
				val msg = "${getString(R.string.congratulations)}," +
						getString(R.string.voucher_red)
				val snackbar = Snackbar.make(binding.root, msg,Snackbar.LENGTH_LONG)
				snackbar.setAction(getString(R.string.ok)) {
					snackbar.dismiss()
					findNavController().navigateUp()
				}
				snackbar.show()

			}
			// The progress bar stays visible and the form stays hidden, so the indefinite
			// snackbar's OK, which navigates up, is the way forward.
			Status.ERROR -> {
				val snackbar = Snackbar.make(binding.root, "Cannot complete desired action", Snackbar.LENGTH_INDEFINITE)
				snackbar.setAction(getString(R.string.ok)) {
					snackbar.dismiss()
					findNavController().navigateUp()
				}.show()
			}
			else -> {
				println("NONE")
			}
		}
	}

	override fun setupView(view: View) {
	    super.setupView(view)
		// The preview card replaces the barcode image until a barcode is read, which swaps them
		// back.
		binding.qrBtn.setOnClickListener {
			startCameraSource()
			it.hide()
			binding.previewCard.show()
			showUserAlert()
			binding.barcodeImg.hide()
		}
		binding.okBtn.setOnClickListener {
			// A null or empty code shows the required error and sends no request.
			if (binding.barcodeText.text.isNullOrEmpty()) {
				binding.textInputLayout2.error = getString(R.string.required)
			} else {
				viewModel.renewalDataPlan(args.imei, binding.barcodeText.text.toString())
			}
		}
    }

    override fun onBarcodeTracked(barcode: Barcode?) {
        super.onBarcodeTracked(barcode)
		if (barcode != null) {
			/**
			 * Posted so the views are updated on the UI thread
			 */
			binding.barcodeText.post {
				// The scanned value overwrites any typed text, and the user still has to press OK
				// to submit it.
				binding.barcodeText.setText(barcode.displayValue.toString())
				binding.previewCard.hide()
				binding.barcodeImg.show()
				binding.qrBtn.show()
			}
		}
	}

}
