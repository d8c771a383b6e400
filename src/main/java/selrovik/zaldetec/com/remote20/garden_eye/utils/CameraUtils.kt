package selrovik.zaldetec.com.remote20.garden_eye.utils

import android.content.Context
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.media.MediaRecorder
import android.util.Size

import kotlin.jvm.JvmStatic

/**
 * Lists camera output sizes usable by MediaRecorder and filters them by camera id and by closeness
 * to a requested size.
 */
object CameraUtils {

    /**
     * Check if the size given is desired with a default tolerance of 10%
     * @param currentSize the size to be checked
     * @param desiredsize the desired size
     *
     * @return true if the current size is within a 10% tolerance range of the desired size
     */
    fun isDesiredSize(
        currentSize: Size,
        desiredsize: Size
    ) : Boolean {
        // The bounds are 10% either side and inclusive, so a desired width of 1920 accepts
        // 1728.0..2112.0.
        val widthRange: ClosedFloatingPointRange<Double> =
            (desiredsize.width - (desiredsize.width * 0.1))..(desiredsize.width + (desiredsize.width * 0.1))
        val heightRange: ClosedFloatingPointRange<Double> =
            (desiredsize.height - (desiredsize.height * 0.1))..(desiredsize.height + (desiredsize.height * 0.1))

        // Width and height are checked separately, and both must be within tolerance.
        return (currentSize.width == desiredsize.width || widthRange.contains(currentSize.width.toDouble()))
                && (currentSize.height == desiredsize.height || heightRange.contains(currentSize.height.toDouble()))
    }

    /**
     * Return all camera available with the supported params given
     * @param context the context to get the system service CAMERA
     * @param cameraId the current cameraId
     * @param desiredSize the desired size
     *
     * @return a list of CameraInfo object with all information
     */
    @JvmStatic
    @Throws(CameraAccessException::class)
    fun getSupportedCameraConfigurationFromSetup(
        context: Context,
        cameraId: String,
        desiredSize: Size
    ): List<CameraInfo> {
        val cameraManager: CameraManager =
            context.getSystemService(Context.CAMERA_SERVICE) as CameraManager

        val all: List<CameraInfo> = enumerateVideoCameras(cameraManager)

        // Only entries of the requested camera are kept, so an unknown cameraId yields an empty
        // list rather than an error.
        val filteredCameras =
            all.filter { isDesiredSize(it.size, desiredSize) && it.cameraId == cameraId }

        for (camera in filteredCameras) {
            val logCam = "CAMERA AVAILABLE: " + camera.name
            println(logCam)
        }

        return filteredCameras
    }

    @Throws(CameraAccessException::class)
    private fun enumerateVideoCameras(cameraManager: CameraManager): List<CameraInfo> {

        val availableCameras = mutableListOf<CameraInfo>()

        // Get list of all cameras
        val cameraIds = cameraManager.cameraIdList

        // Iterate over the list of cameras and add every MediaRecorder output size
        //  of the backward compatible ones to our output.
        for (id in cameraIds) {
            // A camera missing LENS_FACING, its capabilities or its stream configuration map makes
            // the !! below throw NullPointerException.
            val characteristics = cameraManager.getCameraCharacteristics(id)

            // Get orientation of camera relative to output window
            val orientation =
                characteristics.get(CameraCharacteristics.LENS_FACING)!!

            // Query the available capabilities and output formats
            val capabilities = characteristics.get(
                CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES)!!
            val cameraConfig = characteristics.get(
                CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP)!!

            val s = lensOrientationString(orientation)
            // Cameras without the backward-compatible capability add no entries at all.
            if (capabilities.contains(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE)) {
                val outputSizes = cameraConfig.getOutputSizes(MediaRecorder::class.java)
                for (size in outputSizes) {
                    // Get the number of seconds that each frame will take to process
                    val secondsPerFrame =
                        cameraConfig.getOutputMinFrameDuration(MediaRecorder::class.java,
                            size) / 1_000_000_000.0

                    // Compute the frames per second to let user select a configuration
                    val fps = if (secondsPerFrame > 0) (1.0 / secondsPerFrame).toInt() else 0
                    // The fps value is truncated: a minimum frame duration of 33,333,333 ns gives
                    // 30.0000003, so 30. A zero duration yields 0, which is shown as "N/A".
                    val fpsLabel = if (fps > 0) fps.toString() else "N/A"
                    // The label reads like "Back (0) 1920x1080 30 FPS".
                    availableCameras.add(CameraInfo("$s ($id) $size $fpsLabel FPS", id, size, fps))
                }
            }
        }
        return availableCameras
    }

    /**
     * Any facing value other than these three constants is labelled "Unknown".
     */
    private fun lensOrientationString(value: Int) = when (value) {
        CameraCharacteristics.LENS_FACING_BACK -> "Back"
        CameraCharacteristics.LENS_FACING_FRONT -> "Front"
        CameraCharacteristics.LENS_FACING_EXTERNAL -> "External"
        else -> "Unknown"
    }

    data class CameraInfo(val name: String, val cameraId: String, val size: Size, val fps: Int)
}
