/*
 * Turns the device's sideways tilt into a signed drive value published through drivePercentage.
 * Each event from the accelerometer or the magnetometer replaces that sensor's cached reading. The
 * code then builds a rotation matrix from both readings and remaps it for the display rotation
 * given to initializeJoystick. It posts a value taken from the roll angle. Call initializeJoystick
 * with a Surface.ROTATION_* constant before attachJoystick, or every event posts 0. detachJoystick
 * stops the updates.
 */
package selrovik.zaldetec.com.remote20.garden_eye.game_pads

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.view.Surface
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import kotlin.math.PI
import kotlin.math.abs

class SensorsJoystick: SensorEventListener {

    companion object {
        /**
         * Dead zone in radians: a roll smaller than this either way posts 0, so a phone held
         * nearly level does not creep.
         */
        private const val DRIFT = 0.07
    }

    private var mOrientation: Int? = null
    /**
     * Cached latest readings, replaced whole on each event and zeroed by initializeJoystick.
     */
    private var mAccelerometerData: FloatArray = FloatArray(3)
    private var mMagnetometerData: FloatArray = FloatArray(3)

    private val _percentage: MutableLiveData<Double> = MutableLiveData(0.0)
    val drivePercentage: LiveData<Double>
        get() = _percentage

    /**
     * Resets the cached readings and the output. A rotation value outside the four Surface
     * constants makes every later event post 0.
     */
    fun initializeJoystick(orientation: Int) {
        mOrientation = orientation
        for (i in mAccelerometerData.indices) {
            mAccelerometerData[i] = 0.0f
        }
        for (i in mMagnetometerData.indices) {
            mMagnetometerData[i] = 0.0f
        }
        _percentage.postValue(0.0)
    }

    fun attachJoystick(context: Context) {
        val manager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        manager.registerListener(this,
                                 manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
                                 SensorManager.SENSOR_DELAY_NORMAL)
        manager.registerListener(this,
                                 manager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD),
                                 SensorManager.SENSOR_DELAY_NORMAL)
    }

    fun detachJoystick(context: Context) {
        (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent?) {
        when (event?.sensor?.type) {
            Sensor.TYPE_ACCELEROMETER -> {
                // The values are cloned so the cache keeps its own copy of the event's readings.
                mAccelerometerData = event!!.values.clone()
            }
            Sensor.TYPE_MAGNETIC_FIELD -> {
                mMagnetometerData = event!!.values.clone()
            }
            else -> {
                // Any other sensor type zeroes the output and skips the computation.
                _percentage.postValue(0.0)
                return
            }
        }
        val rotationMatrix = FloatArray(9)
        var normRotationMatrix = FloatArray(9)
        // When this returns false, nothing is posted below and observers keep the previous value.
        val rotationCompleted: Boolean =
            SensorManager.getRotationMatrix(rotationMatrix, null, mAccelerometerData, mMagnetometerData)
        // Remap the device axes according to the display rotation
        when (mOrientation) {
            Surface.ROTATION_0 -> {
                // The natural orientation needs no remapping, so the matrix is copied as is.
                normRotationMatrix = rotationMatrix.clone()
            }
            Surface.ROTATION_90 -> {
                SensorManager.remapCoordinateSystem(rotationMatrix,
                            SensorManager.AXIS_Y,
                            SensorManager.AXIS_MINUS_X,
                            normRotationMatrix)
            }
            Surface.ROTATION_180 -> {
                SensorManager.remapCoordinateSystem(rotationMatrix,
                    SensorManager.AXIS_MINUS_X,
                    SensorManager.AXIS_MINUS_Y,
                    normRotationMatrix)
            }
            Surface.ROTATION_270 -> {
                SensorManager.remapCoordinateSystem(rotationMatrix,
                    SensorManager.AXIS_MINUS_Y,
                    SensorManager.AXIS_X,
                    normRotationMatrix)
            }
            else -> {
                _percentage.postValue(0.0)
                return
            }
        }
        val orientationRadians = FloatArray(3)
        if (rotationCompleted) {
            // getOrientation fills azimuth, pitch and roll in that order. Index 2 is the roll
            // about the remapped axes, used here as the drive input.
            SensorManager.getOrientation(normRotationMatrix, orientationRadians)
            val vertValue = orientationRadians[2]
            // Scale: a roll of PI/2 maps to 1.5 and a roll of PI/4 maps to 0.75, while a roll of
            // 0.05 lies inside DRIFT and posts 0.
            when {
                ( abs( vertValue ) > ( 270.0 * PI/180.0 ) ) -> _percentage.postValue(0.0)
                ( abs( vertValue ) < DRIFT ) -> _percentage.postValue(0.0)
                else -> _percentage.postValue((vertValue / (PI/2.0)) * 1.5)
            }
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
