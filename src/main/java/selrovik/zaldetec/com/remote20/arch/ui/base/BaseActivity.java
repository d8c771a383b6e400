/*
 * Base activity that keeps at most one dialog at a time in mDialog. Each showProgress or showAlert
 * call first dismisses the current dialog, then builds a new Material dialog and stores it. It
 * then calls show(), which displays the dialog only while the activity is not finishing. Overloads
 * that take resource ids resolve them with getString and forward to the String versions. onDestroy
 * dismisses any dialog before the activity is torn down.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base;

import android.content.DialogInterface;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.widget.Toast;

import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import selrovik.zaldetec.com.remote20.databinding.ProgressDialogLayoutBinding;

public class BaseActivity extends AppCompatActivity {
    static {
        // Runs once when the class loads, so every subclass can use vector drawables from
        // resources before its first instance is created.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * The single current dialog; every show method replaces it, so a second dialog never stacks on
     * top of the first.
     */
    protected AlertDialog mDialog;

    protected void dismissDialog() {
        // The reference is cleared only when the dialog is showing; a dialog that was never shown
        // stays referenced until the next show method overwrites it.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void show() {
        // Skipping a finishing activity avoids attaching a dialog window to an activity that is
        // going away; the dialog then stays built but unshown.
        if (mDialog != null && !mDialog.isShowing() && !isFinishing()) {
            mDialog.show();
        }
    }

    protected void showProgress(@StringRes int textId, boolean cancelable) {
        showProgress(getString(textId), cancelable);
    }

    /**
     * Defaults to no Cancel button.
     */
    protected void showProgress(@StringRes int textId) {
        showProgress(getString(textId), false);
    }

    /**
     * Package-private variant that is never cancelable and has no button, so only dismissDialog or
     * onDestroy closes it.
     */
    void showProgress(String message) {
        dismissDialog();
        ProgressDialogLayoutBinding binding = ProgressDialogLayoutBinding.inflate(LayoutInflater.from(this));
        binding.setMessage(message);
        mDialog = new MaterialAlertDialogBuilder(this)
                .setView(binding.getRoot())
                .setCancelable(false)
                .create();
        show();
    }

    protected void showProgress(String message, boolean cancelable) {
        dismissDialog();
        ProgressDialogLayoutBinding binding = ProgressDialogLayoutBinding.inflate(LayoutInflater.from(this));
        binding.setMessage(message);
        MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(this)
                .setView(binding.getRoot())
                .setCancelable(false);

        // Being cancelable here means adding a button that closes the dialog and finishes the
        // whole activity, not just the dialog.
        if (cancelable)
            b.setNegativeButton(android.R.string.cancel, (dialog, which) -> {
                dialog.dismiss();
                finish();
            });

        mDialog = b.create();

        show();
    }

    protected void showMessage(@StringRes int textId) {
        showMessage(getString(textId));
    }

    void showMessage(String message) {
        // The application context keeps the toast independent of this activity's lifecycle.
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Dismissing before super.onDestroy closes the dialog window while the activity still
        // exists.
        dismissDialog();
        super.onDestroy();
    }

    protected void showAlert(String title, String message,
                             String posText, DialogInterface.OnClickListener success) {

        // No negative button and not cancelable, so the positive button is the only exit.
        showAlert(title, message,
                posText, success,
                null, null, false);
    }

    protected void showAlert(@StringRes int title, @StringRes int message,
                             @StringRes int posText, DialogInterface.OnClickListener success,
                             @StringRes int negText, DialogInterface.OnClickListener failure) {

        showAlert(getString(title), getString(message),
                getString(posText), success,
                negText != 0 ? getString(negText) : null, failure, false);
    }

    protected void showAlert(@StringRes int title, @StringRes int message,
                             @StringRes int posText, DialogInterface.OnClickListener success,
                             @StringRes int negText, DialogInterface.OnClickListener failure,
                             boolean isCancelable) {

        showAlert(getString(title), getString(message),
                getString(posText), success,
                negText != 0 ? getString(negText) : null, failure, isCancelable);
    }

    protected void showAlert(String title, String message,
                             String posText, DialogInterface.OnClickListener success,
                             String negText, DialogInterface.OnClickListener failure, boolean isCancelable) {

        dismissDialog();

        MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(message);

        // The positive button depends on its listener, but the negative button depends on its
        // text, so a null failure listener with text still gives a button that only closes the
        // dialog.
        if (success != null) b.setPositiveButton(posText, success);
        if (negText != null) b.setNegativeButton(negText, failure);

        b.setCancelable(isCancelable);

        mDialog = b.create();

        show();
    }

    protected void showAlert(String title, Spanned message,
                             String posText, DialogInterface.OnClickListener success,
                             String negText, DialogInterface.OnClickListener failure, boolean isCancelable) {

        dismissDialog();

        MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(this)
                .setTitle(title)
                .setMessage(message);

        if (success != null) b.setPositiveButton(posText, success);
        // Unlike the String overload, here the negative button depends on the listener, not on the
        // text.
        if (failure != null) b.setNegativeButton(negText, failure);

        b.setCancelable(isCancelable);

        mDialog = b.create();

        show();
    }
}
