/*
 * Binds the raw_animation layout attribute to LottieAnimationView.setAnimation with the given raw
 * resource id.
 */
@file:JvmName("TeamTutorialPageKt")

package selrovik.zaldetec.com.remote20.team.pages

import androidx.annotation.RawRes
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView

@BindingAdapter("raw_animation")
fun LottieAnimationView.setRawAnimation(@RawRes rawId: Int) = this.setAnimation(rawId)
