/*
 * Extension helpers for UI feedback and timing: toasts and snackbars, alpha fades and blinking,
 * delayed main-thread work, bottom app bar FAB placement and swapping a Lottie animation. None of
 * them holds state, and the Fragment variants resolve a string resource, the fragment's view or
 * its activity before delegating to the plain versions.
 */
package selrovik.zaldetec.com.remote20.ktx

import android.animation.Animator
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.bottomappbar.BottomAppBar
import com.google.android.material.snackbar.Snackbar
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

fun Context.toast(message: String) {
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
}

/**
 * Only this view's alpha is animated, to 0 when hiding or 1 when showing; otherViews keep their
 * alpha and are switched with hide() or show() together with this view once the fade ends.
 */
fun View.hideOrShowWithAnimation(
    duration: Long = 250L,
    hideView: Boolean = true,
    otherViews: Array<View> = emptyArray()
) {
    this.animate()
        .setDuration(duration)
        .alpha(
            if (hideView) 0f else 1f
        )
        .setListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animation: Animator) {
                if (hideView) {
                    this@hideOrShowWithAnimation.hide()
                } else {
                    this@hideOrShowWithAnimation.show()
                }

                otherViews.forEach {
                    if (hideView) {
                        it.hide()
                    } else {
                        it.show()
                    }
                }
            }

            override fun onAnimationRepeat(animation: Animator) {
            }

            override fun onAnimationStart(animation: Animator) {
            }

            override fun onAnimationCancel(animation: Animator) {
            }
        })
        .start()
}

/**
 * With the defaults the view waits 200 ms, then pulses forever between full and half opacity, each
 * half cycle taking 500 ms, because REVERSE plays every other repeat backwards.
 */
fun View.blink(
    repeatCount: Int = Animation.INFINITE,
    fromAlpha: Float = 1f,
    toAlpha: Float = 0.5f,
    startDelay: Long = 200L,
    duration: Long = 500L,
    repeatMode: Int = Animation.REVERSE,
) {
    val animation = AlphaAnimation(fromAlpha, toAlpha).apply {
        this.repeatMode = repeatMode
        this.duration = duration
        this.startOffset = startDelay
        this.repeatCount = repeatCount
    }
    this.startAnimation(animation)
}

/**
 * The delay is counted from when the outer runnable reaches the UI thread, and a fresh Handler is
 * made per call, so no handle is kept for cancelling the posted action.
 */
fun Activity.runOnUiThreadDelayed(delay: Long, action: () -> Unit) {
    this.runOnUiThread {
        Handler(Looper.getMainLooper()).postDelayed({
            action.invoke()
        }, delay)
    }
}

/**
 * The fragment must be attached when this is called, since activity!! throws otherwise.
 */
fun Fragment.runOnUiThreadDelayed(delay: Long, action: () -> Unit) {
    activity!!.runOnUiThread {
        Handler(Looper.getMainLooper()).postDelayed({
            action.invoke()
        }, delay)
    }
}

fun shortSnackBar(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_SHORT).show()
}

fun longSnackBar(view: View, message: String) {
    Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
}

/**
 * Needs the fragment's view to exist, between onCreateView and onDestroyView, because view!!
 * throws otherwise.
 */
fun Fragment.shortSnackBar(message: String) {
    shortSnackBar(view!!, message)
}

fun Fragment.longSnackBar(message: String) {
    longSnackBar(view!!, message)
}

/**
 * message is a string resource id, resolved with getString before delegating.
 */
fun Fragment.shortSnackBar(message: Int) {
    val msg = this.getString(message)
    this.shortSnackBar(msg)
}

fun Fragment.longSnackBar(message: Int) {
    val msg = this.getString(message)
    this.longSnackBar(msg)
}

/**
 * Sets end alignment with a slide transition, the same slide mode fabToCenter uses.
 */
fun BottomAppBar.fabToLeft() {
    this.fabAlignmentMode = BottomAppBar.FAB_ALIGNMENT_MODE_END
    this.fabAnimationMode = BottomAppBar.FAB_ANIMATION_MODE_SLIDE
}

fun BottomAppBar.fabToCenter() {
    this.fabAlignmentMode = BottomAppBar.FAB_ALIGNMENT_MODE_CENTER
    this.fabAnimationMode = BottomAppBar.FAB_ANIMATION_MODE_SLIDE
}

/**
 * Runs in the fragment's lifecycleScope, so the swap is cancelled if that lifecycle ends first.
 * When infiniteLoop is true repeatCount is ignored; playback starts 100 ms after the new resource
 * is set.
 */
fun Fragment.updateAnimation(
    animationView: LottieAnimationView,
    animationId: Int,
    infiniteLoop: Boolean = true,
    repeatMode: Int = LottieDrawable.RESTART,
    repeatCount: Int = 1
) {
    lifecycleScope.launch {
        animationView.clearAnimation()
        animationView.repeatMode = repeatMode
        animationView.repeatCount = if (infiniteLoop) LottieDrawable.INFINITE else repeatCount
        animationView.setAnimation(animationId)
        delay(100L)
        animationView.playAnimation()
    }
}
