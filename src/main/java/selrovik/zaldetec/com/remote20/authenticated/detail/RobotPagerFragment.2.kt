package selrovik.zaldetec.com.remote20.authenticated.detail

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import androidx.databinding.BindingAdapter
import androidx.fragment.app.FragmentManager
import androidx.palette.graphics.Palette
import androidx.viewpager.widget.ViewPager
import com.zaldetec.valdalor.commons.hide
import com.zaldetec.valdalor.commons.show
import com.zaldetec.valdalor.commons.lifecycle.Event
import it.valsavik.ambrogiolibrary.FileManager
import java.io.File
import kotlin.math.hypot
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel
import selrovik.zaldetec.com.remote20.controller.ControllerInterface

@BindingAdapter("backgroundMower")
fun ViewPager.setBackgroundMower(mower: MowerBindingModel?) {
    mower ?: return
    // Runs 500 ms later, so the pager width and height used for the gradient are read then, not at
    // binding time.
    postDelayed({
        buildPaletteAsync(this, mower)
    }, 500)
}

private fun buildPaletteAsync(pager: ViewPager, mower: MowerBindingModel) {
    val picturePath =
        "${FileManager.getDiskDir(pager.context, "firmware").path}${File.separator}${mower.image}"

    // The result is null when the file is missing or cannot be decoded, and the background then
    // stays as it is.
    val bitmap = BitmapFactory.decodeFile(picturePath)
    bitmap?.let {
        val p = Palette.from(it)
        // Palette is computed asynchronously, and the result is delivered to this callback on the
        // main thread.
        p.generate { palette ->
            palette?.let {
                updateWindowBackground(pager, it)
            }
        }
    }
}

private fun updateWindowBackground(pager: ViewPager, palette: Palette) {
    // Images without a muted swatch leave the background unchanged
    val mutedSwatch = palette.mutedSwatch ?: return
    val gradientDrawable = GradientDrawable()
    gradientDrawable.run {
        shape = GradientDrawable.RECTANGLE
        gradientType = GradientDrawable.RADIAL_GRADIENT
        colors = intArrayOf(Color.TRANSPARENT, Color.TRANSPARENT, mutedSwatch.rgb)
        // The radius is the pager's diagonal, centred on the top-right corner. For example,
        // 1080x1920 gives about 2203 px, so the muted colour reaches only the far corner.
        gradientRadius = hypot(pager.width / 1.0, pager.height / 1.0).toFloat()
        setGradientCenter(1.0f, 0.0f)
    }
    pager.background = gradientDrawable
}

@BindingAdapter(
    value = ["mower", "channel", "fragmentManager", "pagerListener", "viewModel"],
    requireAll = true
)
fun ViewPager.configureWith(
    mower: MowerBindingModel?,
    channel: Event<ControllerInterface.Channel>,
    fm: FragmentManager,
    pagerListener: ViewPager.OnPageChangeListener,
    viewModel: MainViewModel
) {
    mower ?: return
    // The adapter is created once, and later bindings only pass the new mower to it.
    if (adapter == null) {
        adapter = RobotStateAdapter(context, mower, fm)
    } else {
        (adapter as RobotStateAdapter).updateMower(mower)
    }
    // Keeps every page alive instead of recreating pages while swiping.
    offscreenPageLimit = adapter?.count ?: 0
    (adapter as RobotStateAdapter).updateCommunicationChannel(channel.keepValue())
    addOnPageChangeListener(pagerListener)
    viewModel.checkForMowerUpdate(mower.btAddress)
    if (adapter != null) show() else hide()
}
