/*
 * Binds an optional TipAndTrickAnimation to a Lottie view from data-binding layouts: a non-null
 * setup loads its raw animation, sets restart looping, then shows and plays the view, while null
 * hides it.
 */
@file:JvmName("BottomSheetTipAndTricsKt")

package selrovik.zaldetec.com.remote20.arch.ui.update

import android.animation.ObjectAnimator
import android.animation.ValueAnimator

import androidx.databinding.BindingAdapter

import com.airbnb.lottie.LottieAnimationView
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show

import selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrickAnimation
import selrovik.zaldetec.com.remote20.team.pages.setRawAnimation

@BindingAdapter("animationSetup")
fun LottieAnimationView.setup(animationSetup: TipAndTrickAnimation?) {
    if (animationSetup != null) {
        setRawAnimation(animationSetup.animationId)
        repeatMode = ValueAnimator.RESTART
        // Any negative repeatCount, such as -1, becomes INFINITE; a value of 0 plays the animation
        // once.
        repeatCount = if (animationSetup.repeatCount < 0) {
            ObjectAnimator.INFINITE
        } else {
            animationSetup.repeatCount
        }
        show()
        playAnimation()
    } else {
        hide()
    }
}
