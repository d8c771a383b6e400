/*
 * Fragment counterpart of the base activity's dialog handling, keeping one dialog at a time in
 * mDialog. Each showAlert dismisses the previous dialog, builds a Material dialog on the host
 * activity and calls show(). show() does nothing while the fragment has no activity or the
 * activity is finishing. Short messages go to a Snackbar on the fragment's own view, so they need
 * that view to exist.
 */
package selrovik.zaldetec.com.remote20.arch.ui.base;

import android.content.DialogInterface;
import android.text.Spanned;

import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;

public class BaseFragment extends Fragment {
    protected AlertDialog mDialog;

    protected void showMessage(String message) {
        // requireView throws IllegalStateException when the fragment has no view, for example
        // before onCreateView or after the view is destroyed.
        Snackbar.make(requireView(), message, Snackbar.LENGTH_SHORT).show();
    }

    protected void showMessage(@StringRes int messageRes) {
        showMessage(getString(messageRes));
    }

    protected void showAlert(@StringRes int titleRes, @StringRes int messageRes,
                             @StringRes int positiveActionRes, DialogInterface.OnClickListener sucess,
                             @StringRes int negativeActionRes, DialogInterface.OnClickListener failure) {

        // The negative label is resolved only when a failure listener is given, so
        // negativeActionRes may be 0 when failure is null; this overload is always cancelable.
        showAlert(getString(titleRes), getString(messageRes),
                getString(positiveActionRes), sucess,
                failure != null ? getString(negativeActionRes) : null,
                failure, true);
    }

    protected void showAlert(@StringRes int titleRes, @StringRes int messageRes,
                             @StringRes int positiveActionRes, DialogInterface.OnClickListener sucess,
                             @StringRes int negativeActionRes, DialogInterface.OnClickListener failure,
                             boolean cancelable) {
        showAlert(getString(titleRes), getString(messageRes),
                getString(positiveActionRes), sucess,
                failure != null ? getString(negativeActionRes) : null,
                failure, cancelable);
    }

    protected void showAlert(@StringRes int titleRes, @StringRes int messageRes,
                             DialogInterface.OnClickListener sucess,
                             @StringRes int failString, DialogInterface.OnClickListener failure,
                             boolean cancelable) {

        // The positive button always uses the platform OK label.
        showAlert(getString(titleRes), getString(messageRes),
                getString(android.R.string.ok), sucess,
                failure != null ? getString(failString) : null,
                failure, cancelable);
    }

    protected void showAlert(@Nullable String title, @Nullable String message,
                             @Nullable String posButtonText, @Nullable DialogInterface.OnClickListener sucess,
                             @Nullable String negButtonText, @Nullable DialogInterface.OnClickListener failure,
                             boolean cancelable) {
        // requireActivity throws while the fragment is detached, before the current dialog is
        // touched.
        FragmentActivity context = requireActivity();

        dismissDialog();

        MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message);

        // Each button is added only when its listener is non-null, so its text is ignored
        // otherwise.
        if (sucess != null) {
            b.setPositiveButton(posButtonText, sucess);

        }
        if (failure != null) {
            b.setNegativeButton(negButtonText, failure);
        }

        b.setCancelable(cancelable);

        mDialog = b.create();
        show();
    }

    protected void showAlert(@Nullable String title, @Nullable Spanned message,
                             @Nullable String posButtonText, @Nullable DialogInterface.OnClickListener sucess) {
        FragmentActivity context = getActivity();

        dismissDialog();

        // Only a positive button is possible here, and the dialog is always cancelable.
        MaterialAlertDialogBuilder b = new MaterialAlertDialogBuilder(context)
                .setTitle(title)
                .setMessage(message);

        if (sucess != null) {
            b.setPositiveButton(posButtonText, sucess);

        }

        b.setCancelable(true);

        mDialog = b.create();
        show();
    }

    protected void dismissDialog() {
        // Same rule as the activity: the reference is cleared only for a showing dialog.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
            mDialog = null;
        }
    }

    public void show() {
        // Checking attachment and finishing first keeps the dialog off an activity that is gone or
        // closing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
        if (mDialog != null && !mDialog.isShowing()) {
            mDialog.show();
        }
    }
}
