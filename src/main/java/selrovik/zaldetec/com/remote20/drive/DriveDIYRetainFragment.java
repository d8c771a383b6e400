/*
 * Hosts the DIY drive screen. Once the view model supplies a mower, it builds a Bluetooth client
 * and a DriveClientDIY over that client's channel. While resumed, it receives robot status
 * changes. It turns the drive client's need-auth signal into a password dialog whose answer either
 * goes to the client's login or disables the client. The connected and disconnected states show or
 * hide the home and menu controls.
 */
package selrovik.zaldetec.com.remote20.drive;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.zaldetec.valdalor.commons.definitions.protocols.diy.protocols.RemoteDIY;

import it.valsavik.ambrogiolibrary.communication.BtClient;

import selrovik.zaldetec.com.remote20.arch.ui.base.AuthDialog;
import com.valdalor.mowercontrollerlibrary.mower.model.DiyStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class DriveDIYRetainFragment extends BaseDriveRetainFragment<DriveClientDIY> implements DIYDriveImpl.OnDIYStatusListener {

    private DiyStatus mStatus;

    public static DriveDIYRetainFragment newInstance() {

        Bundle args = new Bundle();

        DriveDIYRetainFragment fragment = new DriveDIYRetainFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts from a status built on a default RemoteDIY.Status, so mStatus is non-null before
        // the robot reports anything.
        mStatus = new DiyStatus(new RemoteDIY.Status());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        viewModel.getMower().observe(getViewLifecycleOwner(), mowerFb -> {
            if (mowerFb != null) {
                this.mMower = new MowerBindingModel(mowerFb);
                // The null checks keep the existing Bluetooth client and drive client when the
                // observer fires again for a later mower update; only mMower is replaced.
                if (null == mBtClient)
                    mBtClient = new BtClient(getContext(), mMower.getBtAddress(), null);
                if (null == mDriveClient)
                    mDriveClient = new DriveClientDIY(mMower, mBtClient.getCommunicationChannel(), viewModel.getGarageRepository());
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the removal in onPause, so status callbacks reach this fragment only between
        // resume and pause.
        mDriveClient.setDIYStatusListener(this);
    }

    @Override
    public void onPause() {
        mDriveClient.removeDIYStatusListener();
        super.onPause();
    }

    @Override
    void setDisconnected() {
        super.setDisconnected();
        this.binding.home.setVisibility(View.GONE);
        this.binding.menuLabel.setVisibility(View.GONE);
        this.binding.menuContent.setVisibility(View.GONE);
    }

    //region LISTENER METHODS
    @Override
    public void onRobotNeedsAuth() {
        // Showing the dialog is posted through mHandler rather than run here, since the drive
        // client may raise this signal from its detection worker thread.
        mHandler.post(this::showLoginForm);
    }

    private void showLoginForm() {
        String tag = AuthDialog.class.getCanonicalName();
        // Dismissing an earlier dialog under the same tag keeps a single auth dialog on screen
        // when the signal repeats.
        DialogFragment prev = (DialogFragment) getChildFragmentManager().findFragmentByTag(tag);
        if (null != prev)
            prev.dismiss();

        AuthDialog authDialog = AuthDialog.newInstance(new AuthDialog.OnAuthDialogClickListener() {
            @Override
            public void onAuthClick(DialogFragment dialog, String password, boolean save) {
                dialog.dismiss();
                // A null or empty password reopens the form without calling login. A wrong
                // password comes back here through the client's needs-auth signal.
                if (password != null && !password.isEmpty())
                    mDriveClient.login(password, save);
                else
                    showLoginForm();
            }

            @Override
            public void onAuthAbort(DialogFragment dialog) {
                dialog.dismiss();
                // Aborting disables the drive client, which stops its send timer.
                mDriveClient.disable();
            }
        });
        // Not cancelable, so back presses and outside taps cannot close the dialog.
        authDialog.setCancelable(false);
        authDialog.show(getChildFragmentManager(), tag);
    }

    @Override
    public void onRobotNoReply() {
        // Connected but robot does not reply
    }

    @Override
    void setConnected() {
        super.setConnected();
        this.binding.home.setVisibility(View.VISIBLE);
        this.binding.menuLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDIYStatusChanged(RemoteDIY.Status newStatus) {
        // The new status replaces mStatus through mHandler, so the field is written on that
        // handler's thread, not the caller's.
        mHandler.post(()->mStatus = new DiyStatus(newStatus));
    }

    //endregion
}
