/*
 * Drives camera turning from two press-and-hold arrow views. Pressing an arrow starts turn(),
 * which sends mPercentage to the view model and reposts itself every 100 ms on the main handler.
 * At the same time a 1.2 s accelerating animation raises the magnitude from 0.3 to 1.0, with a
 * negative sign for left. Releasing or cancelling removes the animator listeners, clears all
 * handler callbacks to end the loop, and sends 0. enable and disable show or hide the arrows and
 * the optional buttons and wire or blank their listeners.
 */
package selrovik.zaldetec.com.remote20.garden_eye.game_pads

import android.animation.ValueAnimator
import android.os.Handler
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateInterpolator
import selrovik.zaldetec.com.remote20.garden_eye.GardenEyeViewModel

class TouchableJoystick(
    private val leftArrow: View,
    private val rightArrow: View,
    private val viewModel: GardenEyeViewModel,
    private val buttons: List<JoystickButtons> = emptyList()
) {
    /**
     * Everything runs on this main-looper handler, so mPercentage and the turn loop change on one
     * thread. removeCallbacksAndMessages(null) drops every pending turn().
     */
    private val mHandler: Handler = Handler(Looper.getMainLooper())

    private var mPercentage: Float = 0.0f

    private val turnInterpolator =
        ValueAnimator.ofFloat(0.3f, 1.0f)
            .apply {
                interpolator = AccelerateInterpolator()
                duration = 1200
            }

    /**
     * Sends the current value, then schedules itself again. For example, holding left for about
     * 1.2 s sends roughly 12 values ramping from -0.3 toward -1.0.
     */
    private fun turn() {
        println("CAMERA FRAGMENT: ${mPercentage}")
        viewModel.turnByPercentage(mPercentage. toDouble())
        mHandler.postDelayed({
            turn()
        }, 100)
    }

    /**
     * Starts hidden and inert, with alpha 0 and a click listener that does nothing, until enable
     * is called.
     */
    class JoystickButtons(private val view: View, private val callback: () -> Unit) {

        init {
            disable()
        }

        fun disable() {
            view.alpha = 0.0f
            view.setOnClickListener {  }
        }

        fun enable() {
            view.alpha = 1.0f
            view.setOnClickListener {
                callback.invoke()
            }
        }
    }

    private val leftTouchListener: View.OnTouchListener = View.OnTouchListener { view, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                mHandler.post {
                    view.alpha = 1.0f
                    turn()
                    // A new listener is added on each press. The release branch removes all
                    // listeners, so one press never leaves a stale sign behind.
                    turnInterpolator.addUpdateListener { animator ->
                        mPercentage = -1 * (animator.animatedValue as Float)
                    }
                    turnInterpolator.start()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mHandler.post {
                    view.alpha = 0.3f
                    mPercentage = 0.0f
                    turnInterpolator.removeAllUpdateListeners()
                    // Cancels the pending turn() to stop the loop, then sends a final 0 so the
                    // view model stops turning.
                    mHandler.removeCallbacksAndMessages(null)
                    viewModel.turnByPercentage(0.0)
                }
            }
        }
        // Returning true consumes ACTION_DOWN, which is needed for the later UP or CANCEL to reach
        // this listener.
        true
    }

    private val rightTouchListener: View.OnTouchListener = View.OnTouchListener { view, motionEvent ->
        when (motionEvent.action) {
            MotionEvent.ACTION_DOWN -> {
                mHandler.post {
                    view.alpha = 1.0f
                    turn()
                    turnInterpolator.addUpdateListener { animator ->
                        mPercentage = animator.animatedValue as Float
                    }
                    turnInterpolator.start()
                }
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                mHandler.post {
                    view.alpha = 0.3f
                    mPercentage = 0.0f
                    turnInterpolator.removeAllUpdateListeners()
                    mHandler.removeCallbacksAndMessages(null)
                    viewModel.turnByPercentage(0.0)
                }
            }
        }
        true
    }

    fun enable() {
        // 0.3 is the idle look. A press raises the alpha to 1.0 and a release brings it back to
        // 0.3.
        leftArrow.alpha = 0.3f
        rightArrow.alpha = 0.3f
        leftArrow.setOnTouchListener(leftTouchListener)
        rightArrow.setOnTouchListener(rightTouchListener)
        buttons.forEach { it.enable() }
    }

    fun disable() {
        leftArrow.alpha = 0.0f
        rightArrow.alpha = 0.0f
        // These listeners consume every touch, so the hidden arrows react to nothing.
        leftArrow.setOnTouchListener{ _, _ -> true }
        rightArrow.setOnTouchListener { _, _ -> true }
        buttons.forEach { it.disable() }
        // Stops any running turn loop. Unlike a release, this does not send 0.
        mHandler.removeCallbacksAndMessages(null)
    }


}
