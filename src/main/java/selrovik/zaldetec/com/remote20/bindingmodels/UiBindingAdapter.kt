/*
 * Data binding adapters that let layout attributes drive views. They load a circle-cropped image
 * with Glide, set a view's minimum height and background tint, choose a TextInputLayout error
 * message, and pick plan-renewal text. Generated binding code calls each top-level function when
 * its bound attribute changes, and the functions share no state.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import android.content.res.ColorStateList
import android.net.Uri
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.textfield.TextInputLayout
import selrovik.zaldetec.com.remote20.R

/**
 * Uses the Glide library to load an image (represented as a Uri) into a ImageView
 * @params imageView -> the view that will display the content
 *         imageUrl -> the url of the image to be loaded into the image view
 */
@BindingAdapter("photoUrl")
fun photoUrl(imageView: ImageView, imageUrl: Uri?) {
    // A null Uri loads the bundled unknown drawable itself, so only the non-null path adds it as a
    // placeholder; both paths show it on error, circle-crop, cross-fade, and use waitForLayout so
    // Glide sizes the request after the view is laid out.
    if (imageUrl == null)
        Glide.with(imageView)
            .load(R.drawable.unknown)
            .apply(
                RequestOptions()
                    .error(R.drawable.unknown)
                    .circleCrop()
                    .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
            )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(imageView)
            .waitForLayout()

    else Glide.with(imageView)
        .load(imageUrl)
        .apply(
            RequestOptions()
                .error(R.drawable.unknown)
                .circleCrop()
                .placeholder(R.drawable.unknown)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
        )
        .transition(DrawableTransitionOptions.withCrossFade())
        .into(imageView)
        .waitForLayout()
}

@BindingAdapter("android:layout_height")
fun setHeight(view: View, height: Int) {
    // The bound value becomes the minimum height rather than the layout parameter, so taller
    // content can still make the view larger; invalidate asks for a redraw.
    view.minimumHeight = height
    view.invalidate()
}

@BindingAdapter("android:tint")
fun setTint(view: View, colorTint: Int) {
    // The single colour is wrapped in a state list that applies it to every view state.
    view.backgroundTintList = ColorStateList.valueOf(colorTint)
}

@BindingAdapter(
    value = ["supportEmailError", "invalidEmail"],
    requireAll = false
)
fun TextInputLayout.supportEmailErrorBinding(
    required: Boolean? = false,
    invalidEmail: Boolean? = false
) {
    // required takes precedence: with both flags true the required message is shown, and null or
    // false for both clears the error.
    error = when {
        required == true -> context.getString(R.string.required)
        invalidEmail == true -> context.getString(R.string.invalid_email_format)
        else -> null
    }
}

@BindingAdapter(value = ["creditCardSupported", "planOption"], requireAll = true)
fun TextView.setPlanRenewInstructions(
    creditCardSupported: Boolean = false,
    planOption: Int = 0
) {
    // Without card support the fixed no-card text ignores planOption; otherwise planOption indexes
    // plan_renew_options (1 picks the second entry), and any failure such as an out-of-range index
    // leaves the text empty.
    if (!creditCardSupported) {
        text = context.getString(R.string.standard_plan_renew_no_credit_card)
    } else {
        text = try {
            resources.getStringArray(R.array.plan_renew_options)[planOption]
        } catch (e: Exception) {
            ""
        }
    }
}
