/*
 * Shows a bottom sheet for editing the grass sensor settings of the L60 configuration held by the
 * shared MowerViewModel, with the fields bound through data binding and then saved. On creation,
 * the view is bound to the configuration read from the view model, and the command status is
 * reset. Observers are then attached: a reported success shows a toast and closes the sheet after
 * a second, a failure shows a toast, and a disconnect or connection error closes the sheet at
 * once. Saving calls writeConfiguration directly only when the sensibility compares equal;
 * otherwise an attention dialog must be confirmed first. Because the view model is shared with the
 * activity, the configuration and statuses seen here are the same objects other screens use.
 */
package selrovik.zaldetec.com.remote20.arch.ui.grass_sensibility

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentManager
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.valdalor.mowercontrollerlibrary.mower.controllers.L60Controller
import com.zaldetec.valdalor.commons.toast
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.GrassSensibilityLayoutBinding
import selrovik.zaldetec.com.remote20.definitions.ConnectionStatus
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import selrovik.zaldetec.com.remote20.navigation.mower.definitions.CommandResult

class L60ConfigurationBottomSheet : BottomSheetDialogFragment() {

    /**
     * shared viewmodel
     */
    private val viewmodel: MowerViewModel by sharedViewModel()
    /**
     * not show the alert again
     */
    private var notShowAgain = false

    /**
     * viewbinding instance
     */
    private lateinit var viewBinding : GrassSensibilityLayoutBinding

    /**
     * config instance
     */
    private val config get() = viewmodel.getConfig() as L60Controller.L60Configuration?

    companion object {
        /**
         * tag of this component
         */
        const val TAG = "GrassSensibilityBottomSheet"

        /**
         * show the bottomsheet
         */
        fun show(fm : FragmentManager) {
            // Checking the tag first means repeated calls cannot stack a second sheet over one
            // that is already added.
            if(fm.findFragmentByTag(TAG) == null) {
                L60ConfigurationBottomSheet().show(fm, TAG)
            }
        }
    }

    /**
     * oncreateview
     */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewBinding = GrassSensibilityLayoutBinding.inflate(inflater, container, false)
        viewBinding.lifecycleOwner = viewLifecycleOwner
        // The config getter casts the view model's current configuration on every access, so a
        // null configuration leaves the binding empty and makes the save button do nothing.
        viewBinding.config = config
        return viewBinding.root
    }

    /**
     * onviewcreated
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs before subscribe, so the command status is reset before its observer is registered.
        viewmodel.resetCommandStatus()
        viewBinding.instructions.text = Html.fromHtml(getString(R.string.l60_grass_sensor_help))
        setupScrollView()
        setupSaveBtn()
        subscribe(view)
        // When the loaded interval is exactly -1000, a dialog is shown that cannot be cancelled
        // and whose OK also closes this sheet.
        if(config?.grassSensibilty?.intervall == -1000) {
            notSupported()
        }
    }

    /**
     * scrollview
     */
    private fun setupScrollView() {
        viewBinding.scroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->
            val child = v?.getChildAt(0)

            if(v != null && child != null) {
                // The arrow hides only when scrollY equals the child height minus the viewport
                // height, which is the bottom of the content. For example, with a 1500 px child
                // and a 1000 px viewport, it hides at 500 and shows at every other position.
                if (scrollY == (child.measuredHeight - v.measuredHeight)) {
                    viewBinding.scrollDown.hide()
                } else {
                    viewBinding.scrollDown.show()
                }
            }
        })
    }

    /**
     * not supported dialog
     */
    private fun notSupported() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.attention)
        builder.setMessage("function not yet supported")
        builder.setPositiveButton(android.R.string.ok) { inter, i ->
            inter.dismiss()
            dismiss()
        }
        // With cancelling disabled, OK is the only way out, so the sheet never stays open behind
        // this message.
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * setupsavebtn
     */
    private fun setupSaveBtn() {
        viewBinding.save.setOnClickListener {

            config?.grassSensibilty?.let {
                // A positive compare() shows the "more" alert, a negative one shows the "less"
                // alert, and zero writes immediately. Both alerts write only on OK; cancel leaves
                // the configuration unsaved and the sheet open.
                if (it.compare() > 0) {
                    showMoreAlert()
                } else if (it.compare() < 0) {
                    showLessAlert()
                } else {
                    viewmodel.writeConfiguration()
                }
            }
        }
    }

    /**
     * showmorealert
     */
    private fun showMoreAlert() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.attention)
        builder.setMessage(R.string.positive_grass_sensor_value_help)
        builder.setPositiveButton(android.R.string.ok) { inter, i ->
            notShowAgain = true
            viewmodel.writeConfiguration()
            inter.dismiss()
        }
        builder.setNegativeButton(android.R.string.cancel) { inter, i ->
            inter.dismiss()
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * show less alert
     */
    private fun showLessAlert() {
        val builder = MaterialAlertDialogBuilder(requireContext())
        builder.setTitle(R.string.attention)
        builder.setMessage(R.string.negative_grass_sensor_value_help)
        builder.setPositiveButton(android.R.string.ok) { inter, i ->
            notShowAgain = true
            viewmodel.writeConfiguration()
            inter.dismiss()
        }
        builder.setNegativeButton(android.R.string.cancel) { inter, i ->
            inter.dismiss()
        }
        builder.setCancelable(false)
        builder.show()
    }

    /**
     * subscribe
     */
    private fun subscribe(view : View) {
        viewmodel.mowerBindingModel.observe(viewLifecycleOwner) { binding ->
            binding?.getModel()?.let {
                // The title becomes the model name, a space, then the settings string, and it
                // updates whenever the binding model changes.
                viewBinding.title.text = "$it ${getString(R.string.settings)}"
            }
        }

        viewmodel.commandStatus.observe(viewLifecycleOwner) {
            when(it) {
                CommandResult.FAIL -> {
                    toast(getString(R.string.error_while_setting_grass_sensibility))
                }
                CommandResult.SUCCESS -> {
                    toast(getString(R.string.settings_change_succefully))
                    // The dismissal is posted on the view with a 1000 ms delay, so the success
                    // toast appears before the sheet closes.
                    view.postDelayed({
                        dismiss()
                    },1000)
                }
                else -> { /* no-op */ }
            }
        }

        viewmodel.connectionStatus.observe(viewLifecycleOwner) { status ->
            when(status) {
                is ConnectionStatus.Disconnected,
                is ConnectionStatus.ConnectionError -> {
                    // Only these two status types close the sheet; every other connection status
                    // is ignored.
                    dismiss()
                }
                else -> { /* no-op */ }
            }
        }
    }
}
