/*
 * Shows a progress indicator with a message and later swaps it for a success or failure image. A
 * message set through NewInstance before the view exists is applied in onViewCreated.
 * updateMessage, waiting, success, failed and done act on the binding directly, so they need the
 * view to have been created first.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.PleaseWaitBinding

open class PleaseWaitFragment : Fragment() {

    lateinit var viewDataBinding: PleaseWaitBinding
    var message = ""

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        viewDataBinding = PleaseWaitBinding.inflate(inflater, container, false)
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewDataBinding.label.setText(message)
    }

    fun updateMessage(newMessage: String) {
        message = newMessage
        viewDataBinding.label.setText(message)
    }

    fun success() {
        show_result(R.drawable.ok)
    }

    fun failed() {
        show_result(R.drawable.cancel2)
    }

    /**
     * Hides the spinner, reveals the image view, then loads the drawable with a 300 ms cross-fade;
     * waiting reverses this visibility change. context!! throws if the fragment is not attached.
     */
    private fun show_result(imageId: Int) {
        viewDataBinding.progress.hide()
        viewDataBinding.resultImage.show()
        Glide.with(context!!)
                .load(imageId)
                .transition(DrawableTransitionOptions.withCrossFade(300))
                .into(viewDataBinding.resultImage)
                .waitForLayout()
    }

    fun waiting() {
        viewDataBinding.resultImage.hide()
        viewDataBinding.progress.show()
    }

    /**
     * Only hides the spinner; the result image keeps whatever visibility it already had.
     */
    fun done() {
        viewDataBinding.progress.hide()
    }

    companion object {

        fun NewInstance(message: String): PleaseWaitFragment {
            val f = PleaseWaitFragment()
            f.message = message
            return f
        }

        const val TAG = "PleaseWaitFragment"
    }

}
