/*
 * Shows the screen that starts a mower update, using a Koin view model shared with the host
 * activity. Once the view exists, the screen binds the mower from the view model's live data.
 * Cancel finishes the activity. The blinking update button goes through the Bluetooth permission
 * handler, and its callback builds a four-line step text and opens a tip bottom sheet. That
 * sheet's start action calls viewModel.update(), and another action hides the sheet.
 */
package selrovik.zaldetec.com.remote20.arch.ui.update

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.BluetoothPermissionHandler
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics
import selrovik.zaldetec.com.remote20.databinding.UpdateHomeLayoutBinding
import selrovik.zaldetec.com.remote20.navigation.MowerFb

class UpdateHomeFragment : Fragment() {

    companion object {
        /**
         * Creates the fragment with an empty arguments bundle, so no values are passed in.
         */
        fun newInstance(): UpdateHomeFragment {
            val args = Bundle()

            val fragment = UpdateHomeFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: UpdateHomeLayoutBinding
    private val viewModel: UpdateViewModel by sharedViewModel()

    // Starts the update once the Bluetooth permission has been granted
    private val bluetoothPermissionHandler =
        BluetoothPermissionHandler(this) { startUpdate() }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Passes false for attachToParent because the fragment manager attaches the returned root
        // view itself.
        binding = UpdateHomeLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner stops updates once the view is destroyed; a null mower
        // is still wrapped in a MowerBindingModel.
        viewModel.mowerLive.observe(viewLifecycleOwner, Observer { mowerFb: MowerFb? ->
            binding.mower = MowerBindingModel(mowerFb)
        })


        binding.cancelButton.setOnClickListener {
            // Closes the whole host activity, not only this fragment.
            requireActivity().finish()
        }

        binding.updateButton.setOnClickListener {
            // The update starts only through the handler's callback.
            bluetoothPermissionHandler.requestPermission(false)
        }

        binding.updateButton.startAnimation(
            AnimationUtils.loadAnimation(context, R.anim.blink)
        )
    }

    @OptIn(ExperimentalStdlibApi::class)
    private fun startUpdate() {

        val updateSteps = buildList {
            add(getString(R.string.update_line1))
            add(getString(R.string.update_line2))
            add(getString(R.string.update_line3))
            add(getString(R.string.update_line4))

        }

        // The first line is shown larger than the following ones
        val updateStepsEnlarged = buildList {
            add(RelativeSizeSpan(1.2f))
            add(RelativeSizeSpan(0.9f))
            add(RelativeSizeSpan(0.9f))
            add(RelativeSizeSpan(0.9f))
        }

        val stepList = SpannableStringBuilder()

        var start = 0

        // Each line takes its length plus one for the newline; with lines of 10 and 8 characters,
        // the spans cover 0–10 and 11–19.
        updateSteps.forEachIndexed { i, string ->
            stepList.append(string)
            // Index i pairs each line with the span at the same position, so both lists must keep
            // the same length.
            stepList.setSpan(updateStepsEnlarged[i], start, start + string.length, 0)
            stepList.append("\n")
            start += string.length + 1
        }


        val tipAndTrics = TipAndTrics(
            getString(R.string.tip_and_tricks),
            stepList.toString(),
            -1,
            false,
            null,
            true,
            true,
            getString(R.string.start),
            {
                viewModel.update()
            },
            null,
            {
                BottomSheetTipAndTrics.hide(childFragmentManager)
            },
            false,
            null
        )

        // Uses the child fragment manager, the same one that hides the sheet.
        BottomSheetTipAndTrics.show(childFragmentManager, tipAndTrics)
    }

}
