/*
 * Groups the resource ids for one tutorial page with an optional button label and click handler.
 */
package selrovik.zaldetec.com.remote20.navigation.splash_tutorial

import android.view.View
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * With btnLabel and callback left out, both stay null.
 */
data class TutorialResource( @StringRes  val title: Int,
                             @StringRes  val message: Int,
                             @DrawableRes  val image: Int,
                             @ColorRes val txtColor: Int,
                             @StringRes val btnLabel: Int?=null,
                             val callback: ((View)->Unit)? = null)
