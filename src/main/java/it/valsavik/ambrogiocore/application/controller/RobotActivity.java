/*
 * Connects to a robot at the address from the intent, identifies it, and shows its picture, model,
 * revision and action menu. onCreate starts the connection, and ClientConnectionListener then
 * drives the work. On connect, analyzeRobot reads the program id and revision and saves the robot,
 * updateUI fills the views, and initRoutine starts a per-model Routine whose results come back to
 * handleResult. A disconnect or a failed connection finishes the activity with a result code for
 * the caller. Menu items open the drive, programmer, setup and manual activities with the same
 * connection and robot, or go to the routine.
 */
package it.valsavik.ambrogiocore.application.controller;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.controller.routine.CommunicationBoxRoutine;
import it.valsavik.ambrogiocore.application.controller.routine.Routine;
import it.valsavik.ambrogiocore.application.model.ManualsResource;
import it.valsavik.ambrogiocore.application.model.Robot;
import it.valsavik.ambrogiocore.application.model.RobotMenuItem;
import it.valsavik.ambrogiocore.application.model.RobotsResource;
import it.valsavik.ambrogiocore.application.utility.RemoteResourcesManager;
import it.valsavik.ambrogiocore.application.view.RobotMenuList;
import it.valsavik.ambrogiocore.library.base.controller.BaseActivity;
import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.ConnectionListener;
import it.valsavik.ambrogiocore.library.communication.bluetooth.BluetoothSPP;
import it.valsavik.ambrogiocore.library.robot.commons.FirmwareManager;
import it.valsavik.ambrogiocore.library.robot.commons.ImageManager;
import it.valsavik.ambrogiocore.library.robot.commons.PacketManager;
import it.valsavik.ambrogiocore.library.robot.programmer.ProgramID;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;
import it.valsavik.ambrogiocore.library.robot.programmer.memory.RobotRecognizer;
import it.valsavik.ambrogiocore.library.utility.ListViewUtility;

import java.util.List;

import roboguice.inject.ContentView;
import roboguice.inject.InjectView;

@ContentView(R.layout.activity_robot)
public class RobotActivity extends BaseActivity
        implements RobotMenuList.OnMenuItemClickListener, Routine.RoutineListener {

    /**
     * Connection type extra value; it is also the default when the extra is missing, and the only
     * type initConnection handles.
     */
    public final static int BLUETOOTH_CONNECTION_TYPE = 0;
    public final static int REQUEST_CODE = 923;
    /**
     * Result codes the caller receives: 2 after a disconnect, 3 when the connection fails, 4 when
     * Bluetooth is unavailable.
     */
    public final static int RESULT_DEVICE_DISCONNECTED = 2;
    public final static int RESULT_DEVICE_UNREACHABLE = 3;
    public final static int RESULT_BLUETOOTH_UNAVAILABLE = 4;

    /**
     * Extras.
     */
    private static final String CONNECTION_TYPE_EXTRA = "type";
    private static final String CONNECTION_ADDRESS_EXTRA = "address";


    /**
     * Tag.
     */
    private static final String TAG = "RobotActivity";


    /**
     * Views.
     */
    @InjectView(R.id.ac_robot_image)
    ImageView image;

    @InjectView(R.id.ac_robot_model)
    TextView model;

    @InjectView(R.id.ac_robot_revision)
    TextView revision;

    @InjectView(R.id.ac_robot_name)
    TextView name;

    @InjectView(R.id.ac_menu_list)
    RobotMenuList menu;


    /**
     * Current robot.
     */
    private Robot robot;


    /**
     *
     * @param from
     * @param connectionType
     * @param address
     */
    public static void startActivityForResult(Activity from, int connectionType, String address) {
        Intent intent = new Intent(from, RobotActivity.class);
        intent.putExtra(CONNECTION_TYPE_EXTRA, connectionType);
        intent.putExtra(CONNECTION_ADDRESS_EXTRA, address);
        from.startActivityForResult(intent, REQUEST_CODE);
    }


    /**
     * Connection.
     */
    private Client connection;
    /**
     * Kept so onDestroy can remove the same listener instance that initConnection added.
     */
    private ConnectionListener connectionListener;

    /**
     * Routine.
     */
    private Routine routine;

    /**
     * Loading dialog.
     */
    private ProgressDialog loading;


    /**
     * Called from activity lifecycle.
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A blank robot, so analyzeRobot has an object to fill when no saved robot has this
        // address.
        robot = new Robot();

        loading = new ProgressDialog(this, ProgressDialog.THEME_DEVICE_DEFAULT_LIGHT);
        loading.setMessage(getResources().getString(R.string.connecting));
        loading.setIndeterminate(true);
        // Cancelling the dialog while connecting gives up and returns RESULT_CANCELED to the
        // caller.
        loading.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });

        // Init connection.
        initConnection(getIntent());
    }

    /**
     * Called from activity lifecycle.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // When coming back with a live connection, for example from an activity opened by the
        // menu, this refreshes the views and creates a routine if none is set.
        if (connection != null && connection.isConnected()) {
            if (robot == null) {
                analyzeRobot();
            }

            updateUI();

            if (routine == null) {
                initRoutine();
            }
        }
    }

    /**
     * Called from activity lifecycle.
     */
    @Override
    protected void onDestroy() {
        // The listener is removed before disconnecting, so the disconnect does not reach
        // onDeviceDisconnected and call setResult and finish on an activity already being
        // destroyed.
        if (connection != null) {
            connection.removeConnectionListener(connectionListener);
            connection.disconnect();
        }

        loading.dismiss();
        loading = null;
        stopRoutine();
        super.onDestroy();
    }

    /**
     * On activity result.
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initConnection(Intent intent) {
        if (intent != null) {
            // A missing extra falls back to Bluetooth; any other value leaves connection unset.
            switch (intent.getIntExtra(CONNECTION_TYPE_EXTRA, BLUETOOTH_CONNECTION_TYPE)) {
                case BLUETOOTH_CONNECTION_TYPE:
                    initBluetoothConnection();
                    break;
            }
        }

        // The listener is added before connect, so onDeviceConnecting and the later callbacks are
        // received.
        connectionListener = new ClientConnectionListener();
        connection.addConnectionListener(connectionListener);
        connection.connect(getIntent().getStringExtra(CONNECTION_ADDRESS_EXTRA));
    }

    private void initBluetoothConnection() {
        BluetoothSPP bt = new BluetoothSPP(this);
        bt.setupService();
        bt.setDeviceTarget(false);
        bt.setService((byte)0x80);

        if (bt.isBluetoothAvailable()) {
            if (!bt.isBluetoothEnabled()) {
                // Bluetooth is switched on before connecting when it is present but off.
                bt.enable();
            }
        } else {
            // finish only schedules the close; connection is still assigned below, and
            // initConnection goes on to connect with it.
            setResult(RESULT_BLUETOOTH_UNAVAILABLE);
            finish();
        }

        connection = bt;
    }

    /**
     * Scan for robot ID and revision. Create a robot if not existing in database.
     */
    private void analyzeRobot() {
        Programmer programmer = new Programmer(connection, this);
        String address = connection.getConnectedDeviceAddress();
        // Reuses the first saved robot with this device address, so reconnecting to a known device
        // fills that saved record.
        List<Robot> existingsRobotsByAddress = Robot.find(Robot.class, "address = ?", address);
        if (existingsRobotsByAddress.size() > 0) {
            robot = existingsRobotsByAddress.get(0);
        }

        RobotRecognizer recognizer = new RobotRecognizer(connection, this);
        byte[] programid = new byte[]{(byte)0x00};
        // Writes the program id into the one-byte array and returns whether the robot is in boot;
        // the revision is asked for only when it is not, and stored as 0 otherwise.
        boolean isInBoot = recognizer.getProgramId(programid);

        robot.programid = programid[0];
        if (!isInBoot) {
            robot.revision = recognizer.getRevision();
        } else {
            robot.revision = 0;
        }
        robot.address = address;
        // Persists id, revision and address, which updateUI, initRoutine and createRobotMenu then
        // read from robot.
        robot.save();
    }

    /**
     * Shows the robot's menu, image, model and revision.
     */
    private void updateUI() {
        // Runs on the UI thread because it is also called from the connection listener callbacks.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                createRobotMenu();
                image.setImageBitmap(ImageManager.getInstance(RobotActivity.this).getImageDrawable((byte)robot.programid));

                model.setText(PacketManager.getInstance(RobotActivity.this).getRobotModel((byte) robot.programid));
                // Shown with an r prefix: revision 12 reads "r12".
                revision.setText("r" + robot.revision);
                name.setText("");
                name.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Start the routine to handle updates.
     */
    private void initRoutine() {
        // Stops any running routine first, so two never run at once on the same connection.
        stopRoutine();

        // Only the communication box has a routine; for other program ids routine stays null after
        // stopRoutine and nothing starts.
        switch (robot.programid) {
            case ProgramID.COMMUNICATION_BOX: // Communication box.
                // This activity is passed as the listener, so the routine's results arrive in
                // handleResult.
                routine = new CommunicationBoxRoutine(this, connection, robot, this);
                break;
        }
        if (routine != null) {
            routine.start();
        }
    }

    /**
     * Abort routine execution.
     */
    private void stopRoutine() {
        if (routine != null) {
            routine.stop();
            routine = null;
        }
    }

    private void createRobotMenu() {
        // Any NullPointerException in these steps ends the menu build quietly and leaves the later
        // steps undone.
        try {
            final RobotsResource robotsResource = RemoteResourcesManager.getInstance(this).getRobotsResource();
            // Menu entries come from the robots resource, looked up by this program id.
            final List<RobotMenuItem> items = robotsResource.getRobotByProgramID((byte)robot.programid).getActions();

            // Add manual item if robot is recognized.
            ManualsResource manualsResource = RemoteResourcesManager.getInstance(this).getManualsResource();
            if (manualsResource.getModelByProgramId((byte)robot.programid) != null) {
                // The "read" entry is added only when a manual model exists for the id;
                // onMenuItemClick maps it to ManualActivity.
                items.add(new RobotMenuItem("read"));
            }

            menu.setMenuItems(items);
            menu.setMenuItemClickListener(this);
            // Reset first, so a revision that is now up to date clears a flag left by an earlier
            // call.
            menu.setUpdateAvailable(false);

            // Flag update option.
            if (robot.revision < FirmwareManager.getInstance(this).getFirmwareRevision((byte) robot.programid)) {
                // Set when the stored revision is below the known firmware revision for the id:
                // revision 3 against firmware 5 sets it, 5 against 5 does not.
                menu.setUpdateAvailable(true);
            }

            // Sets the list height from its rows, using the normal row height dimension.
            ListViewUtility.setListViewHeightBasedOnChildren(menu.getList(),
                    getResources().getDimensionPixelSize(R.dimen.ac_row_normal_height));
        } catch (NullPointerException e) { }
    }


    @Override
    public void handleResult(Routine r, String action, Object result) {
        // Results are matched by routine type and action name.
        if (r instanceof CommunicationBoxRoutine) {
            switch (action) {
                case CommunicationBoxRoutine.COMMUNICATION_BOX_STATUS:
                    break;
            }
        }
    }

    @Override
    public void onMenuItemClick(int position, RobotMenuItem item) {
        // Actions with their own screen hand over the live connection and robot; any other action
        // goes to the routine as a "menu" message, and is dropped when no routine runs.
        switch (item.getAction()) {
            case "drive":
                DriveActivity.startActivityForResult(this, connection, robot);
                break;

            case "update":
                ProgrammerActivity.startActivityForResult(this, connection, robot);
                break;

            case "setup":
                SetupActivity.startActivityForResult(this, connection, robot);
                break;

            case "read":
                ManualActivity.startActivityForResult(this, robot);
                break;

            default:
                if (routine != null) {
                    routine.postMessage("menu", item);
                }
                break;
        }
    }

    /**
     * Client connection listener.
     */
    private class ClientConnectionListener implements ConnectionListener {

        /**
         * The order matters: updateUI and initRoutine read the program id and revision that
         * analyzeRobot has just stored.
         */
        @Override
        public void onDeviceConnected(String name, String address) {
            // Analyze robot to identify the model inside a database.
            analyzeRobot();
            // Update content to user.
            updateUI();
            // Start object dependent content routine.
            initRoutine();

            // Hides the dialog that onDeviceConnecting showed, on the UI thread, once setup is
            // done.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading.hide();
                }
            });
        }

        @Override
        public void onDeviceConnecting() {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    loading.show();
                }
            });
        }

        @Override
        public void onDeviceDisconnected() {
            try{
                // Cleared so onDestroy skips removing the listener and disconnecting a link that
                // is already gone.
                connection = null;
                // Tells the caller the device dropped, with code 2.
                setResult(RESULT_DEVICE_DISCONNECTED);
                finish();
            } catch (Exception ex) {

            }
        }

        @Override
        public void onDeviceConnectionFailed() {
            try{
                // Code 3 tells the caller the device could not be reached.
                setResult(RESULT_DEVICE_UNREACHABLE);
                finish();
            } catch (Exception ex) {

            }
        }
    }
}
