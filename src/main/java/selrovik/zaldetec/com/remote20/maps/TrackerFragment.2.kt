package selrovik.zaldetec.com.remote20.maps

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar
import com.zaldetec.valdalor.commons.lifecycle.Event

fun View.showSnackbar(snackbarText: String, timeLength: Int) {
    Snackbar.make(this, snackbarText, timeLength).run {
        // The OK action lets the user close the snackbar before timeLength runs out.
        setAction(android.R.string.ok) {
            dismiss()
        }
        show()
    }
}

/**
 * Shows a snackbar with the string resource of each unhandled event.
 */
fun View.setupSnackbar(
    lifecycleOwner: LifecycleOwner,
    event: LiveData<Event<Int>>,
    timeLength: Int
) {

    // Only unhandled events show a snackbar, so a value LiveData replays to a new observer is not
    // shown twice.
    event.observe(lifecycleOwner, Observer { event ->
        event.isEventToHandle()?.let {
            showSnackbar(context.getString(it), timeLength)
        }
    })
}
