/*
 * Provides the shared drive screen as a retained fragment. It owns a Bluetooth client and a drive
 * client of type T, connects the joystick and the play, charge and spiral buttons to the drive
 * client, and shows the connection state. A subclass such as DriveAm50RetainFragment fills mMower,
 * mBtClient and mDriveClient. Connection and robot callbacks post their UI work through mHandler.
 * The drive client is enabled only when connected or ready to be driven, and it is disabled on
 * pause or on disconnect.
 */
package selrovik.zaldetec.com.remote20.drive;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.ConnectionListener;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelFragment;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.BtlistItemBinding;
import selrovik.zaldetec.com.remote20.databinding.DriveLayoutBinding;
import selrovik.zaldetec.com.remote20.databinding.ProgressDialogLayoutBinding;

import timber.log.Timber;

public abstract class BaseDriveRetainFragment<T extends DriveClientBase> extends BindingViewmodelFragment<MainActivityViewmodel, DriveLayoutBinding> implements ConnectionListener, DriveClientBase.DriveViewPresenter
{
    /**
     * Drive client for the current robot; it is null until a subclass creates it and is cleared in
     * onDestroy.
     */
    T mDriveClient;
    /**
     * Bluetooth link; this fragment registers as its listener in onResume or before connecting,
     * and unregisters in onPause or on a manual disconnect.
     */
    BtClient mBtClient;
    /**
     * Mower being driven; while this is null, onResume skips all connection wiring.
     */
    MowerBindingModel mMower;

    @Override
    public void initViewModel()
    {
        viewModel = ViewModelProviders.of(requireActivity()).get(MainActivityViewmodel.class);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
    }

    void initViews()
    {
        // The click listeners are final fields initialized at construction, so they already exist
        // when onCreateView calls this.
        binding.connectBtn.setOnClickListener(view -> manageClientConnection());
        binding.play.setOnClickListener(playlBtnListener);
        binding.charge.setOnClickListener(homeBtnListener);
        binding.spiral.setOnClickListener(spiralBtnListener);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // A retained fragment does not get onDestroy on a configuration change, so the clients
        // released there survive rotation, while onPause still runs.
        setRetainInstance(true);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // The super call must set binding, which initViews and the return value rely on; its own
        // returned view is discarded.
        super.onCreateView(inflater, container, savedInstanceState);
        initViews();
        return binding.getRoot();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // Re-attaches this fragment as presenter, undoing detachViewPresenter from onPause.
        if (mDriveClient != null)
            mDriveClient.attachViewPresenter(this);

        if (mMower != null && mBtClient != null)
        {
            mBtClient.addConnectionListener(this);
            // When the link is still live after a pause, the connected UI and joystick are
            // restored without reconnecting; this branch assumes mDriveClient is set whenever
            // mBtClient is.
            if (mBtClient.isConnectedOrConnecting())
            {
                mHandler.post(() ->
                {
                    setConnected();
                    binding.spiral.setVisibility(mDriveClient.hasSpiral() ? View.VISIBLE : View.GONE);
                    binding.joystick.setDelegate(mDriveClient);
                    mDriveClient.enable();
                });

            } else
            {
                setDisconnected();
            }
        }

    }

    @Override
    public void onPause()
    {

        // Dismisses dialogs first, so none outlives the paused view.
        dismissDialog();

        // Clearing the joystick delegate stops input reaching the drive client while the screen is
        // hidden.
        binding.joystick.setDelegate(null);
        if (mDriveClient != null)
        {
            Timber.tag("DRIVEFRAG").d("onPause");
            mDriveClient.detachViewPresenter();
            mDriveClient.disable();
        }
        // The drive client is destroyed here only when the activity is finishing; on an ordinary
        // pause it is only disabled, so onResume can enable it again.
        if (getActivity() != null && getActivity().isFinishing() && mDriveClient != null)
            mDriveClient.destroy();
        if (mBtClient != null)
            mBtClient.removeConnectionListener(this);

        super.onPause();
    }

    @Override
    public void onDestroy()
    {
        // Removes pending posted work first, so none of it runs against the clients released
        // below.
        mHandler.removeCallbacksAndMessages(null);
        if (mDriveClient != null)
        {
            mDriveClient.destroy();
            mDriveClient = null;
        }
        if (mBtClient != null)
        {
            mBtClient.destroy();
            mBtClient = null;
        }
        super.onDestroy();
    }

    @Override
    protected void dismissDialog()
    {
        super.dismissDialog();
    }

    public void setMower(MowerBindingModel mowerBindingModel)
    {
        this.mMower = mowerBindingModel;
    }

    @Override
    public void onDeviceConnected(String name, String address)
    {
        // After a 1500 ms delay, this dismisses the progress dialog from manageClientConnection,
        // starts robot detection, and then gives the joystick to the drive client.
        mHandler.postDelayed(() ->
        {
            dismissDialog();
            mDriveClient.detect();
            setConnected();
            binding.joystick.setDelegate(mDriveClient);
        }, 1500);
    }

    /**
     * Only updates views; callers wire the joystick and enable the drive client themselves.
     */
    void setConnected()
    {
        binding.progress.setVisibility(View.GONE);
        binding.status.setText(R.string.connected);
        binding.connectBtn.setVisibility(View.VISIBLE);
        binding.connectBtn.setText(R.string.disconnect);
    }

    /**
     * Unlike setConnected, this also cuts off the joystick and disables the drive client, so every
     * path to the disconnected state stops driving.
     */
    void setDisconnected()
    {
        binding.progress.setVisibility(View.GONE);
        binding.status.setText(R.string.disconnected);
        binding.connectBtn.setVisibility(View.VISIBLE);
        binding.connectBtn.setText(R.string.connect);
        binding.joystick.setDelegate(null);
        if (mDriveClient != null)
            mDriveClient.disable();
    }

    /**
     * Toggles the link: a null Bluetooth client makes this a no-op, a live or pending connection
     * is torn down, and otherwise a non-cancelable progress dialog is shown while connecting.
     */
    void manageClientConnection()
    {
        if (mBtClient == null)
            return;

        if (mBtClient.isConnectedOrConnecting())
        {
            // Unregistering before disconnect keeps a user-initiated disconnect from reaching
            // onDeviceDisconnected and its reconnect alert.
            mBtClient.removeConnectionListener(this);
            mBtClient.disconnect();
            setDisconnected();
        } else
        {
            // This local binding shadows the fragment's field, which is why the drive layout is
            // reached below through this.binding.
            final ProgressDialogLayoutBinding binding = ProgressDialogLayoutBinding.inflate(LayoutInflater.from(requireContext()));
            binding.setMessage(getString(R.string.connection_in_progress));
            MaterialAlertDialogBuilder dialogbuilder = new MaterialAlertDialogBuilder(requireContext());
            dialogbuilder.setView(binding.getRoot());
            dialogbuilder.setCancelable(false);
            mDialog = dialogbuilder.create();
            show();
            // The connect button stays hidden until setConnected or setDisconnected shows it
            // again.
            this.binding.connectBtn.setVisibility(View.GONE);
            // The listener is registered before connect() so that early connection callbacks reach
            // this fragment.
            mBtClient.addConnectionListener(this);
            mBtClient.connect();
        }
    }

    @Override
    public void onDeviceConnecting()
    {
        mHandler.post(() -> binding.connectBtn.setText(R.string.connecting));
    }

    @Override
    public void onDeviceDisconnected()
    {
        mHandler.post(() ->
        {
            setDisconnected();
            // Reconnect reruns manageClientConnection, which takes the connect branch because the
            // link has dropped; cancel finishes the activity.
            showAlert(getString(R.string.device_disconnected), getString(R.string.want_to_reconnect), getString(R.string.connect), (dialog, which) ->
            {
                dialog.dismiss();
                manageClientConnection();
            }, getString(android.R.string.cancel), (dialog, which) ->
            {
                dialog.dismiss();
                requireActivity().finish();
            }, false);
        });

    }

    @Override
    public void onDeviceConnectionFailed()
    {
        mHandler.post(() ->
        {
            setDisconnected();
            showAlert(getString(R.string.error), getString(R.string.cannot_comunicate_with_device) + " " + getString(R.string.want_to_reconnect), getString(android.R.string.ok), (dialog, which) ->
            {
                dialog.dismiss();
                manageClientConnection();
            }, getString(android.R.string.cancel), (dialog, which) ->
            {
                dialog.dismiss();
                getActivity().finish();
            }, false);

        });

    }

    @Override
    public void onApplicationUpdateNeeded()
    {
        mHandler.post(() ->
        {
            // No negative button is passed, so the only action offered finishes the activity.
            showAlert(getString(R.string.attention), getString(R.string.application_update_needed), getString(android.R.string.ok), (dialog, which) ->
            {
                dialog.dismiss();
                getActivity().finish();
            }, null, null, false);
        });

    }

    @Override
    public void onRobotReadyToBeDriven()
    {
        mHandler.post(() ->
        {
            dismissDialog();
            // Spiral visibility is set only after detection, because hasSpiral can depend on
            // detected data, as in DriveClientAm50.
            binding.spiral.setVisibility(mDriveClient.hasSpiral() ? View.VISIBLE : View.GONE);
            mDriveClient.enable();
        });
    }

    @Override
    public void onRobotBtMismatch(MowerBindingModel mower)
    {
        mHandler.post(() ->
        {
            // Any open progress dialog is replaced by a dialog showing the given mower; its only
            // button finishes the activity.
            dismissDialog();
            MaterialAlertDialogBuilder dialogBuilder = new MaterialAlertDialogBuilder(requireContext());
            BtlistItemBinding btlistItemBinding = BtlistItemBinding.inflate(LayoutInflater.from(requireContext()));
            btlistItemBinding.setDevice(mower);
            mDialog = dialogBuilder.setTitle(R.string.attention)
                    .setMessage(R.string.bt_mismatch)
                    .setIcon(R.drawable.info)
                    .setView(btlistItemBinding.getRoot())
                    .setPositiveButton(android.R.string.ok, (dialog, which) ->
                    {
                        dialog.dismiss();
                        requireActivity().finish();
                    }).create();
            mDialog.show();
        });

    }

    @Override
    protected int getLayoutResId()
    {
        return R.layout.drive_layout;
    }

    /**
     * Created during construction, so it posts to the looper of the thread that constructed the
     * fragment.
     */
    final Handler mHandler = new Handler();
    /**
     * Each button acts only while the link is connected or connecting, and dereferences
     * mDriveClient without a null check.
     */
    final View.OnClickListener playlBtnListener = view ->
    {
        if (mBtClient != null && mBtClient.isConnectedOrConnecting())
            mDriveClient.goHomeWork();
    };
    final View.OnClickListener homeBtnListener = view ->
    {
        if (mBtClient != null && mBtClient.isConnectedOrConnecting())
            mDriveClient.goToCharge();
    };
    final View.OnClickListener spiralBtnListener = view ->
    {
        if (mBtClient != null && mBtClient.isConnectedOrConnecting())
            mDriveClient.spiral();
    };
}
