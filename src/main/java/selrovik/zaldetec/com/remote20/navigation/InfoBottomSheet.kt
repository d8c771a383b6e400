/*
 * Shows a bottom sheet dialog with a title, a message and one button that closes it. newInstance
 * stores the title and message in the fragment arguments. onCreateView inflates the binding, and
 * onViewCreated then calls setupView, which reads the arguments back into the views. setupView
 * needs binding, so it must not run before onCreateView.
 */
package selrovik.zaldetec.com.remote20.navigation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import selrovik.zaldetec.com.remote20.databinding.InfoBottomSheetBinding

class InfoBottomSheet : BottomSheetDialogFragment() {


    fun setupView() {
        binding.title.text = mTitle
        binding.message.text = mMessage
        binding.btn.setOnClickListener {
            dismiss()
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = InfoBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }


    private lateinit var binding: InfoBottomSheetBinding
    /**
     * Both getters read the arguments on every access: a missing key gives an empty string, while
     * requireArguments throws if the sheet was built by the plain constructor instead of
     * newInstance.
     */
    private val mTitle: String get() = requireArguments().getString(TITLE, "")
    private val mMessage: String get() = requireArguments().getString(MESSAGE, "")


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupView()
    }

    companion object {
        const val TAG = "InfoBottomSheet"
        private const val TITLE = "title"
        private const val MESSAGE = "message"
        /**
         * Title and message go in the fragment's arguments, which the system hands back when it
         * recreates the sheet.
         */
        fun newInstance(title: String, message: String): InfoBottomSheet {
            val fragment = InfoBottomSheet()
            fragment.arguments = bundleOf(TITLE to title, MESSAGE to message)
            return fragment
        }
    }
}
