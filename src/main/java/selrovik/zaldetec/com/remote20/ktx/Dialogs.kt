/*
 * Builds Material dialogs for activities and fragments and shows them at once, returning the shown
 * AlertDialog. Each overload that takes string resource ids resolves them with getString and then
 * delegates to a String overload, so the button rules live in the String versions. The helpers
 * further down preset titles, icons and buttons for password, error and connection cases, and wire
 * each click to dismiss the dialog before running a caller's action. The fragment variants need an
 * attached fragment, because they call requireContext or getString.
 */
package selrovik.zaldetec.com.remote20.ktx

import android.content.DialogInterface
import android.text.Spanned
import android.view.LayoutInflater

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

import com.google.android.material.dialog.MaterialAlertDialogBuilder

import selrovik.zaldetec.com.remote20.R
import selrovik.zaldetec.com.remote20.databinding.LoadingLayoutBinding

/**
 * The title and message are always set. A button is added only when its label is non-empty and its
 * listener is non-null, so positiveText "OK" with a null positive listener gives no positive
 * button. The icon is set only when an id is passed.
 */
fun FragmentActivity.showAlert(
  title: String,
  message: String,
  @DrawableRes icon: Int? = null,
  positiveText: String? = null,
  positive: DialogInterface.OnClickListener? = null,
  negativeText: String? = null,
  negative: DialogInterface.OnClickListener? = null,
  cancelable: Boolean = true
): AlertDialog {
  val builder = MaterialAlertDialogBuilder(this)
  icon?.let { builder.setIcon(it) }
  builder.setTitle(title)
  builder.setMessage(message)
  if (positive != null && !positiveText.isNullOrEmpty())
    builder.setPositiveButton(positiveText, positive)
  if (negative != null && !negativeText.isNullOrEmpty())
    builder.setNegativeButton(negativeText, negative)
  builder.setCancelable(cancelable)
  return builder.show()
}

/**
 * Maps a null button id to a null label, so that button is left out by the String overload's
 * rules.
 */
fun FragmentActivity.showAlert(
  @StringRes title: Int,
  @StringRes message: Int,
  @DrawableRes icon: Int? = null,
  @StringRes positiveText: Int? = null,
  positive: DialogInterface.OnClickListener? = null,
  @StringRes negativeText: Int? = null,
  negative: DialogInterface.OnClickListener? = null,
  cancelable: Boolean = true
): AlertDialog {
  return showAlert(
    getString(title),
    getString(message),
    icon,
    positiveText?.let { getString(it) },
    positive,
    negativeText?.let { getString(it) },
    negative,
    cancelable
  )
}

/**
 * Takes the message as Spanned so styled text reaches setMessage. Unlike the other overloads, its
 * button labels and listeners have no defaults and must be passed, even as null.
 */
fun Fragment.showAlert(
  title: String,
  message: Spanned,
  @DrawableRes icon: Int? = null,
  positiveText: String?,
  positive: DialogInterface.OnClickListener?,
  negativeText: String?,
  negative: DialogInterface.OnClickListener?,
  cancelable: Boolean = true
): AlertDialog {
  val builder = MaterialAlertDialogBuilder(requireContext())
  icon?.let { builder.setIcon(it) }
  builder.setTitle(title)
  builder.setMessage(message)
  if (positive != null && !positiveText.isNullOrEmpty())
    builder.setPositiveButton(positiveText, positive)
  if (negative != null && !negativeText.isNullOrEmpty())
    builder.setNegativeButton(negativeText, negative)
  builder.setCancelable(cancelable)
  return builder.show()
}

/**
 * Applies the same button rules as the activity version. The empty defaults let a caller pass only
 * the arguments it needs.
 */
fun Fragment.showAlert(
  title: String = "",
  message: String = "",
  @DrawableRes icon: Int? = null,
  positiveText: String? = null,
  positive: DialogInterface.OnClickListener? = null,
  negativeText: String? = null,
  negative: DialogInterface.OnClickListener? = null,
  cancelable: Boolean = true
): AlertDialog {
  val builder = MaterialAlertDialogBuilder(requireContext())
  icon?.let { builder.setIcon(it) }
  builder.setTitle(title)
  builder.setMessage(message)
  if (positive != null && !positiveText.isNullOrEmpty())
    builder.setPositiveButton(positiveText, positive)
  if (negative != null && !negativeText.isNullOrEmpty())
    builder.setNegativeButton(negativeText, negative)
  builder.setCancelable(cancelable)
  return builder.show()
}

/**
 * Passes plain Strings, so the call resolves to the String overload rather than the Spanned one.
 */
fun Fragment.showAlert(
  @StringRes title: Int,
  @StringRes message: Int,
  @DrawableRes icon: Int? = null,
  @StringRes positiveText: Int? = null,
  positive: DialogInterface.OnClickListener? = null,
  @StringRes negativeText: Int? = null,
  negative: DialogInterface.OnClickListener? = null,
  cancelable: Boolean = true
): AlertDialog {
  return showAlert(
    getString(title),
    getString(message),
    icon,
    positiveText?.let { getString(it) },
    positive,
    negativeText?.let { getString(it) },
    negative,
    cancelable
  )
}

/**
 * cancelable defaults to false, so a back press or a tap outside does not close the progress
 * dialog.
 */
fun Fragment.showProgress(
  @StringRes message: Int,
  @StringRes positiveText: Int? = null,
  positive: DialogInterface.OnClickListener? = null,
  @StringRes negativeText: Int? = null,
  negative: DialogInterface.OnClickListener? = null,
  cancelable: Boolean = false
): AlertDialog {
  return showProgress(
    getString(message),
    positiveText?.let { getString(it) },
    positive,
    negativeText?.let { getString(it) },
    negative,
    cancelable
  )
}

fun Fragment.showProgress(
  message: String,
  positiveText: String? = null,
  positive: DialogInterface.OnClickListener? = null,
  negativeText: String? = null,
  negative: DialogInterface.OnClickListener? = null,
  cancelable: Boolean = false
): AlertDialog {
  // The message is set on the inflated loading layout before the builder takes it as its view.
  // context!! throws if the fragment is detached.
  val root = LoadingLayoutBinding.inflate(LayoutInflater.from(context!!)).also {
    it.messageText.text = message
  }.root

  val builder = MaterialAlertDialogBuilder(requireContext())
  builder.setView(root)
  // Unlike showAlert, a button is added whenever its label is non-null, even when its listener is
  // null.
  if (positiveText != null) {
    builder.setPositiveButton(positiveText, positive)
  }
  if (negativeText != null) {
    builder.setNegativeButton(negativeText, negative)
  }
  builder.setCancelable(cancelable)
  return builder.show()
}

/**
 * The positional arguments are title, message, icon, button label and listener. With cancelable
 * false, OK is the only way out.
 */
fun Fragment.passwordMismatch() =
  showAlert(
    R.string.password_mismatch, R.string.password_mismatch_message, R.drawable.cancel2,
    android.R.string.ok, { di, _ -> di.dismiss() }, cancelable = false
  )

fun Fragment.repeatPassword() =
  showAlert(
    R.string.attention, R.string.repeat_password_message, R.drawable.hand,
    android.R.string.ok, { di, _ -> di.dismiss() }, cancelable = false
  )

fun Fragment.wrongPassword() =
  MaterialAlertDialogBuilder(requireContext())
    .setIcon(R.drawable.cancel2)
    .setTitle(R.string.error)
    .setMessage(R.string.wrong_password)
    .setPositiveButton(android.R.string.ok) { di, _ -> di.dismiss() }
    .setCancelable(false)
    .show()

/**
 * Shows only a Cancel button. Its click dismisses the dialog and then runs action, which is the
 * single exit because cancelable is false.
 */
fun Fragment.showError(
  @StringRes title: Int = R.string.error, @StringRes errorMessage: Int,
  action: () -> Unit
): AlertDialog =
  showAlert(
    title, errorMessage,
    negativeText = android.R.string.cancel, negative = { di, _ ->
      di.dismiss()
      action()
    },
    cancelable = false
  )


/**
 * Shows a buttonless progress dialog that a back press cannot close, and does not hand the dialog
 * back to the caller.
 */
fun Fragment.onConnected() {
  showProgress(
    R.string.please_wait, cancelable = false
  )
}

fun Fragment.onRobotConnecting() {
  showProgress(
    R.string.connection_in_progress, cancelable = false
  )
}

/**
 * Retry dismisses the dialog and runs action. Cancel dismisses it and finishes the host activity,
 * and activity!! throws if the fragment is detached. Because cancelable keeps its default of true,
 * a back press closes the dialog without calling either.
 */
fun Fragment.onRobotConnectionFailed(action: () -> Unit) =
  showAlert(
    R.string.error, R.string.cannot_comunicate_with_device,
    positiveText = R.string.retry,
    positive = { di, _ ->
      di.dismiss()
      action()
    },
    negativeText = android.R.string.cancel,
    negative = { di, _ ->
      di.dismiss()
      activity!!.finish()
    }
  )

fun Fragment.onRobotConnectionLost(action: () -> Unit) =
  showAlert(
    R.string.connection_lost, R.string.cannot_comunicate_with_device,
    positiveText = R.string.retry,
    positive = { di, _ ->
      di.dismiss()
      action()
    },
    negativeText = android.R.string.cancel,
    negative = { di, _ ->
      di.dismiss()
      activity!!.finish()
    }
  )

fun Fragment.alert(
  @StringRes title: Int = R.string.attention,
  @StringRes message: Int,
  action: (() -> Unit)? = null
): AlertDialog = alert(
  getString(title), getString(message), action
)

/**
 * The default title is read with getString on each call. The action, when one is given, runs after
 * the Cancel click dismisses the dialog.
 */
fun Fragment.alert(
  title: String = getString(R.string.attention),
  message: String,
  action: (() -> Unit)? = null
): AlertDialog =
  showAlert(
    title, message,
    negativeText = getString(android.R.string.cancel),
    negative = { di, _ ->
      di.dismiss()
      action?.invoke()
    },
    cancelable = false
  )

/**
 * Same shape as alert, but with an OK button instead of Cancel.
 */
fun Fragment.alertInfo(
  message: String,
  action: (() -> Unit)? = null
): AlertDialog =
  showAlert(
    title = getString(R.string.attention),
    message = message,
    positiveText = getString(android.R.string.ok),
    positive = { dialog, _ ->
      dialog.dismiss()
      action?.invoke()
    },
    cancelable = false
  )
