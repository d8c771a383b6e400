/*
 * Shows a bottom sheet with a title, a message and one button that runs an optional callback and
 * then closes the sheet. The title, message and label are kept in the fragment's arguments by the
 * private setters that newInstance calls, and so is a flag saying whether a callback was given.
 * The callback itself is held only in a field. The title and message are copied into the views on
 * each resume, and the button label once the view exists.
 */
package selrovik.zaldetec.com.remote20.navigation.mower

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import selrovik.zaldetec.com.remote20.databinding.AlertFragmentBinding

class AlertBottomSheet : BottomSheetDialogFragment() {

    private lateinit var binding: AlertFragmentBinding
    private var mCallback: (() -> Unit)? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = AlertFragmentBinding.inflate(inflater, container, false)
        // A sheet recreated by the system has lost the callback its button was to run, so it is
        // closed.
        if (requireArguments().getBoolean(CALLBACK) && mCallback == null) dismiss()

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty label, which is also what a missing one reads as, keeps whatever text the
        // layout gives the button.
        if (mBtnLabel.isNotEmpty()){
            binding.okBtn.text = mBtnLabel
        }
        // The callback runs before the sheet is dismissed; with no callback the button only closes
        // it.
        binding.okBtn.setOnClickListener {
            mCallback?.invoke()
            dismiss()
        }
    }
    // Texts are kept in the fragment's arguments, which the system hands back when it recreates
    // the sheet.
    private val mMessage: String get() = requireArguments().getString(MESSAGE, "")
    private val mTitle: String get() = requireArguments().getString(TITLE, "")
    private val mBtnLabel: String get() = requireArguments().getString(LABEL, "")

    private fun setTitle(title: String) {
        requireArguments().putString(TITLE, title)
    }

    private fun setMessage(message: String) {
        requireArguments().putString(MESSAGE, message)
    }

    private fun setBtLabel(label: String) {
        requireArguments().putString(LABEL, label)
    }

    /**
     * The flag, not the lambda, goes into the arguments, so onCreateView can tell a sheet that had
     * a callback from one that never did.
     */
    private fun setCallback(cb: (() -> Unit)?) {
        mCallback  = cb
        requireArguments().putBoolean(CALLBACK, cb != null)
    }


    override fun onResume() {
        super.onResume()
        binding.titleTxt.text = mTitle
        binding.messageTxt.text = mMessage

    }

    companion object {
        /**
         * MowerPresenter looks sheets up under this tag to keep just one shown and to dismiss it.
         */
        val TAG: String = AlertBottomSheet::class.java.canonicalName!!
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        private const val LABEL = "label"
        private const val CALLBACK = "callback"

        @JvmStatic
        fun newInstance(title: String, message: String, cb: (() -> Unit)? = null): AlertBottomSheet {
            return AlertBottomSheet().apply {
                // The setters call requireArguments, which throws without a bundle, so the bundle
                // must be set before them.
                arguments = bundleOf()
                setTitle(title)
                setMessage(message)
                setCallback(cb)
            }
        }

        @JvmStatic
        fun newInstance(title: String, message: String, btnLabel : String, cb: (() -> Unit)? = null): AlertBottomSheet {
            // The label is added after the shared builder has filled the other arguments.
            return newInstance(title, message,cb).apply {
                setBtLabel(btnLabel)
            }
        }
    }
}
