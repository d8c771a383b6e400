/*
 * Hosts the robot setup menu over a Bluetooth link. The robot id comes from the launching intent
 * or saved state and is pushed to the view model on each resume; when the view model emits the
 * mower, a BtClient is created and connected behind a progress dialog. Once connected, the menu
 * starts by giving the channel to MenuManager and adding one root SetupFragment. A disconnect, or
 * cancelling after a failed connect, ends the activity with RESULT_DISCONNECTED. The toolbar is
 * rebuilt with the name of whatever fragment is on top after each back stack change.
 */
package selrovik.zaldetec.com.remote20.oldremotemenu;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.ViewModelProviders;

import it.valsavik.ambrogiolibrary.communication.BtClient;
import it.valsavik.ambrogiolibrary.communication.ConnectionListener;

import selrovik.zaldetec.com.remote20.Application;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.amico.AmicoPreferences;
import selrovik.zaldetec.com.remote20.arch.ui.base.BindingViewmodelActivity;
import selrovik.zaldetec.com.remote20.arch.ui.base.IToolbarActivity;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainActivityViewmodel;
import selrovik.zaldetec.com.remote20.arch.ui.main.MainViewModelFactory;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import selrovik.zaldetec.com.remote20.core.garage.GarageRepo;
import selrovik.zaldetec.com.remote20.databinding.ActivitySetupBinding;
import selrovik.zaldetec.com.remote20.firebase.FirebaseConfigManager;
import selrovik.zaldetec.com.remote20.navigation.MowerFb;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.MenuManager;
import selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements.ElementFragment;

public class SetupActivity extends BindingViewmodelActivity<MainActivityViewmodel, ActivitySetupBinding> implements ConnectionListener, IToolbarActivity {

    /**
     * Request code used by startActivityForResult below; callers receive RESULT_DISCONNECTED (234)
     * when the link is lost or the user gives up retrying.
     */
    private static final int REQUEST_CODE = 590;
    public static final String RobotIdKey = "_RobotIdKey_";
    public static final int RESULT_DISCONNECTED = 234;
    private BtClient client;
    /**
     * Kept in saved state so a recreated activity asks the view model for the same robot.
     */
    String mRobotId;
    private MowerBindingModel mRobot;
    private String mTitle;
    /**
     * Read by the back stack listener in startMenu: with init false, returning to SetupFragment
     * finishes the activity; any other change, or one with init true, sets it to false.
     */
    boolean init;

    public static void startActivityForResult(Activity from, String robotId) {
        Intent intent = new Intent(from, SetupActivity.class);
        intent.putExtra(RobotIdKey, robotId);
        from.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    public void initViewModel() {
        Application app = (Application) getApplication();
        GarageRepo<MowerFb> garageRepository = app.getGarageRepository();
        AmicoPreferences amicoPreferences = app.getAmicoPreferences();
        FirebaseConfigManager remoteConfigManager = app.getRemoteConfigManager();
        this.viewModel = ViewModelProviders
                .of(this, new MainViewModelFactory(app, garageRepository, remoteConfigManager, amicoPreferences, null))
                .get(MainActivityViewmodel.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Saved state wins over the intent so the id survives recreation.
        if (savedInstanceState != null) {
            mRobotId = savedInstanceState.getString(RobotIdKey);
        } else {
            mRobotId = getIntent().getStringExtra(RobotIdKey);
        }

        // The observer can fire more than once and ignores null; initBluetoothConnection creates
        // the client once and connects only when idle, so repeat emissions do not restart the
        // link.
        this.viewModel.getMower().observe(this, fb -> {
            if (fb != null) {
                this.mRobot = new MowerBindingModel(fb);
                initBluetoothConnection();
            }
        });
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(RobotIdKey, mRobotId);
    }

    private void initBluetoothConnection() {
        if (client == null) {
            client = new BtClient(getApplicationContext(), this.mRobot.getBtAddress(), this);
        }
        // Skips both connecting and the progress dialog while the link is already up or in
        // progress.
        if (client != null && !client.isConnectedOrConnecting()) {
            showProgress(R.string.connection_in_progress);
            client.connect();
        }
    }

    private void startMenu() {
        //starting menu part
        MenuManager.setClient(client.getCommunicationChannel());
        // The tag check keeps a second root SetupFragment from being added on a later connect; the
        // back stack listener is registered only alongside that first add.
        String tag = SetupFragment.class.getCanonicalName();
        if (getSupportFragmentManager().findFragmentByTag(tag) == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, SetupFragment.newInstance(client.getCommunicationChannel(), this.mRobot), tag)
                    .commit();
            getSupportFragmentManager().addOnBackStackChangedListener(() -> {
                ElementFragment next = (ElementFragment)getSupportFragmentManager().findFragmentById(R.id.container);
                if (!init && next instanceof SetupFragment) {
                    finish();
                } else {
                    init = false;
                }
                // Every back stack change takes the title from the element now on top.
                mTitle = next.getName();
                setupToolbar();
            });
        }
        setupToolbar();
    }

    @Override
    public void setTitle(String title) {

    }

    @Override
    public void setupToolbar() {
        // Title display is turned off, so the bar shows the up arrow and mTitle is passed only
        // through setTitle.
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
            getSupportActionBar().setDisplayShowTitleEnabled(false);
        }

        setTitle(mTitle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Makes the view model load the mower for this id, which the observer set in onCreate then
        // receives.
        viewModel.setRobotId(mRobotId);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // On the first start the client is still null; it gets this activity as listener through
        // its constructor instead.
        if (client != null) client.addConnectionListener(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroying and dropping the client here means a new activity instance builds and
        // connects a fresh one.
        if (client != null) {
            client.removeConnectionListener(this);
            client.destroy();
            client = null;
        }
    }

    @Override
    public void onDeviceConnecting() {
    }

    @Override
    public void onDeviceConnected(String deviceName, String deviceAddress) {
        // The client calls its listeners on its Bluetooth thread; the menu is views.
        runOnUiThread(() -> {
            // Closes the progress dialog opened in initBluetoothConnection before the menu
            // appears.
            dismissDialog();
            startMenu();
        });
    }

    @Override
    public void onDeviceDisconnected() {
        runOnUiThread(() -> {
            Toast.makeText(this, R.string.device_disconnected, Toast.LENGTH_SHORT).show();
            setResult(RESULT_DISCONNECTED);
            finish();
        });
    }

    @Override
    public void onDeviceConnectionFailed() {
        runOnUiThread(this::showConnectionFailed);
    }

    private void showConnectionFailed() {
        dismissDialog();
        // Retry reuses the same client and calls connect again; cancel hands RESULT_DISCONNECTED
        // back to the caller.
        showAlert(getString(R.string.connection_failed),
                getString(R.string.is_device_turned_on),
                getString(R.string.retry),
                (dialog, id) -> {
                    dialog.dismiss();
                    client.connect();
                },
                getString(android.R.string.cancel),
                (dialog, which) -> {
                    setResult(RESULT_DISCONNECTED);
                    finish();
                }, false);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through the same back handling as the system back button, so it
            // pops menu elements one at a time.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setup;
    }
}
