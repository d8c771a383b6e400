/*
 * Runs a Bluetooth search for nearby friends and draws each one found as an avatar placed around a
 * central image. A scan starts from onResume through the view model, and each scanRequest event
 * first requires Bluetooth to be enabled, asking the system to enable it when off. It then
 * requires GPS through GpsUtils on API 23 and later before find() is called. Events from
 * findStatus switch the labels, buttons, progress and image animation, and a DONE status lays out
 * the results. The mResumed flag, shared by onResume, the Bluetooth result callback and the GPS
 * path, decides whether the next resume starts a new scan.
 */
package selrovik.zaldetec.com.remote20.amico.ui

import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.content.DialogInterface
import android.content.Intent
import android.graphics.drawable.Animatable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.fragment.app.FragmentManager
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.lifecycle.EventObserver
import com.zaldetec.valdalor.commons.show
import java.util.Random
import kotlin.math.abs
import kotlin.math.min
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.Utils.GpsUtils
import selrovik.zaldetec.com.remote20.amico.AmicoBleScanner.FriendScanStatus
import selrovik.zaldetec.com.remote20.amico.helper.setAmicoAvatar
import selrovik.zaldetec.com.remote20.amico.model.Amico
import selrovik.zaldetec.com.remote20.databinding.AmicoListItemBinding
import selrovik.zaldetec.com.remote20.databinding.AmicoScannerFragmentBinding
import selrovik.zaldetec.com.remote20.databinding.GpsPermissionRationaleBinding
import androidx.fragment.app.Fragment

class AmicoScanFragment : Fragment() {

    /**
     * Koin builds the view model with the default Bluetooth adapter as its parameter; the GPS
     * sheet looks the same view model up through its parent fragment.
     */
    private val viewModel: AmicoScanViewModel by viewModel {
        parametersOf(BluetoothAdapter.getDefaultAdapter())
    }

    private lateinit var viewDataBinding: AmicoScannerFragmentBinding
    /**
     * False means the next onResume calls startScan. It is set true after that call and after the
     * Bluetooth dialog returns, and set false again while GPS is off.
     */
    var mResumed = false
    /**
     * Holds only the last answer from the GpsUtils callback.
     */
    private var isGpsOn = false

    private val gpsUtil: GpsUtils by lazy {
        GpsUtils(requireContext())
    }

    /**
     * Registered as a field initializer because the Activity Result API requires registration
     * before the fragment is started.
     */
    private val btEnableResult =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            // A refused request sets mResumed too, so the next onResume does not ask again.
            mResumed = true

            if (it.resultCode == Activity.RESULT_OK)
                viewModel.startScan()
        }

    companion object {
        // Base id of the avatar views added for found friends
        const val startID = 10000001
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        viewDataBinding = AmicoScannerFragmentBinding.inflate(inflater, container, false)
        viewDataBinding.viewModel = viewModel
        viewDataBinding.lifecycleOwner = viewLifecycleOwner
        // Binds a fresh Amico so the layout's amico variable is set before any result arrives.
        viewDataBinding.amico = Amico()

        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bluetooth is checked before GPS. When it is off, only the system enable dialog is shown,
        // and btEnableResult calls startScan again if the user accepts.
        viewModel.scanRequest.observe(viewLifecycleOwner, EventObserver {

            if (!checkBtStatus())
                askForEnableBluetooth()
            else
                checkGpsStatusAndStartScan()
        })

        viewModel.findStatus.observe(viewLifecycleOwner, EventObserver {

            // Clears avatars from any earlier result before the new status is drawn.
            removePreviousResult()

            when (it) {

                // Passing an empty list adds no avatars. The center drawable is animated only when
                // it implements Animatable.
                FriendScanStatus.SCANNING -> {
                    removePreviousResult()
                    layoutFriends(emptyList())
                    viewDataBinding.descrTv.show()
                    viewDataBinding.descrTv.text = getString(R.string.amico_label_search)
                    viewDataBinding.cancelBtn.text = getString(android.R.string.cancel)
                    viewDataBinding.cancelBtn.show()
                    viewDataBinding.searchAgainBtn.hide()
                    viewDataBinding.progress.show()
                    val drawable = viewDataBinding.imageView.drawable

                    if (drawable is Animatable)
                        drawable.start()
                }

                FriendScanStatus.INVALID_ADDRESS ->
                    showInvalidAddress()

                // The found list is passed to updateFriends only when it is non-empty, but it is
                // laid out either way.
                FriendScanStatus.DONE -> {
                    val list = viewModel.friendToFind()

                    if (list.isNotEmpty())
                        viewModel.updateFriends(list)

                    val drawable = viewDataBinding.imageView.drawable

                    if (drawable is Animatable)
                        drawable.stop()

                    layoutFriends(list)
                    viewDataBinding.descrTv.text = getString(R.string.amico_label_endsearch)
                    viewDataBinding.cancelBtn.hide()
                    viewDataBinding.progress.hide()
                    viewDataBinding.searchAgainBtn.show()
                }
                else -> {
                    viewDataBinding.descrTv.hide()
                    viewDataBinding.cancelBtn.hide()
                    viewDataBinding.searchAgainBtn.show()
                }
            }
        })
    }

    /**
     * The user's answer arrives in btEnableResult.
     */
    private fun askForEnableBluetooth() {
        Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).also { intent ->
            btEnableResult.launch(intent)
        }
    }

    private fun checkBtStatus() =
        BluetoothAdapter.getDefaultAdapter().isEnabled

    /**
     * Below API 23 the search starts without a GPS check. When GPS is reported on, the search
     * starts and any open GPS sheet is removed.
     */
    private fun checkGpsStatusAndStartScan() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            gpsUtil.turnGPSOn(object : GpsUtils.onGpsListener {
                override fun gpsStatus(isGPSEnable: Boolean, rae: ResolvableApiException?) {
                    isGpsOn = isGPSEnable

                    if (isGpsOn) {
                        viewModel.find()
                        AmicoGpsAlert.hide(childFragmentManager)
                    } else {
                        // Clearing mResumed makes the next onResume, such as the return from the
                        // system location settings screen, start the scan again.
                        mResumed = false
                        // The action runs when the sheet is dismissed. It clears mResumed and
                        // calls startScan again.
                        AmicoGpsAlert.show(childFragmentManager, rae) {
                            mResumed = false
                            viewModel.startScan()
                        }
                    }
                }
            })
        } else
            viewModel.find()
    }

    private fun showInvalidAddress() {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.attention)
            .setMessage(R.string.amico_invalid_address)
            .setPositiveButton(R.string.ok) { di: DialogInterface, _: Int ->
                di.dismiss()
                // Dismissing the dialog stops the search through the view model.
                viewModel.stopSearch()
            }
            .show()
    }

    /**
     * For each friend, an image view is added to rootLayout and then placed on a circle around
     * imageView. The radius comes from the friend's RSSI and the angle is a random whole number of
     * degrees from 0 to 359.
     */
    private fun layoutFriends(friends: List<Amico>) {

        for ((i, amico) in friends.withIndex()) {
            val view = AppCompatImageView(requireContext())
            view.id = i + startID
            view.setAmicoAvatar(amico.cimage)
            view.adjustViewBounds = true
            view.scaleType = ImageView.ScaleType.FIT_XY
            // The size is 100 by 100 pixels, not dp.
            view.layoutParams = ConstraintLayout.LayoutParams(100, 100)
            view.animate()
                .scaleY(1f)
                .scaleX(1f)
                .setDuration(500)
                .setStartDelay(200)

            // Tapping an avatar opens its detail sheet; a second tap while that sheet is open does
            // nothing.
            view.setOnClickListener {
                AmicoDetailtSheet.show(
                    childFragmentManager,
                    amico
                )
            }

            viewDataBinding.rootLayout.addView(view)

            // The set is cloned after addView so that it includes the new view, and it is applied
            // once per friend.
            with(ConstraintSet()) {
                clone(viewDataBinding.rootLayout)
                constrainCircle(
                    view.id,
                    viewDataBinding.imageView.id,
                    rssiToRadius(amico.rssi, 64),
                    Random().nextInt(360).toFloat()
                )
                applyTo(viewDataBinding.rootLayout)
            }
        }
    }

    // Maps the signal strength to a distance from the center image
    private fun rssiToRadius(rssi: Int, imageSize: Int): Int {
        // Only the magnitude counts, capped at 100, so a weaker (more negative) signal lands
        // farther from the center.
        val x = min(abs(rssi), 100).toFloat()
        // Half the image height minus its start padding on both sides; the image must be measured,
        // otherwise the height is 0.
        val halfHeight =
            (viewDataBinding.imageView.height - viewDataBinding.imageView.paddingStart * 2f) / 2
        // Example: with height 600 and padding 50, halfHeight is 250. An RSSI of -60 gives 60 *
        // 250 / 100 = 150, and -120 is capped to 100, giving 250.
        val result = ((x * halfHeight) / 100f).toInt()

        return when (x) {
            // An RSSI of 0 sits at halfHeight minus imageSize instead, which is 186 for the
            // example above with imageSize 64.
            0f -> (halfHeight - imageSize).toInt()
            else -> result
        }
    }

    private fun removePreviousResult() {

        // Walks ids startID to startID + n - 1, where n is the current size of friendToFind(); ids
        // with no view in the layout are skipped.
        for (i in viewModel.friendToFind().indices) {
            val layoutView = viewDataBinding.rootLayout.findViewById<View>(i + startID)
            layoutView?.let {
                viewDataBinding.rootLayout.removeView(layoutView)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The first resume always starts a scan; later resumes start one only after mResumed has
        // been cleared.
        if (!mResumed) {
            viewModel.startScan()
            mResumed = true
        }
    }

    /**
     * Bottom sheet showing one friend with the detail part of the list item turned on.
     */
    class AmicoDetailtSheet : BottomSheetDialogFragment() {

        private lateinit var amico: Amico
        private lateinit var viewDataBinding: AmicoListItemBinding

        companion object {
            val TAG: String = AmicoDetailtSheet::class.java.canonicalName!!

            @JvmStatic
            fun show(fm: FragmentManager, amico: Amico): AmicoDetailtSheet? {

                if (fm.findFragmentByTag(TAG) == null) {
                    val bottomSheetDialogFragment = AmicoDetailtSheet()
                    // The friend is set on a field, not in arguments, so a sheet recreated by the
                    // system has none.
                    bottomSheetDialogFragment.amico = amico
                    bottomSheetDialogFragment.show(fm, TAG)
                    return bottomSheetDialogFragment
                }
                return null
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            viewDataBinding = AmicoListItemBinding.inflate(inflater, container, false)
            // Without a friend, such as after the system recreates the sheet, the sheet dismisses
            // itself.
            if (::amico.isInitialized) viewDataBinding.amico = amico else dismiss()
            viewDataBinding.showDetail = true

            return viewDataBinding.root
        }


    }

    /**
     * Bottom sheet asking the user to turn on location, holding the resolution from GpsUtils and
     * the action to run on dismiss.
     */
    class AmicoGpsAlert : BottomSheetDialogFragment() {
        /**
         * Set only by show(); onDismiss calls it when it is set.
         */
        private lateinit var action: () -> Unit
        private var rae: ResolvableApiException? = null
        private lateinit var viewDataBinding: GpsPermissionRationaleBinding

        private val viewModel: AmicoScanViewModel by lazy {
            requireParentFragment().getViewModel<AmicoScanViewModel>()
        }

        companion object {
            /**
             * This tag lets show skip opening a second copy and lets hide find the open sheet.
             */
            private val TAG: String = AmicoGpsAlert::class.java.canonicalName!!

            @JvmStatic
            fun show(fm: FragmentManager, rae: ResolvableApiException?, action: () -> Unit) {
                if (fm.findFragmentByTag(TAG) == null) {
                    AmicoGpsAlert()
                        .apply {
                            this.rae = rae
                            this.action = action
                        }
                        .show(fm, TAG)
                }
            }

            @JvmStatic
            fun hide(fm: FragmentManager) {
                // The sheet is removed through a fragment transaction only when one with the tag
                // is attached.
                val dialog = fm.findFragmentByTag(TAG)

                if (dialog != null) {
                    with(fm.beginTransaction()) {
                        remove(dialog)
                        commit()
                    }
                }
            }
        }

        override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
        ): View {
            viewDataBinding = GpsPermissionRationaleBinding.inflate(inflater, container, false)
            viewDataBinding.viewModel = viewModel
            viewDataBinding.lifecycleOwner = viewLifecycleOwner

            viewDataBinding.allowBtn.setOnClickListener {
                // The resolution starts with request code 1001 on the activity. When one is
                // started, the action is replaced by an empty one, so the restart comes from
                // onResume after mResumed was cleared.
                rae?.startResolutionForResult(requireActivity(), 1001)
                if (rae != null) action = {}
                dismiss()
            }

            return viewDataBinding.root
        }

        /**
         * The action runs when the user closes the sheet, and after the Allow button only when no
         * resolution was started.
         */
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            // The guard is needed because the sheet can exist without show() having set an action,
            // for example after recreation.
            if (::action.isInitialized) action()
        }
    }
}
