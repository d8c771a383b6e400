/*
 * Shows a single tip bottom sheet whose content and button actions come from a TipAndTrics held on
 * the fragment. The companion's show creates the sheet under TAG or, if one exists, swaps its tip
 * in place; hide dismisses it. onViewCreated wires the buttons and checkbox to the tip's
 * callbacks, reading the field at click time, and onDismiss fires the tip's dismiss callback.
 */
package selrovik.zaldetec.com.remote20.arch.ui.update

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.databinding.TipAndTricsBinding

class BottomSheetTipAndTrics : BottomSheetDialogFragment() {

    companion object{
        const val TAG = "BottomSheetTipAndTrics"

        /**
         * If a sheet is found, updateTipAndTrics writes to its binding, so that sheet's view must
         * already be created.
         */
        fun show(fm: FragmentManager, tipAndTrick: TipAndTrics?){
            fm.findFragmentByTag(TAG).also { fragment ->
                if(fragment == null){
                    BottomSheetTipAndTrics().apply {
                        this.tipAndTrick = tipAndTrick
                    }.also {
                        it.show(fm, TAG)
                    }
                }else{
                    (fragment as BottomSheetTipAndTrics).updateTipAndTrics(tipAndTrick)
                }
            }
        }

        fun hide(fm: FragmentManager){
            fm.findFragmentByTag(TAG)?.also { fm ->
                (fm as BottomSheetTipAndTrics).dismiss()
            }
        }
    }

    lateinit var binding: TipAndTricsBinding
    /**
     * Set before show and kept only in memory; it is not put in the arguments, so a recreated
     * fragment starts with null.
     */
    var tipAndTrick: TipAndTrics? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = TipAndTricsBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null tip leaves the sheet cancelable; otherwise the tip decides whether back presses
        // or outside taps close it.
        isCancelable = tipAndTrick?.isCancellable ?: true
        binding.tipAndTrick = tipAndTrick

        // The action button gets a listener only when a tip is present; it runs the tip shown, which
        // updateTipAndTrics may have replaced.
        tipAndTrick?.also {
            binding.actionButton.setOnClickListener {
               tipAndTrick?.actionCallback?.invoke()
               dismiss()
            }
        }

        binding.closeBtn.setOnClickListener {
            tipAndTrick?.closeCallback?.invoke()
            dismiss()
        }

        binding.notShowAgain.setOnCheckedChangeListener { _, isChecked ->
            tipAndTrick?.notShowAgainAction?.invoke(isChecked)
        }
    }

    /**
     * Also runs after the button handlers call dismiss, so a close tap calls closeCallback and
     * then onDismissCallback.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        tipAndTrick?.onDismissCallback?.invoke()
    }

    fun updateTipAndTrics(tipAndTrick: TipAndTrics?) {
        this.tipAndTrick = tipAndTrick
        binding.tipAndTrick = tipAndTrick
    }


}
