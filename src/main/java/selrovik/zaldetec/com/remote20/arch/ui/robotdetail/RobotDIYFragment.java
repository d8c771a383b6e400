/*
 * Shows a DIY robot's detail screen: it connects to the robot over Bluetooth and displays the
 * status it reports. newInstance stores the robot id, and onResume passes it to the DiyViewModel.
 * Each non-null liveMower value rebuilds mMower and calls connect(). connect() asks the view model
 * to connect, or asks the user to enable Bluetooth unless they refused before; mLeaveBtDisabled
 * records that refusal and is saved under BtKey. A READY status starts polling, and onPause stops
 * it.
 */
package selrovik.zaldetec.com.remote20.arch.ui.robotdetail;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableBoolean;
import androidx.lifecycle.ViewModelProviders;

import com.zaldetec.valdalor.commons.lifecycle.EventObserver;

import java.util.concurrent.ExecutorService;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy.DiyViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.DIYStatus;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.databinding.RobotDiyhomeLayoutBinding;
import selrovik.zaldetec.com.remote20.navigation.MowerFb;
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo;

public class RobotDIYFragment extends BaseDIYFragment<DiyViewModel, RobotDiyhomeLayoutBinding> {

    private static final String BtKey = "_BtKey_";

    private static final String TAG = "RoboTDIYFragment";

    /**
     * Request code that onActivityResult matches to recognise the Bluetooth enable result.
     */
    private final static int BT_ENABLE_RC = 854;

    ObservableBoolean mBtConnectionStatus = new ObservableBoolean(false);
    DIYStatus mStatus;
    /**
     * True once the user refused to enable Bluetooth; connect then stops asking.
     */
    boolean mLeaveBtDisabled = false;

    //connect click
    final View.OnClickListener onConnectClick = v -> {
        //clear the disabled status
        mLeaveBtDisabled = false;
        // A button click clears the refusal, so connect asks again.
        connect();
    };

    public static RobotDIYFragment newInstance(MowerBindingModel mower) {

        Bundle args = new Bundle();

        RobotDIYFragment fragment = new RobotDIYFragment();
        fragment.setArguments(args);
        // The id is set on the instance, not in the empty arguments bundle, so after recreation it
        // comes only from the saved state restored by the base class.
        fragment.mRobotId = mower.getRobotId();
        return fragment;
    }

    @Override
    public void initViewModel() {
        Application application = (Application) getActivity().getApplication();
        GarageRepo<MowerFb> repo = application.getGarageRepository();
        ExecutorService btExec = application.getAppExecutors().getBtExecutor();
        // ViewModelProviders scopes the view model to this fragment; the factory supplies the
        // garage repository, the Bluetooth executor and the application.
        viewModel = ViewModelProviders.of(this, new DiyViewModel.Factory(repo, btExec, application))
                .get(DiyViewModel.class);
    }

    @Override
    protected void ready() {
        //start model polling
        viewModel.startPolling();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start clears any refusal; a recreated fragment restores it from BtKey.
        if (savedInstanceState == null)
            mLeaveBtDisabled = false;
        else {
            mLeaveBtDisabled = savedInstanceState.getBoolean(BtKey);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(BtKey, mLeaveBtDisabled);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = super.onCreateView(inflater, container, savedInstanceState);

        // Placeholder models are bound until liveMower delivers the real mower.
        mMower = new MowerBindingModel(null);
        mStatus = new DIYStatus();

        binding.connectBtn.setOnClickListener(onConnectClick);
        binding.setStatus(mStatus);
        // The status string array and icon array resource are bound to the layout to show the
        // robot status.
        binding.setStates(getResources().getStringArray(R.array.diy_robot_status));
        binding.setImages(R.array.robot_diy_status_icons);
        binding.setBtStatus(mBtConnectionStatus);

        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getStatus().observe(getViewLifecycleOwner(), new EventObserver<Integer>(status -> {
            // Status codes go through the base class updateUi, which calls ready() on READY.
            updateUi(status);
            return null;
        }));
        viewModel.getConnectionStatus().observe(getViewLifecycleOwner(), this::updateConnectionUi);

        viewModel.liveMower.observe(getViewLifecycleOwner(), mower -> {
            // Null values are ignored; each non-null mower rebuilds the binding model and starts a
            // new connect().
            if (mower != null) {
                mMower = new MowerBindingModel(mower);
                binding.setMower(mMower);
                connect();
            }
        });

        // Robot status
        viewModel.getRobotStatus().observe(getViewLifecycleOwner(), status -> {
            // Display the robot status in the UI
            mStatus.setStatus(status);
        });
    }

    void connect() {
        //check for bluetooth on
        if (BluetoothAdapter.getDefaultAdapter().isEnabled()) {
            viewModel.connectWith(null);
        } else {

            if (!mLeaveBtDisabled) {
                //ask for bluetooth enabling
                Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);

                // The result arrives in onActivityResult with BT_ENABLE_RC.
                startActivityForResult(enableBtIntent, BT_ENABLE_RC);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any result other than OK for this request counts as a refusal; other request codes leave
        // the flag as it is.
        if (requestCode == BT_ENABLE_RC && resultCode != Activity.RESULT_OK) {
            mLeaveBtDisabled = true;
        }
        // After the request, the button shows only if the user refused, so they can retry by hand.
        binding.connectBtn.setVisibility(mLeaveBtDisabled ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The robot id goes to the view model on every resume, including after onCreate restored
        // it.
        viewModel.setRobotId(mRobotId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops the polling that ready() started.
        viewModel.stopPolling();
    }

    @Override
    public void onConnected() {
        super.onConnected();
        binding.connectBtn.setVisibility(View.GONE);
    }

    @Override
    public void onDisconnected() {
        super.onDisconnected();
        binding.connectBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRobotConnecting() {
        super.onRobotConnecting();
        binding.connectBtn.setVisibility(View.GONE);
    }

    @Override
    public void onRobotConnectionFailed() {
        super.onRobotConnectionFailed();
        binding.connectBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onRobotConnectionLost() {
        super.onRobotConnectionLost();
        binding.connectBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.robot_diyhome_layout;
    }

    @Override
    protected void onRobotDetectError() {
    }
}
