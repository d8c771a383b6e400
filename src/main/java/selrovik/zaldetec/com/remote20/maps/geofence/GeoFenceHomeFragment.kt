/*
 * Shows a bottom sheet for the geofence tutorial. Each of its two buttons stores a flag through
 * setShowGeoFenceTutorial, runs the callback passed to newInstance, and dismisses the sheet.
 * geofenceBtn stores true, and notShowAgain stores false. The callback is held in a plain field
 * set by newInstance, so a sheet built with the no-argument constructor runs no callback.
 */
package selrovik.zaldetec.com.remote20.maps.geofence

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import selrovik.zaldetec.com.remote20.Utils.PresfManager
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.databinding.GeofenceHomeLayoutBinding

class GeoFenceHomeFragment: BottomSheetDialogFragment() {

    private lateinit var binding: GeofenceHomeLayoutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // binding is assigned here and read in onViewCreated, which runs after onCreateView, so
        // the listeners there always find it initialised.
        binding = GeofenceHomeLayoutBinding.inflate(inflater, container, false)
        return binding.root
    }

    private val mainViewModel: MainViewModel by sharedViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // clipToOutline exists only from API 21 (Lollipop), so older devices show the image
        // without clipping to its outline.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            binding.image.clipToOutline = true
        }

        binding.geofenceBtn
            .setOnClickListener {
                // The preference is written before the callback runs, so code in mAction that
                // reads the tutorial flag sees the new value.
                PresfManager.getInstance().setShowGeoFenceTutorial( true )
                mAction?.invoke()
                dismiss()
            }

        binding.notShowAgain
            .setOnClickListener {
                PresfManager.getInstance().setShowGeoFenceTutorial( false )
                mAction?.invoke()
                dismiss()
            }

    }

    /**
     * This stays null unless newInstance sets it; the safe calls in both listeners then skip the
     * callback.
     */
    private var mAction: (()->Unit)? = null

    companion object {

        const val TAG = "GeoFenceHomeFragment"

        @JvmStatic
        fun newInstance(action: (()->Unit)): GeoFenceHomeFragment {

            val fragment = GeoFenceHomeFragment()
            fragment.mAction = action

            return fragment
        }
    }
}
