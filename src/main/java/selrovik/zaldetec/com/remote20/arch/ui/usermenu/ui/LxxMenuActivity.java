/*
 * Base screen for reading and writing a robot's settings menu over Bluetooth. It restores the
 * robot id, observes the view model's connection status, and turns connection codes and menu
 * status codes into progress, messages and alert dialogs. Subclasses supply what happens when
 * reading completes and when the robot is ready, and may override the other hooks. Failure dialogs
 * either retry, mostly by reconnecting through viewModel.connectWith with the mower's address, or
 * close the screen with finish.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.ui;

import android.bluetooth.BluetoothProfile;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelActivity;
import selrovik.zaldetec.com.remote20.arch.ui.base.IToolbarActivity;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.BaseMenuViewmodel;
import selrovik.zaldetec.com.remote20.arch.viewmodel.ConnectionStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.AppBarMenuBinding;
import selrovik.zaldetec.com.remote20.databinding.BtlistItemBinding;

public abstract class LxxMenuActivity<T extends BaseMenuViewmodel>
        extends BindingViewmodelActivity<T, AppBarMenuBinding>
        implements IToolbarActivity {

    /**
     * Key under which the robot id travels both as an intent extra and in saved instance state.
     */
    public static final String RobotIdKey = "_RobotIdKey_";
    public static int MENU_RC = 2555;
    /**
     * Supplies the Bluetooth address and password that the retry buttons use, so it must be
     * non-null before any of those dialogs is answered.
     */
    protected MowerBindingModel mMower;
    protected String mRobotId;
    int mLoginTry = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();

        // On recreation the saved id is used; on first launch the id comes from the intent extra,
        // and it is null if the extra is absent.
        if (savedInstanceState != null) {
            mRobotId = savedInstanceState.getString(RobotIdKey);
        } else {
            mRobotId = (getIntent().getStringExtra(RobotIdKey));
        }

        // Observing with this activity as owner stops updates once it is destroyed, and each
        // status goes to updateConnectionUi.
        viewModel.getConnectionStatus().observe(this, this::updateConnectionUi);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Without this the id would be lost when the activity is recreated, since onCreate reads
        // it back from here first.
        outState.putString(RobotIdKey, mRobotId);
    }

    /**
     * Compares the code against each menu status with separate checks, so each status code leads
     * to its own handler and a code that matches none is ignored. READING and WRITING show a
     * progress message before calling their hook, and BUSY updates both the inline label and the
     * progress.
     */
    protected void updateUi(int status) {
        BaseMenuViewmodel.Status.IDLE.getCode();

        if (status == BaseMenuViewmodel.Status.READING.getCode()) {
            showProgress(R.string.reading_configuration);
            onMenuReadStart();
        }

        if (status == BaseMenuViewmodel.Status.READ_COMPLETED.getCode()) {
            onMenuReadCompleted();
        }
        if (status == BaseMenuViewmodel.Status.READ_ERROR.getCode()) {
            onMenuReadFailed();
        }
        if (status == BaseMenuViewmodel.Status.WRITING.getCode()) {
            showProgress(R.string.writing_configuration);
            onMenuWriteStart();
        }

        if (status == BaseMenuViewmodel.Status.WRITE_COMPLETED.getCode()) {
            onMenuWriteCompleted();
        }

        if (status == BaseMenuViewmodel.Status.WRITE_ERROR.getCode()) {
            onMenuWriteFailed();
        }

        if (status == BaseMenuViewmodel.Status.NOT_SUPPORTED.getCode()) {
            onApplicationUpdateNeeded();
        }

        if (status == BaseMenuViewmodel.Status.ROBOT_NEED_UPDATE.getCode()) {
            onRobotUpdateNeeded();
        }

        if (status == BaseMenuViewmodel.Status.ROBOT_NEED_AUTHENTICATION.getCode()) {
            notAuthenticated();
        }

        if (status == BaseMenuViewmodel.Status.ROBOT_NOT_SUPPORTED.getCode()) {
            onMenuNotSupported();
        }

        if (status == BaseMenuViewmodel.Status.ROBOT_MISMATCH.getCode()) {
            onRobotBtMismatch();
        }

        if (status == BaseMenuViewmodel.Status.READY.getCode()) {
            ready();
        }

        if (status == BaseMenuViewmodel.Status.NOT_READY.getCode()) {
            onMenuNotReady();
        }

        if (status == BaseMenuViewmodel.Status.NO_REPLY.getCode()) {
            noReply();
        }

        if (status == BaseMenuViewmodel.Status.BUSY.getCode()) {
            binding.container.label.setText(R.string.please_wait);
            showProgress(R.string.please_wait);
        }
    }

    protected abstract void onMenuReadCompleted();

    protected abstract void ready();

    /**
     * Empty default, so the authentication status is ignored unless a subclass handles it.
     */
    protected void notAuthenticated() {

    }

    /**
     * Maps Bluetooth profile states and ConnectionStatus codes to the UI; a code that matches none
     * of the checks changes nothing.
     */
    void updateConnectionUi(int status) {
        if (status == BluetoothProfile.STATE_CONNECTED) {
            dismissDialog();
        }

        if (status == BluetoothProfile.STATE_DISCONNECTED) {
            showMessage(R.string.device_disconnected);
        }

        // robot detection error
        if (status == 3) {
            onRobotDetectError();
        }

        if (status == BluetoothProfile.STATE_CONNECTING) {
            onRobotConnecting();
        }

        if (status == ConnectionStatus.INVALID_BT_ADDRESS) {
            showInvalidBtAddress();
        }

        if (status == ConnectionStatus.CONNECTION_ERROR) {
            onRobotConnectionFailed();
        }
    }

    /**
     * Offers only an OK button, and pressing it closes the screen.
     */
    private void showInvalidBtAddress() {
        showAlert(getString(R.string.attention),
                getString(R.string.invalid_bt_address_error),
                getString(android.R.string.ok),
                (di, i) -> {
                    di.dismiss();
                    finish();
                });
    }


    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Retry reconnects with the mower's stored address instead of reading again directly, and No
     * closes the screen.
     */
    public void onMenuReadFailed() {

        showAlert(R.string.sorry,
                R.string.error_while_reading_configuration,
                R.string.retry,
                (d, w) -> {
                    d.dismiss();
                    viewModel.connectWith(mMower.getBtAddress());
                },
                R.string.no,
                (d, w) -> {
                    d.dismiss();
                    finish();
                },
                false);
    }

    public void onMenuNotSupported() {
        showAlert(R.string.attention,
                R.string.menu_not_supported,
                android.R.string.ok,
                (d, w) -> {
                    d.dismiss();
                    finish();
                },
                0, null, false);
    }

    /**
     * setResult must come before finish so that the caller which started this screen for a result
     * receives RESULT_OK.
     */
    public void onMenuWriteCompleted() {
        showMessage(R.string.robot_settings_updated);
        setResult(RESULT_OK);
        finish();
    }

    /**
     * Offers the same choices as a failed read: Retry reconnects with the mower's address, and No
     * closes the screen.
     */
    void onMenuWriteFailed() {
        showAlert(R.string.attention,
                R.string.robot_settings_update_failed,
                R.string.retry,
                (d, w) -> {
                    d.dismiss();
                    viewModel.connectWith(mMower.getBtAddress());
                },
                android.R.string.no,
                (dialog, id) -> {
                    dialog.dismiss();
                    finish();
                },
                false);
    }

    /**
     * OK logs in again with the mower's stored password, so mMower must hold it, and Cancel closes
     * the screen.
     */
    public void onMenuNotReady() {
        showAlert(R.string.robot_not_ready,
                R.string.put_robot_pause,
                android.R.string.ok,
                (d, whichButton) -> {
                    d.dismiss();
                    viewModel.login(mMower.getPassword(), false, true);
                },
                android.R.string.cancel,
                (d, w) -> {
                    d.dismiss();
                    finish();
                },
                false);
    }

    /**
     * Shows an indeterminate bar and a label inside the screen's own container instead of a
     * dialog, after closing any open dialog.
     */
    public void onMenuReadStart() {
        dismissDialog();

        binding.container.progress.setVisibility(View.VISIBLE);
        binding.container.progress.setIndeterminate(true);
        binding.container.label.setText(R.string.reading_configuration);
        binding.container.label.setVisibility(View.VISIBLE);
    }

    public void onMenuWriteStart() {
        dismissDialog();
        showProgress(R.string.writing_configuration, false);
    }

    public void onUnknownRobotFound(int robotId) {
        showAlert(R.string.mower_not_supported,
                R.string.model_not_supported_message,
                android.R.string.ok,
                (d, w) -> {
                    d.dismiss();
                    finish();
                },
                0, null, false);
    }

    public void onRobotDetectError() {
        showAlert(R.string.attention,
                R.string.error_while_detecting,
                R.string.retry,
                (d, w) -> {
                    d.dismiss();
                    viewModel.connectWith(mMower.getBtAddress());
                },
                android.R.string.cancel,
                (d, w) -> {
                    d.dismiss();
                    finish();
                },
                false);

    }

    /**
     * Builds its own dialog instead of using showAlert, so it can show the expected device through
     * a bound list item view. The local binding shadows the activity's binding field within this
     * method.
     */
    public void onRobotBtMismatch() {

        dismissDialog();

        final MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        BtlistItemBinding binding = BtlistItemBinding.inflate(LayoutInflater.from(this));
        binding.setDevice(mMower);
        // Not cancelable, so only OK closes it, and OK also finishes the screen.
        mDialog = builder.setTitle(R.string.attention)
                .setMessage(R.string.bt_mismatch)
                .setIcon(R.drawable.info)
                .setView(binding.getRoot())
                .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                    dialog.dismiss();
                    finish();
                })
                .setCancelable(false).create();

        mDialog.show();
    }

    public void onApplicationUpdateNeeded() {
        showAlert(R.string.attention,
                R.string.application_update_needed,
                android.R.string.ok,
                (d, w) -> {
                    d.dismiss();
                    finish();
                },
                0, null, false);
    }

    public void onRobotUpdateNeeded() {
        showAlert(R.string.attention,
                R.string.robot_update_needed_failure,
                android.R.string.ok,
                (d, w) -> {
                    d.dismiss();
                    finish();
                },
                0, null, false);
    }

    public void onRobotConnecting() {
        showProgress(R.string.connection_in_progress);
    }

    public void onRobotConnectionLost() {
    }

    /**
     * Only a positive button is passed, so the one way forward is to reconnect with the mower's
     * address.
     */
    public void onRobotConnectionFailed() {
        String message = getString(R.string.cannot_comunicate_with_device)
                + getString(R.string.please_retry);
        String title = getString(R.string.connection_failed);
        String positiveString = getString(android.R.string.yes);
        String negativeString = getString(android.R.string.no);

        showAlert(title,
                message,
                positiveString,
                (d, w) -> {
                    d.dismiss();
                    viewModel.connectWith(mMower.getBtAddress());
                });
    }

    void noReply() {
        String title = getString(R.string.comunication_error);
        // The message resource holds HTML markup, which is parsed into styled text before display;
        // Retry reconnects and Cancel closes the screen.
        Spanned message = Html.fromHtml(getString(R.string.message1));
        String rty = getString(R.string.retry);
        String dis = getString(android.R.string.cancel);

        showAlert(title, message, rty, (d, w) -> {
            d.dismiss();
            viewModel.connectWith(mMower.getBtAddress());
        }, dis, (d, w) -> {
            d.dismiss();
            finish();
        }, false);

    }

    @Override
    public void setupToolbar() {
        // onCreate calls this straight after super.onCreate, before anything else touches the
        // toolbar.
        setSupportActionBar(binding.toolbar);
    }

    @Override
    protected int getLayoutResId() {
        // Supplies the app_bar_menu layout, whose toolbar and container views are the ones used
        // throughout this class.
        return R.layout.app_bar_menu;
    }

    /**
     * Left empty, so titles set through this overload are not shown.
     */
    @Override
    public void setTitle(String title) {
    }
}
