package it.valsavik.vision.barcodereaderlibrary

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.MultiProcessor
import com.google.android.gms.vision.Tracker
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import it.valsavik.vision.barcodereaderlibrary.databinding.BarcodeCaptureBinding
import it.valsavik.vision.barcodereaderlibrary.databinding.CameraInfoLayoutBinding
import it.valsavik.vision.barcodereaderlibrary.ui.camera.CameraSourcePreview
import it.valsavik.vision.barcodereaderlibrary.ui.camera.GraphicOverlay
import java.io.IOException

/**
 * Reads barcodes and QR codes from the back camera. Subclasses with their own layout set mPreview
 * and mGraphicOverlay before setupView and get each code in onBarcodeTracked (on the detector's
 * thread).
 */
open class BarcodeCaptureFragment : Fragment() {

    lateinit var mPreview: CameraSourcePreview
    lateinit var mGraphicOverlay: GraphicOverlay
    private var mCameraSource: CameraSource? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = BarcodeCaptureBinding.inflate(inflater, container, false)
        mPreview = binding.preview
        mGraphicOverlay = binding.graphicOverlay
        return binding.root
    }

    /** Builds the detector and the camera source, asking for the camera permission first. */
    open fun setupView(view: View) {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            createCameraSource()
        } else {
            requestPermissions(arrayOf(Manifest.permission.CAMERA), RC_HANDLE_CAMERA_PERM)
        }
    }

    private fun createCameraSource() {
        val detector = BarcodeDetector.Builder(requireContext()).setBarcodeFormats(Barcode.ALL_FORMATS).build()
        detector.setProcessor(MultiProcessor.Builder<Barcode> {
            object : Tracker<Barcode>() {
                override fun onNewItem(id: Int, item: Barcode?) {
                    onBarcodeTracked(item)
                }
            }
        }.build())
        mCameraSource = CameraSource.Builder(requireContext(), detector)
            .setFacing(CameraSource.CAMERA_FACING_BACK)
            .setRequestedPreviewSize(1600, 1024)
            .setRequestedFps(15.0f)
            .setAutoFocusEnabled(true)
            .build()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        if (requestCode == RC_HANDLE_CAMERA_PERM && grantResults.firstOrNull() == PackageManager.PERMISSION_GRANTED) {
            createCameraSource()
        } else {
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }
    }

    /** Starts the preview, or does nothing while there is no camera source (no permission yet). */
    fun startCameraSource() {
        val source = mCameraSource ?: return
        try {
            mPreview.start(source, mGraphicOverlay)
        } catch (e: IOException) {
            Log.e(TAG, "Unable to start camera source.", e)
            source.release()
            mCameraSource = null
        } catch (e: SecurityException) {
            Log.e(TAG, "No permission to start the camera.", e)
        }
    }

    /** Called with each new code the detector finds. */
    open fun onBarcodeTracked(barcode: Barcode?) {
        Log.d(TAG, "Barcode tracked: ${barcode?.displayValue}")
    }

    /** Tells the user how to frame the code, unless they asked not to be told again. */
    fun showUserAlert() {
        val prefs = requireContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE)
        if (!prefs.getBoolean(KEY_SHOW_INFO, true)) return
        val info = CameraInfoLayoutBinding.inflate(layoutInflater)
        MaterialAlertDialogBuilder(requireContext())
            .setView(info.root)
            .setPositiveButton(android.R.string.ok) { dialog, _ ->
                prefs.edit().putBoolean(KEY_SHOW_INFO, !info.showAgain.isChecked).apply()
                dialog.dismiss()
            }
            .show()
    }

    override fun onPause() {
        super.onPause()
        if (this::mPreview.isInitialized) mPreview.stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        if (this::mPreview.isInitialized) mPreview.release()
        mCameraSource = null
    }

    companion object {
        private const val TAG = "BarcodeCapture"
        private const val RC_HANDLE_CAMERA_PERM = 2
        private const val PREFS = "barcode_reader"
        private const val KEY_SHOW_INFO = "show_camera_info"
    }
}
