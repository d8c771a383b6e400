/*
 * Binding adapters and one conversion that let layout XML drive window and view behaviour:
 * fullscreen mode, system-inset padding, image and text selection, typefaces and constraint
 * targets. The inset path works in stages. applySystemWindowInsetsPadding passes a block to
 * doOnApplyWindowInsets. That function snapshots the view's padding and margins, installs an
 * insets listener that runs the block, and calls requestApplyInsetsWhenAttached so the listener
 * fires even if the view is not attached yet. The fullscreen helpers post their window changes 500
 * ms after binding. The drawable choosers test program ids against the ProgramID lists in a fixed
 * order, and the first match wins.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StyleSpan
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.core.widget.NestedScrollView
import androidx.databinding.BindingAdapter
import androidx.databinding.BindingConversion
import androidx.fragment.app.FragmentActivity

import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade
import com.bumptech.glide.request.RequestOptions

import it.valsavik.ambrogiolibrary.FileManager
import it.valsavik.ambrogiolibrary.customview.CycleTimeBar
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper
import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileQueryHelper
import it.valsavik.ambrogiolibrary.programmers.ProgramID

import selrovik.zaldetec.com.remote20.R

import java.io.File
import java.util.Locale

/**
 * The cast throws ClassCastException when the view's context is not a FragmentActivity, for
 * example when it is a ContextWrapper around one. Only the navigation bars are hidden, so the
 * status bar stays visible, and both API branches keep the decor fitting system windows.
 */
private fun setFullscreenMode(view: View) {
    val activity = view.context as FragmentActivity

    val window = activity.window

    // The change is applied 500 ms after binding. A later call with the opposite mode that lands
    // inside that window still runs after this one, so the last posted call decides the final
    // state.
    view.postDelayed({

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            WindowCompat.setDecorFitsSystemWindows(window, true)
        else
            window.setDecorFitsSystemWindows(true)

        val controller = WindowInsetsControllerCompat(window!!, window.decorView)

        controller.hide(WindowInsetsCompat.Type.navigationBars())

        /** The navigation bar reappears temporarily when the user swipes from the screen edge,
        and hides itself again after a few seconds. This keeps the screen layout stable.
        The transient bars have a translucent appearance*/
        controller.systemBarsBehavior =
            WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE

    }, 500)
}

/**
 * The system bars are shown again on every API level; the decor fitting is set as well.
 */
private fun setNormalScreenMode(view: View) {
    // Like setFullscreenMode, this needs a FragmentActivity context and applies its change after
    // the same 500 ms delay.
    val activity = view.context as FragmentActivity

    val window = activity.window

    view.postDelayed({

        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R)
            WindowCompat.setDecorFitsSystemWindows(window, true)
        else
            window.setDecorFitsSystemWindows(true)
        WindowInsetsControllerCompat(window!!, window.decorView)
            .show(WindowInsetsCompat.Type.systemBars()) // navigation and status bar both come back
    }, 500)
}

/**
 * Data binding passes the old value first, then the new one. Fullscreen is entered whenever the
 * new value is true. A false value goes to normal mode.
 */
@BindingAdapter("layoutFullscreen")
fun View.bindLayoutFullscreen(previousFullscreen: Boolean, fullscreen: Boolean) {
    // previousFullscreen is never compared with the new value, so every binding pass re-posts the
    // mode change, even when the value has not changed.
    if (fullscreen)
        setFullscreenMode(this)
    else
        setNormalScreenMode(this)
}

/**
 * Because requireAll is false, data binding passes false for any of the four attributes that the
 * layout leaves out.
 */
@BindingAdapter(
    "paddingLeftSystemWindowInsets",
    "paddingTopSystemWindowInsets",
    "paddingRightSystemWindowInsets",
    "paddingBottomSystemWindowInsets",
    requireAll = false
)
fun View.applySystemWindowInsetsPadding(previousApplyLeft: Boolean,
                                        previousApplyTop: Boolean,
                                        previousApplyRight: Boolean,
                                        previousApplyBottom: Boolean,
                                        applyLeft: Boolean,
                                        applyTop: Boolean,
                                        applyRight: Boolean,
                                        applyBottom: Boolean) {
    // On the first bind all previous values are false. If the layout enables no side, this returns
    // early and no listener is ever installed. On later passes the listener is installed again
    // only when some flag changes, and the new listener replaces the old one.
    if (previousApplyLeft == applyLeft &&
        previousApplyTop == applyTop &&
        previousApplyRight == applyRight &&
        previousApplyBottom == applyBottom)
        return

    doOnApplyWindowInsets { view, insets, padding, _ ->
        /* If all this fields are false, we require no system bar insets */
        val leftPadding = if (applyLeft) insets.systemWindowInsetLeft else 0
        val topPadding = if (applyTop) insets.systemWindowInsetTop else 0
        val rightPadding = if (applyRight) insets.systemWindowInsetRight else 0
        val bottomPadding = if (applyBottom) insets.systemWindowInsetBottom else 0

        // The recorded initial padding is the base, so repeated inset dispatches do not stack. For
        // example, an initial top padding of 16 with a status bar inset of 48 gives 64 on every
        // dispatch, not 112 on the second one.
        view.setPadding(padding.left + leftPadding,
            padding.top + topPadding,
            padding.right + rightPadding,
            padding.bottom + bottomPadding)
    }
}

/*
    We take the view padding updates it with insets and apply to the view
 */
fun View.doOnApplyWindowInsets(block: (View,
                                       WindowInsets,
                                       InitialPadding,
                                       InitialMargin) -> Unit)
{
    // Both snapshots are taken once, when the listener is installed, so padding changed later by
    // other code is overwritten on the next inset dispatch. recordInitialMarginForView throws if
    // the view has no margin-capable layout params.
    val initialPadding = recordInitialPaddingForView(this)
    val initialMargin = recordInitialMarginForView(this)

    setOnApplyWindowInsetsListener { v, insets ->
        block(v, insets, initialPadding, initialMargin)
        // The listener returns the insets it was given unchanged. It only adjusts padding through
        // the block.
        insets
    }
    // Without this request, a view attached before the listener was set would wait for the next
    // system dispatch before it received insets.
    requestApplyInsetsWhenAttached()
}

private fun recordInitialPaddingForView(view: View): InitialPadding =
    InitialPadding(view.paddingLeft, view.paddingTop, view.paddingRight, view.paddingBottom)

private fun recordInitialMarginForView(view: View): InitialMargin {
    // A null layoutParams also falls to the else branch and throws, so the caller must run only
    // after the view has layout params.
    return when (val layoutParams = view.layoutParams) {
        is ViewGroup.MarginLayoutParams -> InitialMargin(layoutParams.leftMargin,
            layoutParams.topMargin,
            layoutParams.rightMargin,
            layoutParams.bottomMargin)
        else -> throw IllegalArgumentException("Invalid view layout params")
    }
}

/*
    We forced requesting new insets as the view needed
 */
fun View.requestApplyInsetsWhenAttached() {
    if (isAttachedToWindow) {
        // We're already attached, just request as normal
        requestApplyInsets()
    } else {
        // We're not attached to the hierarchy, add a listener to
        // request when we are
        addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                // The listener removes itself first, so the request happens on the first attach
                // only and not on every later re-attach.
                v.removeOnAttachStateChangeListener(this)
                v.requestApplyInsets()
            }
            override fun onViewDetachedFromWindow(v: View) {}
        })
    }
}

@BindingAdapter("robotName")
fun setRobotName(textView: TextView, robotName: String?) {
    var name = robotName
    // A null robot name falls back to the literal "robot" before it is uppercased and formatted.
    if(name == null)
        name = "robot"

    val txt = textView.context.getString(R.string.work_for_you).uppercase(
        Locale.ROOT
    ).format(name.uppercase(Locale.ROOT))

    val spannableString = SpannableString(txt)
    // The colour and italic spans cover the first name.length characters, which assumes the
    // formatted text begins with the name. For the name "max", characters 0 to 2 are styled.
    spannableString.setSpan(ForegroundColorSpan(textView.context.resources.getColor(R.color.colorAccent)), 0, name.length, 0)
    spannableString.setSpan(StyleSpan(Typeface.ITALIC), 0, name.length, 0)
    // Everything after the name and one following character is drawn at 75 % size. With a
    // three-letter name this span starts at index 4 and runs to the end.
    spannableString.setSpan(RelativeSizeSpan(0.75f), name.length + 1, spannableString.length, 0)

    textView.text = spannableString
}
@BindingAdapter(value = ["programIdImage", "android:scaleType"], requireAll = false)
fun ImageView.setImageFromProgramId(programId: Int, scaleType: Int = 1) {
    // The image comes from a file whose name is stored in the mower profile entry, inside the
    // app's "firmware" disk directory. With no entry for this program id, a bundled robot drawable
    // is shown instead.
    val mowerInfo = ProfileQueryHelper.getMowerInfo(ProfileDbHelper.getInstance(), programId)
    if ( mowerInfo != null )
    {
        val path = FileManager.getDiskDir(context, "firmware").path + File.separator + mowerInfo.image
        Glide.with(context)
            .load(Uri.fromFile(File(path)))
            .apply(RequestOptions()
                .encodeQuality(if ( scaleType == 0 ) 50 else 100 ))
            .transition(withCrossFade(200))
            .into(this)
    }
    else
        setImageResource(R.drawable.robot)
}
@BindingAdapter("wireProgramId")
fun setWireImage(view: ImageView?, programId: Int) {
    // Only program ids in ROBOT_4_0_ids get the wire drawable. Every other id gets the generic
    // mower vector.
    val imgRobot =
        if(ProgramID.contain(ProgramID.ROBOT_4_0_ids,programId) )
            R.drawable.ic_mower_wire_40
    else
            R.drawable.vector_mower

    Glide.with(view!!).load(imgRobot).transition(withCrossFade(200)).into(view)
}


@BindingAdapter("workForYou")
fun setWorkForYou(view: ImageView?, programId: Int) {
    // The branches are checked top to bottom, so an id listed in more than one group gets the
    // earlier drawable. The NestedScrollView overload repeats this table, so both must be edited
    // together.
    val imgNemo = try {
        when {
            ProgramID.contain(ProgramID.ROBOT_L15_ids, programId) -> {
                R.drawable.l15
            }
            ProgramID.contain(ProgramID.ROBOT_L35_ids, programId) -> {
                R.drawable.l35
            }
            ProgramID.contain(ProgramID.ROBOT_L350_ids, programId) -> {
                R.drawable.l350
            }
            ProgramID.contain(ProgramID.L60_ids, programId) -> {
                R.drawable.l60
            }

            ProgramID.contain(ProgramID.L30_ids, programId)  -> {
                R.drawable.l30_green
            }

            ProgramID.contain(ProgramID.L400_ids, programId)  -> {
                R.drawable.l400
            }
            ProgramID.contain(ProgramID.L200_ids, programId)  -> {
                R.drawable.l210
            }
            ProgramID.contain(ProgramID.ROBOT_4_0_ids, programId)  -> {
                R.drawable.l40
            }
            ProgramID.contain(ProgramID.NEMO_ids, programId)  -> {
                R.drawable.nemo_work_for_you
            }
            else -> {
                R.drawable.work_for_you
            }
        }
    } catch ( e: Exception) {
        // If any lookup throws, only the NEMO list is checked again, and every other id gets the
        // generic drawable.
        if(ProgramID.contain(ProgramID.NEMO_ids,programId) )
            R.drawable.nemo_work_for_you
        else
            R.drawable.work_for_you
    }

    Glide.with(view!!).load(imgNemo).transition(withCrossFade(200)).into(view)
}

@BindingAdapter("workForYou")
fun setWorkForYou(view: NestedScrollView, programId: Int) {
    // Same choice as the ImageView overload, but the drawable becomes the scroll view's background
    // and is set directly, without Glide or a cross-fade.
    val imgNemo = try {
        when {
            ProgramID.contain(ProgramID.ROBOT_L15_ids, programId) -> {
                R.drawable.l15
            }
            ProgramID.contain(ProgramID.ROBOT_L35_ids, programId) -> {
                R.drawable.l35
            }
            ProgramID.contain(ProgramID.ROBOT_L350_ids, programId) -> {
                R.drawable.l350
            }
            ProgramID.contain(ProgramID.L60_ids, programId) -> {
                R.drawable.l60
            }

            ProgramID.contain(ProgramID.L30_ids, programId)  -> {
                R.drawable.l30_green
            }

            ProgramID.contain(ProgramID.L400_ids, programId)  -> {
                R.drawable.l400
            }
            ProgramID.contain(ProgramID.L200_ids, programId)  -> {
                R.drawable.l210
            }
            ProgramID.contain(ProgramID.ROBOT_4_0_ids, programId)  -> {
                R.drawable.l40
            }
            ProgramID.contain(ProgramID.NEMO_ids, programId)  -> {
                R.drawable.nemo_work_for_you
            }
            else -> {
                R.drawable.work_for_you
            }
        }
    } catch ( e: Exception) {
        if(ProgramID.contain(ProgramID.NEMO_ids,programId) )
            R.drawable.nemo_work_for_you
        else
            R.drawable.work_for_you
    }

    view.setBackgroundResource(imgNemo)
}

@BindingAdapter("android:src")
fun setImage(view: ImageView, resId: Int) {
    // If setting the resource fails, for example because the id is invalid, the view is removed
    // from layout with GONE instead of showing a stale image.
    try {
        view.setImageResource(resId)
    } catch ( e: Exception) {
        view.visibility = View.GONE
        e.printStackTrace()
    }
}

@BindingAdapter("android:src")
fun setImage(view: AppCompatImageView, resId: Int) {
    // Same as the ImageView overload for AppCompatImageView, except that the exception is not
    // printed.
    try {
        view.setImageResource(resId)
    } catch ( e: Exception) {
        view.visibility = View.GONE
    }

}

@BindingAdapter("htmltext")
fun setHtmlText(view: TextView, res: String?) {
    // A null or empty string leaves the TextView's current text in place rather than clearing it.
    res?.let {
        if(res.isNotEmpty()) {
            if (Build.VERSION.SDK_INT >= 24) {
                view.text = Html.fromHtml(res, Html.FROM_HTML_MODE_LEGACY)
            } else {
                @Suppress("DEPRECATION")
                view.text = Html.fromHtml(res)
            }
        }
    }
}

@BindingAdapter("htmltext")
fun setHtmlText(view: TextView, resId: Int) {
    // getString throws for an id that is not a string resource, and this overload has no guard for
    // that.
    val res = view.resources.getString(resId)
    if (Build.VERSION.SDK_INT >= 24) {
        view.text = Html.fromHtml(res, Html.FROM_HTML_MODE_LEGACY)
    } else {
        @Suppress("DEPRECATION")
        view.text = Html.fromHtml(res)
    }
}

@BindingAdapter("layout_constraintTop_toTopOf")
fun setTopConstraintTop(view: View, id: Int) {
    // The cast throws unless the view's layout params are ConstraintLayout.LayoutParams, which
    // means the view must be a direct child of a ConstraintLayout. The same holds for the next two
    // adapters.
    val params = view.layoutParams as ConstraintLayout.LayoutParams
    params.topToTop = id
    // The params are assigned back so the view registers the changed constraint target, and the
    // layout is then requested.
    view.layoutParams = params
    view.requestLayout()
}

@BindingAdapter("layout_constraintBottom_toTopOf")
fun setTopConstraintBottomTopOf(view: View, id: Int) {
    val params = view.layoutParams as ConstraintLayout.LayoutParams
    params.bottomToTop = id
    view.layoutParams = params
    view.requestLayout()
}

@BindingAdapter("layout_constraintLeft_toLeftOf")
fun setLeftConstraintLeft(view: View, id: Int) {
    val params = view.layoutParams as ConstraintLayout.LayoutParams
    params.leftToLeft = id
    view.layoutParams = params
    view.requestLayout()
}

@BindingAdapter("intervall")
fun setTimeIntervall(view: CycleTimeBar, cycle: IntArray?) {
    // A non-null array needs at least two elements. Index 0 is passed as the first bound and index
    // 1 as the second.
    if (cycle != null) {
        view.setIntervall(cycle[0], cycle[1])
        view.requestLayout()
    }
}

@BindingAdapter("android:typeface")
fun setTextStyle(view: TextView, typeface: String) {
    val res = view.resources
    // The value is compared with the localized bold and normal strings. A value that matches
    // neither leaves the current typeface unchanged.
    if(res.getString(R.string.bold) == typeface)
        view.typeface = Typeface.DEFAULT_BOLD
    if(res.getString(R.string.normal) == typeface)
        view.typeface = Typeface.DEFAULT
}

/*
 This adapter is used to select correct resource between online or offline
 */
@BindingAdapter(value = ["profileIndex", "onLine"], requireAll = true)
fun AppCompatImageView.setProfileImage(profileIndex: Int = -1, onLine: Boolean = false) {
    this.layoutParams
    var imgResource = R.drawable.p_settings
    // When online, index 0 maps to profile1, 1 to profile2 and 3 to profile3. Any other index,
    // including 2 and the default -1, keeps p_settings. When offline, p_settings is always shown.
    if(onLine) {
        when(profileIndex) {
            0 -> imgResource = R.drawable.profile1
            1 -> imgResource = R.drawable.profile2
            3 -> imgResource = R.drawable.profile3
        }

        setImageResource(imgResource)
    }
    else
        setImageResource(R.drawable.p_settings)
}

@BindingAdapter("mowerRevision")
fun TextView.setMowerRevision(revision: String?) {
    val revisionLabel = context.getString(R.string.revision)
    "$revisionLabel ${revision ?: "---"}".also { text = it }
}

@BindingConversion
fun visibilityConversion(visible: Boolean): Int {
    // A false value maps to GONE rather than INVISIBLE, so a hidden view also gives up its space
    // in the layout.
    return if (visible) View.VISIBLE else View.GONE
}

/** A view's padding as it was before any window insets were applied. */
data class InitialPadding(val left: Int, val top: Int, val right: Int, val bottom: Int)

/** A view's margins as they were before any window insets were applied. */
data class InitialMargin(val left: Int, val top: Int, val right: Int, val bottom: Int)
