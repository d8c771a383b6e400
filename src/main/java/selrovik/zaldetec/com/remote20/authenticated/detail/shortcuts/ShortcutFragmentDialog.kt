/*
 * Shows the mower shortcuts in a dialog as a grid of one or two columns. show() creates the dialog
 * and gives it the handler, an adapter from ShortcutBuilder.ConnectBuilder and the IoT controller,
 * all before displaying it under a fixed tag. onCreateView then passes the controller to the
 * layout binding, and onViewCreated sizes the grid from the adapter's item count. hide() dismisses
 * whatever dialog holds that tag.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.GridLayoutManager

import com.zaldetec.valdalor.commons.connect.RobotEntities
import com.zaldetec.valdalor.commons.firebase.FirebaseIoTController

import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface

import kotlin.jvm.JvmStatic
import kotlin.math.max
import kotlin.math.min

import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.databinding.ShortcutDialogLayoutBinding

class ShortcutFragmentDialog : DialogFragment() {

    /**
     * This is null when ConnectBuilder has no set for the status. The grid then gets one column
     * and no items.
     */
    private var mAdapter: ShortcutAdapter? = null
    private var mHandler: IMowerMethodInterface<*>? = null
    private lateinit var viewDataBinding: ShortcutDialogLayoutBinding
    private lateinit var iotController: FirebaseIoTController

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = ShortcutDialogLayoutBinding.inflate(inflater, container, false)
        // iotController is set only by show() before the dialog is displayed. A dialog recreated
        // by the system has no controller nor commands, so it is closed.
        if (::iotController.isInitialized) viewDataBinding.iotController = iotController else dismiss()
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        viewDataBinding.shortcut.apply {
            val size = this@ShortcutFragmentDialog.mAdapter?.itemCount ?: 0
            val minSpace = 1
            val maxSpace = 2
            // Clamps the column count to 1..2. For example, 0 or 1 items give 1 column, and 3
            // items give 2.
            val spanCount = max(min(size, maxSpace), minSpace)
            this.layoutManager = GridLayoutManager(this.context, spanCount, GridLayoutManager.VERTICAL, false)
                .apply {
                spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                    override fun getSpanSize(position: Int): Int {
                        // When there are more items than columns, the first row holds one item per
                        // column and later items are stretched. With 3 items and 2 columns,
                        // position 2 gets 2/max(3%2,1) = 2 spans, a full row. With 4 items, 4%2 =
                        // 0 becomes 1, so positions 2 and 3 each fill a row. With no more items
                        // than columns, each item gets 1 span.
                        return if (size > spanCount) {
                            if (position >= spanCount)
                                max(spanCount / max(size % spanCount, 1), 1)
                            else
                                1
                        } else
                            max(size % spanCount, 1)
                    }
                }
            }
            this.adapter = mAdapter
            // Starts the grid at its first shortcut.
            this.smoothScrollToPosition(0)
        }

        // Plays the list's layout animation on the next layout pass.
        viewDataBinding.shortcut.scheduleLayoutAnimation()
    }

    companion object {
        /**
         * Used as the fragment tag. The !! throws if the class has no canonical name.
         */
        val TAG: String = ShortcutFragmentDialog::class.java.canonicalName!!

        @JvmStatic
        fun show(fm: FragmentManager,
                 mower: MowerBindingModel,
                 status: RobotEntities.Status,
                 availableFunctions: Int,
                 handler: IMowerMethodInterface<MowerBindingModel>,
                 iotController: FirebaseIoTController?
        ) {

            // Without a controller, no dialog is shown at all.
            iotController?.let { controller ->
                if (fm.findFragmentByTag(TAG) == null) {
                    val dialog = ShortcutFragmentDialog().apply {
                        mHandler = handler
                        // This may set a null adapter, and the dialog still opens in that case.
                        mAdapter = ShortcutBuilder.ConnectBuilder(
                            mower,
                            availableFunctions,
                            status.status,
                            handler
                        )
                        // Must be set before dialog.show, because onCreateView dismisses the
                        // dialog when this is uninitialized.
                        this.iotController = controller
                    }

                    dialog.show(fm, TAG)
                }
            }
        }

        fun hide(fm: FragmentManager) {
            // Does nothing when no fragment has the tag. The cast assumes the tagged fragment is a
            // DialogFragment.
            val dialog = fm.findFragmentByTag(TAG)
            dialog?.apply {
                (dialog as DialogFragment).dismiss()
            }
        }

    }
}
