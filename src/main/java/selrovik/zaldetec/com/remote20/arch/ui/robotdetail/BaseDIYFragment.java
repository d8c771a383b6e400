/*
 * Base fragment for a robot detail screen that turns a view model's connection and menu status
 * codes into dialogs and short messages. onViewCreated subscribes updateConnectionUi to the
 * connection status. updateUi is not subscribed here, so a subclass must pass it status codes; it
 * then calls ready() or a dialog handler. mRobotId survives recreation through the saved-state
 * bundle. mMower supplies the password for retried logins and the device shown in the mismatch
 * dialog. Subclasses override the public callbacks to adjust their own views.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.AuthDialog;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel;
import selrovik.zaldetec.com.remote20.arch.viewmodel.ConnectionStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.BtlistItemBinding;
import selrovik.zaldetec.com.remote20.databinding.ProgressDialogLayoutBinding;

/*
 * Base DIY Protocol fragment
 */
public abstract class BaseDIYFragment<T extends BaseMenuViewmodel, V extends ViewDataBinding> extends BindingViewmodelFragment<T, V> {

    /**
     * Bundle key under which mRobotId is saved and restored.
     */
    public final static String RobotIdKey = "_RobotIdKey_";

    /**
     * Set before onCreate by a subclass, or restored from saved state; null if neither happened.
     */
    protected String mRobotId;

    //mower binding model to display mower detail
    protected MowerBindingModel mMower;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //restore saved status
        if (savedInstanceState != null) {
            // Restores only when a bundle exists; on first creation mRobotId keeps whatever was
            // assigned before onCreate.
            mRobotId = savedInstanceState.getString(RobotIdKey);
        }
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The observer below is tied to the view lifecycle, so it stops when the view is
        // destroyed, not the fragment.
        super.onViewCreated(view, savedInstanceState);
        //observe the connection status
        viewModel.getConnectionStatus().observe(getViewLifecycleOwner(), this::updateConnectionUi);
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        //save status
        outState.putString(RobotIdKey, mRobotId);
    }

    /*
     * Update ui with connection status changes
     */
    protected void updateConnectionUi(int status) {
        //connected
        if (status == ConnectionStatus.CONNECTED) {
            // Closing the open dialog first keeps, for example, a progress dialog from staying
            // over the connected state.
            dismissDialog();
            onConnected();
        }

        // Each code is tested on its own; a code matching none of the six constants does nothing.
        if (status == ConnectionStatus.DISCONNECTED)
            onDisconnected();

        if (status == ConnectionStatus.DISCONNECTED_ERROR)
            onRobotConnectionLost();

        if (status == ConnectionStatus.CONNECTING)
            onRobotConnecting();

        if (status == ConnectionStatus.INVALID_BT_ADDRESS)
            showInvalidBtAddress();

        if (status == ConnectionStatus.CONNECTION_ERROR)
            onRobotConnectionFailed();
    }

    /*
     * Base status for this fragment
     * no need override this
     */
    protected void updateUi(int status) {
        BaseMenuViewmodel.Status.IDLE.getCode();

        // Codes are compared with getCode() of each Status value, and a code matching none of
        // these checks is ignored.
        if (status == BaseMenuViewmodel.Status.NOT_SUPPORTED.getCode())
            onApplicationUpdateNeeded();

        BaseMenuViewmodel.Status.ROBOT_NEED_UPDATE.getCode();

        int authenticationStatus = BaseMenuViewmodel.Status.ROBOT_NEED_AUTHENTICATION.getCode();
        // A code asking for authentication opens the password dialog.
        if (status == authenticationStatus) {
            notAuthenticated();
        }

        if (status == BaseMenuViewmodel.Status.ROBOT_NOT_SUPPORTED.getCode())
            onUnknownRobotFound();

        if (status == BaseMenuViewmodel.Status.ROBOT_MISMATCH.getCode())
            onRobotBtMismatch();

        //retrieved status
        if (status == BaseMenuViewmodel.Status.READY.getCode())
            ready();

        if (status == BaseMenuViewmodel.Status.NOT_READY.getCode())
            onMenuNotReady();
    }


    protected abstract void onRobotDetectError();

    protected abstract void ready();

    /*
     * No need to override this
     */
    private void showInvalidBtAddress() {
        // Not cancelable: OK is the only way out, and it closes the dialog and finishes the host
        // activity, ending the screen.
        showAlert(getString(R.string.attention),
                getString(R.string.invalid_bt_address_error),
                getString(android.R.string.ok),
                (d, w) -> {
                    d.dismiss();
                    requireActivity().finish();
                },
                null,
                null,
                false);
    }

    /*
     * Ask the user to pause the robot, then retry the login
     */
    public void onMenuNotReady() {
        // OK retries viewModel.login with mMower's password, so mMower must be set; Cancel only
        // closes the dialog.
        showAlert(R.string.robot_not_ready,
                R.string.put_robot_pause,
                android.R.string.ok,
                (d, w) -> {
                    d.dismiss();
                    viewModel.login(mMower.getPassword(), false, true);
                },
                android.R.string.cancel,
                (d, w) -> d.dismiss(),
                false);
    }

    public void onUnknownRobotFound() {
        // A label of 0 with a null listener gives no second button.
        showAlert(R.string.mower_not_supported, R.string.model_not_supported_message, android.R.string.ok, (d, w) -> {
            d.dismiss();
        }, 0, null, false);
    }

    public void onRobotBtMismatch() {
        // The previous dialog is closed before mDialog is replaced.
        dismissDialog();
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());

        BtlistItemBinding binding = BtlistItemBinding.inflate(LayoutInflater.from(getContext()));
        // The list item layout is reused inside the dialog to show the mower.
        binding.setDevice(mMower);

        mDialog = builder.setTitle(R.string.attention).setMessage(R.string.bt_mismatch).setIcon(R.drawable.info)
                .setView(binding.getRoot()).setPositiveButton(android.R.string.ok, (d, w) -> {
                    d.dismiss();
                }).setCancelable(false).create();

        show();
    }

    public void onApplicationUpdateNeeded() {
        showAlert(R.string.attention, R.string.application_update_needed, android.R.string.ok, (d, w) -> {
            d.dismiss();
        }, 0, null, false);
    }

    /*
     * Connection callbacks: override this
     */
    public void onConnected() {
        showMessage(R.string.connected);
    }


    public void onRobotConnecting() {
        showMessage(R.string.connection_in_progress);
    }

    /*
     * Show progress dialog
     */
    protected void showProgress(String message, boolean closeable) {
        // Closes any earlier dialog so mDialog refers to a single open dialog.
        dismissDialog();
        ProgressDialogLayoutBinding binding = ProgressDialogLayoutBinding.inflate(LayoutInflater.from(requireContext()));
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());
        binding.setMessage(message);
        builder.setView(binding.getRoot());
        // closeable decides whether back or an outside tap can dismiss the dialog.
        builder.setCancelable(closeable);
        mDialog = builder.create();
        mDialog.show();
    }

    public void onRobotConnectionLost() {
        dismissDialog();
        showMessage(R.string.device_disconnected);
    }

    public void onRobotConnectionFailed() {
        showMessage(R.string.connection_failed);
    }

    protected void notAuthenticated() {
        // The canonical class name serves as the tag; if a fragment with that tag is already
        // attached, dismissDialog runs before the new one is shown.
        String authTag = AuthDialog.class.getCanonicalName();
        if (getChildFragmentManager().findFragmentByTag(authTag) != null)
            dismissDialog();
        AuthDialog dialog = AuthDialog.newInstance(new AuthDialog.OnAuthDialogClickListener() {
            @Override
            public void onAuthClick(DialogFragment dialog, String password, boolean saveInList) {
                dialog.dismiss();
                // A null or empty password reopens the dialog through this method, so a blank
                // entry never reaches login.
                if (password == null || password.isEmpty())
                    notAuthenticated();
                else
                    viewModel.login(password, saveInList, true);
            }

            @Override
            public void onAuthAbort(DialogFragment dialog) {
                // Aborting disconnects the client before finishing the activity.
                dialog.dismiss();
                viewModel.disconnectClient();

                requireActivity().finish();
            }

        });
        // Not cancelable, so only the two callbacks close it.
        dialog.setCancelable(false);
        dialog.show(getChildFragmentManager(), authTag);
    }

    public void onDisconnected() {
        showMessage(R.string.device_disconnected);
    }


}
