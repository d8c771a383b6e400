/*
 * Shows a bottom sheet for an expired connection and turns the user's payment choice into a call
 * on the activity-wide MainViewModel. The sheet's own ConnectExpiredViewModel is prepared from the
 * navigation arguments in onCreate and bound to the layout in onCreateView. Its payWithCard and
 * payWithVoucher events, observed in onViewCreated, each close the sheet and then start the
 * matching payment for the same imei.
 */
package selrovik.zaldetec.com.remote20.authenticated.rinnovo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.databinding.ConnectExpiredSheetLayoutBinding

class ConnectExpiredAlertSheet : BottomSheetDialogFragment() {

    private lateinit var binding: ConnectExpiredSheetLayoutBinding

    private val viewModel: MainViewModel by sharedViewModel()
    private val uiViewModel: ConnectExpiredViewModel by viewModel()
    private val args: ConnectExpiredAlertSheetArgs by navArgs()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before any view exists, so the layout bound in onCreateView already sees a
        // ViewModel prepared with this imei and infinity flag.
        uiViewModel.setupViewModel(args.imei, args.infinity)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ConnectExpiredSheetLayoutBinding.inflate(inflater, container, false)

        // Ties the binding's LiveData updates to the view lifecycle, so they stop when the sheet's
        // view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.uiViewModel = uiViewModel

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        uiViewModel.payWithCard.observe(viewLifecycleOwner, EventObserver {
            // The payment runs on the shared MainViewModel, which lives in the activity scope and
            // so stays alive after this sheet is popped.
            findNavController().popBackStack()
            viewModel.creditCardPayment(args.imei, it)
        })

        uiViewModel.payWithVoucher.observe(viewLifecycleOwner, EventObserver {
            findNavController().popBackStack()
            viewModel.voucherPayment(args.imei)
        })
    }
}
