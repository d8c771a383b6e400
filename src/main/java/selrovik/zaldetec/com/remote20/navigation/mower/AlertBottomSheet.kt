package selrovik.zaldetec.com.remote20.navigation.mower

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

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

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // An empty label keeps the button text from the layout. Only the four-argument newInstance
        // sets a label.
        if (mBtnLabel.isNotEmpty()){
            binding.okBtn.text = mBtnLabel
        }
        // The callback runs before dismiss(). With no callback, the button only closes the sheet.
        binding.okBtn.setOnClickListener {
            mCallback?.invoke()
            dismiss()
        }
    }
    private var mMessage: String = ""
    private var mTitle: String = ""
    private var mBtnLabel: String = ""

    private fun setTitle(title: String) {
        mTitle = title
    }

    private fun setMessage(message: String) {
        mMessage = message
    }

    private fun setBtLabel(label: String) {
        mBtnLabel  = label
    }

    private fun setCallback(cb: (() -> Unit)?) {
        mCallback  = cb
    }


    override fun onResume() {
        super.onResume()
        // Title and message are applied on every resume rather than once in onViewCreated, so they
        // always match the current fields.
        binding.titleTxt.text = mTitle
        binding.messageTxt.text = mMessage

    }

    companion object {
        /**
         * MowerPresenter looks up this tag to avoid stacking a second sheet.
         */
        val TAG: String = AlertBottomSheet::class.java.canonicalName!!

        @JvmStatic
        fun newInstance(title: String, message: String, cb: (() -> Unit)? = null): AlertBottomSheet {
            return AlertBottomSheet().apply {
                setTitle(title)
                setMessage(message)
                setCallback(cb)
            }
        }

        @JvmStatic
        fun newInstance(title: String, message: String, btnLabel : String, cb: (() -> Unit)? = null): AlertBottomSheet {
            // Reuses the three-argument factory so both set title, message and callback the same
            // way. Only the label is added here.
            return newInstance(title, message,cb).apply {
                setBtLabel(btnLabel)
            }
        }
    }
}
