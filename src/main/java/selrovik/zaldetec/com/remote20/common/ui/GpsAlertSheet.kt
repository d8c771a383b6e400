package selrovik.zaldetec.com.remote20.common.ui

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import selrovik.zaldetec.com.remote20.databinding.MowersGpsPermissionRationaleBinding

/**
 * Bottom sheet asking the user to turn on location. The action passed to show() runs on every
 * dismissal, however the sheet is closed, unless the framework has recreated the sheet.
 */
class GpsAlertSheet : BottomSheetDialogFragment() {
    private lateinit var viewDataBinding: MowersGpsPermissionRationaleBinding
    private var rae: ResolvableApiException? = null
    /**
     * show() always sets it. A sheet recreated by the framework has none, and onDismiss then
     * skips it.
     */
    private lateinit var action: () -> Unit

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        viewDataBinding = MowersGpsPermissionRationaleBinding.inflate(inflater, container, false)
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // The resolution result goes to the activity with request code 1001. With a null rae, the
        // button only dismisses.
        viewDataBinding.allowBtn.setOnClickListener {
            // Ask the user to turn on location settings
            rae?.startResolutionForResult(
                    requireActivity(),
                    1001
            )
            dismiss()
        }
        return viewDataBinding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        if (::action.isInitialized) action()
    }

    companion object {

        private const val TAG = "GpsAlertSheet"

        fun show(
                fm: FragmentManager,
                rae: ResolvableApiException?,
                action: () -> Unit,
        ) {
            // Only one sheet at a time. A call made while one is shown is ignored, and its rae and
            // action are dropped.
            val fragment = fm.findFragmentByTag(TAG)
            if (fragment == null) {
                GpsAlertSheet().also {
                    it.rae = rae
                    it.action = action
                }.show(fm, TAG)
            }
        }

        fun hide(fm: FragmentManager) {
            fm.findFragmentByTag(TAG)?.let {
                fm.beginTransaction().apply {
                    remove(it)
                }.commit()
            }
        }
    }
}
