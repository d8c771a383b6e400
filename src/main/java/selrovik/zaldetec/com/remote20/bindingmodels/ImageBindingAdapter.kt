/*
 * Data binding adapters that turn robot status values and resource references into images and text
 * on ImageView and TextView. Three overloads share the animatedSrc attribute, and data binding
 * picks one by the bound value's type: a TypedArray, an array resource id, or a Drawable. The text
 * adapters switch on the UiMowerStatus subtype to choose which string, detail or error message to
 * show. The DIY adapters show battery voltage and date only for a DiyStatus and hide the view
 * otherwise.
 */
package selrovik.zaldetec.com.remote20.bindingmodels

import android.content.res.TypedArray
import android.graphics.drawable.AnimationDrawable
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.BindingAdapter

import com.valdalor.mowercontrollerlibrary.mower.model.DiyStatus

import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiBorderCut
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiChargeAuto
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiChargeOnly
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiChargePause
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiError
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiGoingToArea
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiGoingToCharge
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiLastFail
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiLowBattery
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiNoSignal
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiPause
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiRaining
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiSlaveFail
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiUnknown
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiWork
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiWorkDone
import it.valsavik.ambrogiolibrary.robots.status.UiMowerStatus.UiWorkStandBy

import selrovik.zaldetec.com.remote20.R

/**
 * Shows the drawable at resIndex in an already obtained array and starts it if it animates; a
 * missing drawable or any exception hides the view. The array is not recycled here.
 */
@BindingAdapter("animatedSrc", "animatedSrcIndex")
fun ImageView.setAnimatedDrawable(array: TypedArray, resIndex: Int) {
    try {
        val drawable = array.getDrawable(resIndex)
        if (drawable != null) {
            setImageDrawable(drawable)
            if (drawable is AnimationDrawable) {
                drawable.start()
            }
        } else {
            visibility = View.GONE
        }
    } catch (e: Exception) {
        e.printStackTrace()
        visibility = View.GONE
    }
}

/**
 * Obtains the array from its id. When resIndex is below its length and the entry has a drawable,
 * it sets the image by that entry's resource id, so an AnimationDrawable is not started here. An
 * out-of-range index leaves the image unchanged.
 */
@BindingAdapter("animatedSrc", "animatedSrcIndex", requireAll = true)
fun ImageView.setAnimatedDrawable(arrayId: Int, resIndex: Int) {
    var array: TypedArray? = null
    try {
        array = resources.obtainTypedArray(arrayId)
        Log.d("IMageAdapter", String.format("%d", resIndex))
        if (resIndex < array!!.length()) {
            val drawable = array.getDrawable(resIndex)
            val resourceId = array.getResourceId(resIndex, 0)
            if (drawable != null) {
                setImageResource(resourceId)
            }
        }
    } catch (e: Exception) {
        invalidate()
    } finally {
        // Runs on success and on failure alike, and recycles the array once it has been obtained,
        // so it is released after each call.
        invalidate()
        array?.recycle()
    }
}

@BindingAdapter("animatedSrc")
fun ImageView.setAnimatedDrawable(drawable: Drawable?) {
    setImageDrawable(drawable)
    if (drawable is AnimationDrawable) {
        drawable.start()
    }
}

@BindingAdapter("gsmSignalSrc")
fun ImageView.setGsmSignalSrc(drawableResId: Int) {
    try {
        setImageResource(drawableResId)
    } catch (e: Exception) {
    }
}

@BindingAdapter("gpsSignalSrc")
fun ImageView.setGpsSignalSrc(drawableResId: Int) {
    try {
        setImageResource(drawableResId)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

/**
 * Only the exact values 25, 50, 75 and 100 pick a filled icon; anything else, for example 60 or 0,
 * shows battery_0.
 */
@BindingAdapter("batterySrc")
fun ImageView.setBatterySrc(batteryPercent: Int) {
    when (batteryPercent) {
        25 -> setImageResource(R.drawable.battery_1)
        50 -> setImageResource(R.drawable.battery_2)
        75 -> setImageResource(R.drawable.battery_3)
        100 -> setImageResource(R.drawable.battery_4)
        else -> setImageResource(R.drawable.battery_0)
    }
}

/**
 * Each listed subtype shows its statusResId string; UiRaining, UiNoSignal, any other subtype and
 * null clear the text.
 */
@BindingAdapter("mowerStatus")
fun TextView.setMowerStatus(status: UiMowerStatus? = null) {
    when (status) {
        is UiUnknown -> resources.getString(status.statusResId)
        is UiError -> resources.getString(status.statusResId)
        is UiLastFail -> resources.getString(status.statusResId)
        is UiPause -> resources.getString(status.statusResId)
        is UiWork -> resources.getString(status.statusResId)
        is UiChargeAuto -> resources.getString(status.statusResId)
        is UiChargePause -> resources.getString(status.statusResId)
        is UiChargeOnly -> resources.getString(status.statusResId)
        is UiBorderCut -> resources.getString(status.statusResId)
        is UiGoingToArea -> resources.getString(status.statusResId)
        is UiGoingToCharge -> resources.getString(status.statusResId)
        is UiSlaveFail -> resources.getString(status.statusResId)
        is UiWorkDone -> resources.getString(status.statusResId)
        is UiWorkStandBy -> resources.getString(status.statusResId)
        is UiLowBattery -> resources.getString(status.statusResId)
        else -> ""
    }.also { text = it }
}

/**
 * Only UiLowBattery, UiRaining and UiNoSignal carry a detail string here; every other status, and
 * null, leaves the text empty.
 */
@BindingAdapter("mowerStatusDetail")
fun TextView.setMowerStatusDetail(status: UiMowerStatus?) {
    when (status) {
        is UiLowBattery -> resources.getString(status.detailResId)
        is UiRaining -> resources.getString(status.detailResId)
        is UiNoSignal -> resources.getString(status.detailResId)
        else -> ""
    }.also { text = it }
}

/**
 * UiError and UiLastFail show their own message; UiSlaveFail builds a line such as "deviceName -
 * wrongRevision <-> expectedRevision (actual/expected):" from its fields.
 */
@BindingAdapter("mowerStatusError")
fun TextView.setMowerStatusError(status: UiMowerStatus?) {
    when (status) {
        is UiError -> status.errorMessage
        is UiLastFail -> status.errorMessage
        is UiSlaveFail -> "${(status as? UiSlaveFail)?.deviceName} - ${(status as? UiSlaveFail)?.wrongRevision} <-> ${(status as? UiSlaveFail)?.expectedRevision} (actual/expected):"
        else -> ""
    }.also { this.text = it }
}

/**
 * Divides battery by 100, so 1250 shows as "( 12.5V )"; any status that is not a DiyStatus,
 * including null, hides the view.
 */
@BindingAdapter("diyMowerBattery")
fun TextView.setMowerBattery(status: BaseRobotStatus?) {
    if (status is DiyStatus) {
        text = "( " + status.battery.div(100.0f) + "V )"
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}

/**
 * Shows the robot date only for a DiyStatus and hides the view for anything else, including null.
 */
@BindingAdapter("diyDatetime")
fun TextView.setDiyDateTime(status: BaseRobotStatus?) {
    if (status is DiyStatus) {
        text = status.getRobotDate()
        visibility = View.VISIBLE
    } else {
        visibility = View.GONE
    }
}
