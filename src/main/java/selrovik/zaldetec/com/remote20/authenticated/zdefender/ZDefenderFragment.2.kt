package selrovik.zaldetec.com.remote20.authenticated.zdefender

import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.airbnb.lottie.LottieAnimationView
import com.zaldetec.valdalor.commons.definitions.AtomizerInfo
import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.team.pages.setRawAnimation

@BindingAdapter("atomizerLevel")
fun LottieAnimationView.setAtomizerAnimation(level: Int=0){
    clearAnimation()
    this.setRawAnimation(R.raw.fill_anim)
    minProgress = 0f
    // Progress is reset to zero on every binding, so the fill always replays from the start.
    progress = 0f
    // A level of 0 still plays to 0.18 of the animation; other levels are read as percentages, so
    // 45 stops at 0.45.
    maxProgress = if(level==0) 0.18f else (level / 100f)
    playAnimation()
}

@BindingAdapter("atomizerStatus")
fun TextView.setAtomizerStatus(info: AtomizerInfo?){
    text = when {
        // A null info shows a dash placeholder, and an error flag wins over any status code.
        info == null -> "-----"
        info.hasError -> resources.getString(R.string.error)
        else -> when(info?.status) {
            1 -> resources.getString(R.string.atomizer_status_empty)
            2 -> resources.getString(R.string.atomizer_status_pause)
            3,4 -> resources.getString(R.string.atomizer_status_work)
            6 -> resources.getString(R.string.atomizer_status_pause)
            else -> resources.getString(R.string.atomizer_status_fail)
        }
    }
}

@BindingAdapter("atomizerLevelText")
fun TextView.setLevelText(level: Int?){
    val label = level?.let{
        // Zero or a negative level shows the empty label; only null shows unknown.
        if(it>0)  "$level %" else resources.getString(R.string.atomizer_status_empty)
    } ?: resources.getString(R.string.unknown)
    text = label
}
