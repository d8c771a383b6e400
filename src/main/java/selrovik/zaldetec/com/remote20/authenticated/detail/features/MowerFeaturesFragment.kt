/*
 * Shows the mower features screen and supplies data binding adapters for feature lists and a mower
 * image. The fragment inflates its binding with the shared MainViewModel, takes its parent as a
 * ViewPager, and runs a stored pendingAction once the shared MowerViewModel reports READY.
 * setupMowerFeatures and setupConnectFeatures build a FeatureModel whose row clicks call
 * MainViewModel with the bound mower. setBackgroundMower loads the mower picture from the firmware
 * directory and scales it once the view is measured.
 */
package selrovik.zaldetec.com.remote20.authenticated.detail.features

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import org.koin.androidx.viewmodel.ext.android.sharedViewModel

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.common.robot.MowerConnectionStatus
import selrovik.zaldetec.com.remote20.databinding.MowerFeaturesFragmentBinding
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel
import android.graphics.BitmapFactory
import android.graphics.Matrix
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.OneShotPreDrawListener
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zaldetec.valdalor.commons.hide
import it.valsavik.ambrogiolibrary.FileManager
import java.io.File

class MowerFeaturesFragment : Fragment(R.layout.mower_features_fragment) {

    private var mMower: MowerBindingModel? = null
    private var mPager: ViewPager? = null
    /**
     * Runs at most once: it is cleared right after the first READY status that finds it set.
     */
    private var pendingAction: (() -> Unit)? = null
    /**
     * Set in onCreateView; reading it before then throws.
     */
    private lateinit var viewDataBinding: MowerFeaturesFragmentBinding
    /**
     * Koin sharedViewModel scopes both to the host activity, so other fragments there see the same
     * instances.
     */
    private val mowerViewModel: MowerViewModel by sharedViewModel()
    private val mainViewmodel: MainViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        viewDataBinding = MowerFeaturesFragmentBinding.inflate(inflater, container, false)
            .apply {
                // Lets LiveData expressions in the layout update only while the view lifecycle is
                // active.
                lifecycleOwner = viewLifecycleOwner
                viewModel = mainViewmodel
            }
        return viewDataBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(view)
        subscribe()
    }

    private fun setupViews(view: View) {
        // A null parent gives null; a parent of any other type throws ClassCastException.
        mPager = view.parent as ViewPager?
    }

    fun subscribe() {

        // Bound to the view lifecycle, so the observer is removed with the view and is not
        // duplicated when the view is recreated.
        mowerViewModel.status.observe(viewLifecycleOwner) { status ->
            if (status == MowerConnectionStatus.READY) {
                pendingAction?.invoke()
                // Cleared after invoking, so a later READY status does not repeat the action.
                pendingAction = null
            }
        }
    }

}

/**
 * requireAll means data binding calls this only when the layout sets both attributes. A null mower
 * clears the adapter and hides the list; the non-null branch never unhides it.
 */
@BindingAdapter(requireAll = true, value = ["mowerFeatures", "viewModel"])
fun RecyclerView.setupMowerFeatures(mower: MowerBindingModel?, mainViewModel: MainViewModel) {
    if (mower == null) {
        adapter = null
        this.hide()
    } else {
        // Requires the view context to be the activity itself; a wrapped context throws
        // ClassCastException.
        val activity = context as AppCompatActivity
        val featureModel = activity.features(false, mower) {
            // Rows follow this fixed order, one per capability flag. For example, a mower with
            // only hasChargeSetup and hasSyslogReport gets charge settings at 0 and robot history
            // at 1. Each click lambda captures this mower, not whatever is bound later.
            if (mower.hasRemoteMenu) {
                this.features.add(
                    FeatureItem(
                        R.drawable.ic_menu_collapsed,
                        R.string.menu
                    ) { mainViewModel.showMowerMenu(mower) }
                )
            }
            if (mower.hasChargeSetup) {
                this.features.add(
                    FeatureItem(
                        R.drawable.ic_inductive,
                        R.string.charge_settings
                    ) { mainViewModel.showChargeSettings(mower) }
                )
            }
            if (mower.hasDatetimeSetup) {
                this.features.add(
                    FeatureItem(
                        R.drawable.datetime,
                        R.string.datetime
                    ) { mainViewModel.showDateTimeMowerSetup(mower) }
                )
            }
            if (mower.hasGrassSensibilitySetup) {
                this.features.add(
                    FeatureItem(
                        R.drawable.grass_sensibility,
                        R.string.grass_sensibility
                    ) { mainViewModel.showGrassSensibilitySetup(mower) }
                )
            }
            if (mower.hasChangePassword) {
                this.features.add(
                    FeatureItem(
                        R.drawable.lock,
                        R.string.mower_change_password
                    ) { mainViewModel.showChangePassword(mower) }
                )
            }
            if (mower.hasZrVideo) {
                this.features.add(
                    FeatureItem(
                        R.drawable.ic_zr_logo,
                        R.string.video_zr
                    ) { mainViewModel.recordZrVideo(mower) }
                )
            }
            if (mower.hasSyslogReport) {
                this.features.add(
                    FeatureItem(
                        R.drawable.ic_pie_chart_black_24dp,
                        R.string.robot_history
                    ) { mainViewModel.showWorkingStats(mower) }
                )
            }
            if (mower.supportZDefender) {
                this.features.add(
                    FeatureItem(
                        R.drawable.zdefence,
                        R.string.zdefender
                    ) { mainViewModel.showZDefenderStatus(mower) }
                )
            }
        }
        // A new adapter is made on each call, so every rebinding rebuilds all rows.
        adapter = MowerFeatureAdapter(featureModel)
    }
}

/**
 * Same shape as setupMowerFeatures, but any non-null mower gets all three rows, in order:
 * configure, clients, geofence.
 */
@BindingAdapter(requireAll = true, value = ["connectFeatures", "viewModel"])
fun RecyclerView.setupConnectFeatures(mower: MowerBindingModel?, mainViewModel: MainViewModel) {
    if (mower == null) {
        adapter = null
        this.hide()
    } else {
        val activity = context as AppCompatActivity
        val featureModel = activity.features(false, mower) {
            this.features.add(
                FeatureItem(
                    R.drawable.connect_icon,
                    R.string.configure_connect
                ) { mainViewModel.configureConnect(mower) }
            )
            this.features.add(
                FeatureItem(
                    R.drawable.gsm,
                    R.string.manage_connect_clients
                ) { mainViewModel.showRegisteredClients(mower) }
            )

            this.features.add(
                FeatureItem(
                    R.drawable.ic_geo_fence,
                    R.string.geofence_alarm
                ) { mainViewModel.setupGeoFenceAlarm(mower) }
            )
        }
        adapter = MowerFeatureAdapter(featureModel)
    }
}

@BindingAdapter("backgroundMower")
fun AppCompatImageView.setBackgroundMower(mower: MowerBindingModel?) {
    // Returns early, leaving whatever image was set before.
    if (mower == null) return
    // Reads the file named mower.image in the firmware disk directory; decodeFile returns null
    // when the file is missing or unreadable, which clears the image.
    val bitmap = BitmapFactory.decodeFile(FileManager.getDiskDir(context, "firmware").path + File.separator + mower.image)
    // Resets to the identity matrix so scaling from an earlier bind does not compound on the copy
    // made below.
    this.imageMatrix = null
    this.setImageBitmap(bitmap)
    // Once measured, scale the image to 80% of the view width and shift it right
    OneShotPreDrawListener.add(this) {
        // A null bitmap left no drawable, so there is nothing to scale.
        if (drawable == null) return@add
        val firstMatrix = Matrix(imageMatrix)
        // Example: a 1000 px view and a 500 px image give firstScale 2 and secondScale 1.6, so the
        // image is drawn 800 px wide and moved 500 px right, half the view width.
        val firstScale: Float = measuredWidth.toFloat() / drawable.intrinsicWidth
        val secondScale = firstScale * 0.8f
        firstMatrix.preScale(secondScale, secondScale)
        firstMatrix.postTranslate(drawable.intrinsicWidth * firstScale / 2.0f, 0.0f)
        imageMatrix = firstMatrix
    }
}
