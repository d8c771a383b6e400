package selrovik.zaldetec.com.remote20.navigation.terms_and_conditions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.show
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.safeNavigate
import selrovik.zaldetec.com.remote20.arch.ui.update.BottomSheetTipAndTrics
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.databinding.TermsAndConditionsSetupBinding
import selrovik.zaldetec.com.remote20.navigation.mower.AlertBottomSheet
import selrovik.zaldetec.com.remote20.navigation.mower.PleaseWaitFragment

class TermAndConditionFragment : Fragment() {

    private val args: TermAndConditionFragmentArgs by navArgs()

    val mainViewModel: MainViewModel by sharedViewModel()
    private val viewmodel: TermsAndConditionsViewModel by viewModel()

    private lateinit var binding: TermsAndConditionsSetupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TermsAndConditionsSetupBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewmodel
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every state except Loading removes the loading overlay, so no outcome leaves the spinner
        // on screen.
        viewmodel.uiState.observe(viewLifecycleOwner, EventObserver { uiState: UiState ->
            if (uiState == UiState.TermsNotAcceptedByUser) {
                hideLoading()
                // The sheet is shown only when no fragment with AlertBottomSheet.TAG is attached,
                // so a repeated refusal does not stack a second sheet.
                if (childFragmentManager.findFragmentByTag(AlertBottomSheet.TAG) == null) {
                    // Declining calls finishAffinity(), closing every activity in the task so the
                    // app cannot be used without accepting; the last callback only hides the
                    // sheet.
                    val tipForBottomSheet = TipAndTrics(
                        getString(R.string.attention),
                        getString(R.string.terms_must_be_accepted).format(getString(R.string.app_name)),
                        -1,
                        false,
                        null,
                        true,
                        true,
                        getString(R.string.decline),
                        { requireActivity().finishAffinity() },
                        null,
                        {
                            BottomSheetTipAndTrics.hide(childFragmentManager)
                        }
                    )
                    BottomSheetTipAndTrics.show(childFragmentManager, tipForBottomSheet)
                }
            } else if (uiState == UiState.TermsAccepted) {
                hideLoading()
                findNavController().navigateUp()
            } else if (uiState == UiState.TermsAcceptedAndNeedToMigrate) {
                hideLoading()
                // safeNavigate carries the view model's userId to the migration screen.
                findNavController().safeNavigate(
                    TermAndConditionFragmentDirections.actionTermsAndCondintionsToMigrationDbFragment(
                        viewmodel.userId
                    )
                )
            } else if (uiState == UiState.Loading) {
                showLoading()
            } else {
                hideLoading()
            }
        })
        // A null url argument is passed on as an empty string.
        viewmodel.setUrls(args.url ?: "")
        // The URLs must be set before start() so it runs with them; the observer is already
        // registered to receive the first state.
        viewmodel.start()
    }

    private fun hideLoading() {
        // The "PleaseWait" tag must match the one used in showLoading, or the overlay fragment is
        // never found and removed.
        childFragmentManager.findFragmentByTag("PleaseWait")?.let {
            val transaction = childFragmentManager.beginTransaction()
            transaction.remove(it)
            transaction.commit()
        }

        binding.loadingLl.hide()
    }

    private fun showLoading() {
        // Adding only when the tag is absent keeps repeated Loading states from adding duplicate
        // overlay fragments.
        if (childFragmentManager.findFragmentByTag("PleaseWait") == null) {
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(
                R.id.loading_ll,
                PleaseWaitFragment.newInstance(getString(R.string.please_wait)),
                "PleaseWait"
            )
            transaction.commit()
        }

        binding.loadingLl.show()
    }
}
