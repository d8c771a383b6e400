/*
 * Drives a firmware update of a connected robot. From the robot's program id it picks an ordered
 * list of board programmers, shows them as steps, runs them through a ProgrammerQueue and reports
 * the outcome to the caller. A caller hands over the client and robot through static fields that
 * onCreate takes and clears; initStepsTable then builds the queue, and the update button leads
 * through update to start. The queue calls back through the delegate methods, which drive the
 * progress bar, status text and working flag. When the queue completes, the robot application is
 * restarted on a worker thread to read back and save the new revision.
 */
package it.valsavik.ambrogiocore.application.controller;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.common.collect.ImmutableMap;
import com.nineoldandroids.animation.AnimatorSet;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.view.ViewHelper;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.controller.update.UpdateController;
import it.valsavik.ambrogiocore.application.model.Robot;
import it.valsavik.ambrogiocore.library.base.controller.BaseActivity;
import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.robot.commons.FirmwareManager;
import it.valsavik.ambrogiocore.library.robot.commons.ImageManager;
import it.valsavik.ambrogiocore.library.robot.commons.PacketManager;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;
import it.valsavik.ambrogiocore.library.robot.programmer.ProgrammerQueue;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.AM2000Device;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.AM2000I2C1Device;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.AM2000I2C2Device;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.AM2000LPC11Device;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.AM2000RX2011Device;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.AM2000SerDevice;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.AM3000RX2011Device;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.Line200ConfigUpdate;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.M32CUserModeCanAMAuxDevice;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.M32CUserModeCanAccelDevice;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.M32CUserModeCanAccelRX3011Device;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.M32CUserModeCanBrushlessDevice;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.M32CUserModeCanLPC11Device;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.M32CUserModeDevice;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.NautilusDevice;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.NautilusI2C1Device;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.NautilusRX2011Device;
import it.valsavik.ambrogiocore.library.robot.programmer.ui.ProgrammerListAdapter;
import it.valsavik.ambrogiocore.library.robot.programmer.ui.Progress;
import it.valsavik.ambrogiocore.library.utility.Debug;

import java.util.Arrays;

public class ProgrammerActivity extends BaseActivity implements View.OnClickListener, ProgrammerQueue.ProgrammerQueueDelegate {

    /**
     * Request code the caller gets back in onActivityResult. The two result codes below are set
     * only by the alert in initStepsTable, when no firmware revision is available and the user
     * picks one of its buttons.
     */
    public static final int REQUEST_CODE = 802;
    public static final int RESULT_NO_FIRMWARE = 100;
    public static final int RESULT_CHECK_NEW_FIRMWARE = 101;


    private TextView statusText;
    private TextView robotText;
    private TextView revisionText;
    /**
     * Texts and colors are kept in fields so that a runnable posted to the UI thread reads the
     * latest value when it runs; revisionString and statusString are also read back by sendReport.
     */
    private String robotString;
    private String revisionString;
    private String statusString;
    private int statusColor;
    private ImageView robotImage;
    private ListView stepsTable;
    private Progress progress;
    private Button updateButton;

    private ProgrammerQueue queue;
    private ProgrammerListAdapter stepsAdapter;

    private Client client;
    private Robot robot;
    private FirmwareManager firmwareManager;

    /**
     * True while the queue is flashing. It disables the update button through setWorking and makes
     * onBackPressed show a warning instead of leaving.
     */
    private boolean working;
    /**
     * Set when a step reaches its writing phase and cleared by start. sendReport adds "(erased)"
     * to the progress line when it is true.
     */
    private boolean erased = false;

    /**
     * Static handoff slots, because Client and Robot are not passed through the Intent.
     * startActivityForResult fills them and onCreate moves them into the instance fields and nulls
     * them, so each handoff is used once.
     */
    public static Client client_argument;
    public static Robot robot_argument;

    /**
     * Launches the screen unless the UpdateController download is still running. In that case only
     * an alert is shown, no activity starts and the caller gets no result. The statics are set
     * before the launch because onCreate reads them.
     */
    public static void startActivityForResult(Activity from, Client client, Robot robot) {
        if (ProgrammerActivity.isDatabaseDownloadInProgress(from)) {
            ProgrammerActivity.showDatabaseDownloadInProgress(from);
        } else {
            ProgrammerActivity.client_argument = client;
            ProgrammerActivity.robot_argument = robot;
            Intent intent = new Intent(from, ProgrammerActivity.class);
            from.startActivityForResult(intent, ProgrammerActivity.REQUEST_CODE);
        }
    }

    private static boolean isDatabaseDownloadInProgress(Context context) {
        return UpdateController.getInstance(context).isWorking();
    }

    private static void showDatabaseDownloadInProgress(Activity activity) {
        // A final copy lets the anonymous Runnable capture the activity. Posting through
        // runOnUiThread lets this be called from any thread.
        final Activity _activity = activity;
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(_activity)
                        .setTitle(R.string.updating_robot_packets)
                        .setMessage(R.string.wait_database_upgrade)
                        .setPositiveButton(R.string.ok, null)
                        .show();
            }
        });
    }

    // Lifecycle
    // --------------------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update);
        this.firmwareManager = FirmwareManager.getInstance(this);
        this.working = false;
        this.queue = null;
        // Each argument is taken and its static is cleared in the same pass. A later onCreate of
        // this class, for example after the activity is recreated, therefore finds robot null and
        // finishes at once instead of reusing old objects.
        this.client = client_argument;
        client_argument = null;
        this.robot = robot_argument;
        robot_argument = null;
        // Everything below reads robot.programid. Returning right after finish skips the UI setup.
        if (this.robot == null) {
            finish();
            return;
        }
        // initUI must run first, because initStepsTable uses the views, the button and the adapter
        // that it looks up and creates.
        this.initUI();
        this.initStepsTable();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    // UI
    // --------------------------------------------------------------------------------------------

    private void initUI() {
        robotImage = (ImageView) findViewById(R.id.ac_robot_image);
        updateButton = (Button) findViewById(R.id.ac_update_button);
        updateButton.setOnClickListener(this);

        // The progress view is built in code and added into the layout's placeholder container.
        progress = new Progress(this);
        ((RelativeLayout) findViewById(R.id.ac_progress_view)).addView(progress);

        // The adapter starts with no data. initStepsTable hands it the queue once the list has a
        // measured height.
        stepsAdapter = new ProgrammerListAdapter(null, this);
        stepsTable = (ListView) findViewById(R.id.ac_steps_table);
        stepsTable.setAdapter(stepsAdapter);

        robotText = (TextView) findViewById(R.id.ac_robot_text);
        statusText = (TextView) findViewById(R.id.ac_status_text);
        revisionText = (TextView) findViewById(R.id.ac_revision_text);
    }

    /**
     * Stores the flag, then posts the UI change. The runnable reads this.working when it runs, not
     * when it is posted, so two quick calls both end up showing the latest state. The idle state
     * re-enables the button, labels it with the available firmware revision for the robot's
     * program id and clears the progress bar.
     */
    private void setWorking(boolean working) {
        this.working = working;
        final byte programId = (byte)robot.programid;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (ProgrammerActivity.this.working) {
                    updateButton.setEnabled(false);
                    updateButton.setText(getResources().getString(R.string.updating));
                    ViewHelper.setAlpha(updateButton, 0.7f);
                } else {
                    updateButton.setEnabled(true);
                    updateButton.setText(String.format(getResources().getString(R.string.update_to_fmt), firmwareManager.getFirmwareRevision(programId)));
                    ViewHelper.setAlpha(updateButton, 0.9f);
                    progress.reset();
                }
            }
        });
    }

    /**
     * The color is an ARGB int. This class uses 0xff888888 for opaque grey status and 0xffff0000
     * for red errors.
     */
    private void setStatus(String status, int color) {
        statusString = status;
        statusColor = color;
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                statusText.setTextColor(statusColor);
                statusText.setText(statusString);
            }
        });
    }

    /**
     * The image is set directly, so this must be called on the UI thread, as both callers do; the
     * text changes are posted anyway. The image comes from robotId, but the model name always
     * comes from robot.programid.
     */
    private void setRobotAndRevision(byte robotId, int revision) {
        // The revision is shown with an "r" prefix, so 291 becomes "r291". sendReport reuses this
        // string as the "From" revision.
        revisionString = "r" + revision;
        robotImage.setImageBitmap(ImageManager.getInstance(this).getImageDrawable(robotId));
        robotString = PacketManager.getInstance(this).getRobotModel((byte)robot.programid);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                revisionText.setText(revisionString);
                robotText.setText(robotString);
                revisionText.invalidate();
                robotText.invalidate();
            }
        });
    }

    /**
     * Runs on a background thread behind a non-cancellable dialog. The order is: reset, start the
     * application, poll, and only then read the version.
     */
    private void runProgramAndUpdateInformation() {
        // The dialog is indeterminate and cannot be cancelled. The work runs on a new thread so
        // the blocking client calls do not stall the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                final ProgressDialog progress = ProgressDialog.show(ProgrammerActivity.this, null, "Updating informations", true, false);
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The client's service is switched before a generic Programmer is
                            // built on it. The value is passed through as given.
                            client.setService((byte) 0x80);
                            Programmer generic = new Programmer(client, ProgrammerActivity.this);
                            generic.reset(5);
                            generic.runApplication();
                            generic.poll(40);
                            int version = generic.getVersion(5);
                            // The version word packs the program byte in its top 8 bits and the
                            // revision in its low 16 bits. For example, 0x07000123 gives
                            // programVersion 0x07 and revision 0x0123, which is 291. A top byte
                            // above 0x7F becomes negative once cast to byte.
                            final byte programVersion = (byte)((version >> 24) & 0xFF);
                            final int revision = version & 0xFFFF;
                            // A revision of 0 counts as no answer, so the screen and the saved
                            // robot keep their old revision.
                            if (revision > 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        setRobotAndRevision(programVersion, revision);
                                    }
                                });
                                // Written and saved on the worker thread, after the UI update has
                                // been queued.
                                robot.revision = revision;
                                robot.save();
                            }
                            // Runs whether or not a revision was read.
                            generic.setDatetime();
                        } finally {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    progress.dismiss();
                                }
                            });
                        }
                    }
                }).start();
            }
        });
    }

    /**
     * Returns true when the config version is at or below the highest one accepted for the line:
     * l30 and l200 accept up to 16, l75 up to 15. So l75 passes with 15 and fails with 16. Any
     * other robot string, or a higher version, shows a toast and returns false. In initStepsTable
     * that leaves queue null for the robot.
     */
    public boolean checkSupportedConfigVersion(String robot, int version) {
        switch(robot) {
            case "l30":
                if(16 >= version)
                    return true;
                break;
            case "l75":
                if(15 >= version)
                    return true;
                break;
            case "l200":
                if(16 >= version)
                    return true;
                break;
        }
        Toast.makeText(this, R.string.version_not_supported, Toast.LENGTH_LONG).show();
        return false;
    }


    /**
     * Rebuilds the screen state for the current robot. It clears the queue, shows the idle button,
     * parks the steps list off screen, then picks the devices by program id. When a queue results,
     * the list slides in and is filled; when none does, a red "not supported" status is shown.
     */
    public void initStepsTable() {
        queue = null;
        setWorking(false);


        // A zero revision means no firmware is on hand for this program id. The dialog cannot be
        // cancelled: one button finishes with a result asking the caller to look for new firmware,
        // the other with a "no firmware" result. The rest of the method still runs behind the
        // dialog.
        if (FirmwareManager.getInstance(this).getFirmwareRevision((byte) robot.programid) == 0) {
            new AlertDialog.Builder(ProgrammerActivity.this)
                    .setTitle(getResources().getString(R.string.alert))
                    .setMessage(getResources().getString(R.string.no_version_available))
                    .setCancelable(false)
                    .setPositiveButton(getResources().getString(R.string.find_updates), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            ProgrammerActivity.this.setResult(RESULT_CHECK_NEW_FIRMWARE);
                            ProgrammerActivity.this.finish();
                        }
                    })
                    .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int id) {
                            ProgrammerActivity.this.setResult(RESULT_NO_FIRMWARE);
                            ProgrammerActivity.this.finish();
                        }
                    })
                    .show();
        }


        // Hide steps table
        DisplayMetrics metrics = new DisplayMetrics();
        // The list is moved to the screen's right edge so that the animation further down can
        // slide it in.
        ProgrammerActivity.this.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        ViewHelper.setX(stepsTable, metrics.widthPixels);

        // Load queue
        String mainPath;
        byte programId = (byte)robot.programid;

        mainPath = firmwareManager.getMainFirmwarePathByRobotId(programId);

        // With no main firmware file the id is forced to 0. No case below matches 0, so queue
        // stays null and the robot is reported as not supported.
        if(mainPath == null) programId = 0;


        // Each case lists devices in the order the queue flashes them. The main board comes first,
        // with mainPath; the others use firmware files looked up by name for the same program id.
        // The negative labels are program ids whose byte value is above 0x7F.
        switch (programId) {
            // This group has no config version check and no init programmer. Its last device also
            // gets a kernel path through its parameter map.
            case -89:
                queue = new ProgrammerQueue(Arrays.asList(
                        new M32CUserModeDevice.AM3000Device(client, mainPath, null, this),
                        new M32CUserModeCanBrushlessDevice.AM3000MotorsDevice(client, firmwareManager.getFirmwarePath("brushless.hex",(byte)robot.programid), null, this),
                        new M32CUserModeCanAMAuxDevice.AM3000DisplayDevice(client, firmwareManager.getFirmwarePath("amaux.mot",(byte)robot.programid), null, this),
                        new M32CUserModeCanAccelDevice.AM3000AccelsDevice(client, firmwareManager.getFirmwarePath("arm.mot",(byte)robot.programid), null, this),
                        new M32CUserModeCanLPC11Device.AM3000CompassesDevice(client, firmwareManager.getFirmwarePath("compass.hex",(byte)robot.programid), null, this),
                        new M32CUserModeCanAccelRX3011Device.AM3000AccelReceiverDevice(client, firmwareManager.getFirmwarePath("rx2011.bin",(byte)robot.programid), null, this),
                        new AM3000RX2011Device(client, firmwareManager.getFirmwarePath("rx2011.bin",(byte)robot.programid), ImmutableMap.of(
                                "bridgeSyel", "kernels/am3000/bridgesyel.mot"), this)
                ));
                break;
            // In this group the main device also receives the program id. There is no config check
            // and no init programmer.
            case -39:
            case -38:
            case -37:
            case 0x17:
                    queue = new ProgrammerQueue(Arrays.asList(
                            new NautilusDevice(client, mainPath, programId, null, this),
                            new NautilusI2C1Device.NautilusDriversDevice(client, firmwareManager.getFirmwarePath("brushless.hex",(byte)robot.programid), null, this),
                            new NautilusRX2011Device(client, firmwareManager.getFirmwarePath("beacon.bin",(byte)robot.programid), ImmutableMap.of(
                                    "bridgeSyel", "kernels/nautilus/bridgeser.mot"), this)
                ));
                break;

            // From here on, every group first checks the firmware config version for its line. If
            // the version is accepted, the group also sets a Line200ConfigUpdate as init
            // programmer, with the config tool for that line and the config version cast to a
            // byte. A rejected version leaves queue null.
            case 0x01:
            case 0x02:
            case 0x03:
            case 0x09:
            case 0x0A:
            case 0x11:
                if(checkSupportedConfigVersion("l200", firmwareManager.getFirmwareConfig((byte)robot.programid))) {
                    // The receiver step gets no firmware path. It takes the robot id through its
                    // parameter map instead.
                    queue = new ProgrammerQueue(Arrays.asList(
                            new AM2000Device(client, mainPath, null, this),
                            new AM2000I2C1Device.AM2000DisplayDevice(client, firmwareManager.getFirmwarePath("dis3000.a37",(byte)robot.programid), null, this),
                            new AM2000SerDevice.AM2000ReceiverDevice(client, null, ImmutableMap.<String, Object>of("robot", new Byte((byte)robot.programid)), this)
                    ));
                    queue.setInitProgrammer(new Line200ConfigUpdate(client, "tools/am2000/line200config.a37", ImmutableMap.<String, Object>of("configVersion", new Byte((byte)firmwareManager.getFirmwareConfig((byte)robot.programid))), this));
                }
                break;

            case 0x07:
            case 0x08:
            case 0x10:
            case 0x12:
                if(checkSupportedConfigVersion("l200", firmwareManager.getFirmwareConfig((byte)robot.programid))) {
                    queue = new ProgrammerQueue(Arrays.asList(
                            new AM2000Device(client, mainPath, null, this),
                            new AM2000I2C2Device.AM2000MotorsDevice(client, firmwareManager.getFirmwarePath("brushless.hex",(byte)robot.programid), null, this),
                            new AM2000I2C1Device.AM2000DisplayDevice(client, firmwareManager.getFirmwarePath("dis3000.a37",(byte)robot.programid), null, this),
                            new AM2000SerDevice.AM2000ReceiverDevice(client, null, ImmutableMap.<String, Object>of("robot", new Byte((byte)robot.programid)), this)
                    ));
                    queue.setInitProgrammer(new Line200ConfigUpdate(client, "tools/am2000/line200config.a37", ImmutableMap.<String, Object>of("configVersion", new Byte((byte)firmwareManager.getFirmwareConfig((byte)robot.programid))), this));

                }
                break;

            // The l75 groups use the RX2011 receiver with a firmware file and the line75 config
            // tool.
            case 0x50:
            case 0x52:
            case 0x53:
            case 0x54:
            case 0x70:
            case 0x57:
            case 0x5A:
            case 0x5B:
            case 0x5C:
            case 0x5D:
            case 0x5E:
                if(checkSupportedConfigVersion("l75", firmwareManager.getFirmwareConfig((byte)robot.programid))) {
                    queue = new ProgrammerQueue(Arrays.asList(
                            new AM2000Device(client, mainPath, null, this),
                            new AM2000I2C1Device.AM2000DisplayDevice(client, firmwareManager.getFirmwarePath("dis3000.a37",(byte)robot.programid), null, this),
                            new AM2000RX2011Device(client, firmwareManager.getFirmwarePath("rx2011.bin",(byte)robot.programid), null, this)
                    ));
                    queue.setInitProgrammer(new Line200ConfigUpdate(client, "tools/am2000/line75config.a37", ImmutableMap.<String, Object>of("configVersion", new Byte((byte)firmwareManager.getFirmwareConfig((byte)robot.programid))), this));

                }
                break;

            case 0x51:
            case 0x58:
            case 0x5F:
                if(checkSupportedConfigVersion("l75", firmwareManager.getFirmwareConfig((byte)robot.programid))) {
                    queue = new ProgrammerQueue(Arrays.asList(
                            new AM2000Device(client, mainPath, null, this),
                            new AM2000I2C2Device.AM2000MotorsDevice(client, firmwareManager.getFirmwarePath("brushless.hex",(byte)robot.programid), null, this),
                            new AM2000I2C1Device.AM2000DisplayDevice(client, firmwareManager.getFirmwarePath("dis3000.a37",(byte)robot.programid), null, this),
                            new AM2000RX2011Device(client, firmwareManager.getFirmwarePath("rx2011.bin",(byte)robot.programid), null, this)
                    ));
                    queue.setInitProgrammer(new Line200ConfigUpdate(client, "tools/am2000/line75config.a37", ImmutableMap.<String, Object>of("configVersion", new Byte((byte)firmwareManager.getFirmwareConfig((byte)robot.programid))), this));

                }
                break;

            // The l30 groups have no display board: only the main board, optional motors and the
            // receiver.
            case 0x60:
            case 0x63:
                if(checkSupportedConfigVersion("l30", firmwareManager.getFirmwareConfig((byte)robot.programid))) {
                    queue = new ProgrammerQueue(Arrays.asList(
                            new AM2000Device(client, mainPath, null, this),
                            new AM2000RX2011Device(client, firmwareManager.getFirmwarePath("rx2011.bin",(byte)robot.programid), null, this)
                    ));
                    queue.setInitProgrammer(new Line200ConfigUpdate(client, "tools/am2000/line30config.a37", ImmutableMap.<String, Object>of("configVersion", new Byte((byte)firmwareManager.getFirmwareConfig((byte)robot.programid))), this));
                }
                break;

            case 0x61:
                if(checkSupportedConfigVersion("l30", firmwareManager.getFirmwareConfig((byte)robot.programid))) {
                    queue = new ProgrammerQueue(Arrays.asList(
                            new AM2000Device(client, mainPath, null, this),
                            new AM2000I2C2Device.AM2000MotorsDevice(client, firmwareManager.getFirmwarePath("brushless.hex",(byte)robot.programid), null, this),
                            new AM2000RX2011Device(client, firmwareManager.getFirmwarePath("rx2011.bin",(byte)robot.programid), null, this)
                    ));
                    queue.setInitProgrammer(new Line200ConfigUpdate(client, "tools/am2000/line30config.a37", ImmutableMap.<String, Object>of("configVersion", new Byte((byte)firmwareManager.getFirmwareConfig((byte)robot.programid))), this));
                }
                break;

            // These l200 groups add the magnetic encoder board between the display and the
            // receiver.
            case 0x64:
            case 0x65:
            case 0x6B:
            case 0x6C:
                if(checkSupportedConfigVersion("l200", firmwareManager.getFirmwareConfig((byte)robot.programid))) {
                    queue = new ProgrammerQueue(Arrays.asList(
                            new AM2000Device(client, mainPath, null, this),
                            new AM2000I2C1Device.AM2000DisplayDevice(client, firmwareManager.getFirmwarePath("dis3000.a37",(byte)robot.programid), null, this),
                            new AM2000LPC11Device.AM2000EncMagDualDevice(client, firmwareManager.getFirmwarePath("magnetencoder.hex",(byte)robot.programid), null, this),
                            new AM2000RX2011Device(client, firmwareManager.getFirmwarePath("rx2011.bin",(byte)robot.programid), null, this)
                    ));
                    queue.setInitProgrammer(new Line200ConfigUpdate(client, "tools/am2000/line200config.a37", ImmutableMap.<String, Object>of("configVersion", new Byte((byte)firmwareManager.getFirmwareConfig((byte)robot.programid))), this));
                }
                break;

            case 0x66:
            case 0x6E:
            case 0x6F:
                if(checkSupportedConfigVersion("l200", firmwareManager.getFirmwareConfig((byte)robot.programid))) {
                    queue = new ProgrammerQueue(Arrays.asList(
                            new AM2000Device(client, mainPath, null, this),
                            new AM2000I2C2Device.AM2000MotorsDevice(client, firmwareManager.getFirmwarePath("brushless.hex",(byte)robot.programid), null, this),
                            new AM2000I2C1Device.AM2000DisplayDevice(client, firmwareManager.getFirmwarePath("dis3000.a37",(byte)robot.programid), null, this),
                            new AM2000LPC11Device.AM2000EncMagDualDevice(client, firmwareManager.getFirmwarePath("magnetencoder.hex",(byte)robot.programid), null, this),
                            new AM2000RX2011Device(client, firmwareManager.getFirmwarePath("rx2011.bin",(byte)robot.programid), null, this)
                    ));
                    queue.setInitProgrammer(new Line200ConfigUpdate(client, "tools/am2000/line200config.a37", ImmutableMap.<String, Object>of("configVersion", new Byte((byte)firmwareManager.getFirmwareConfig((byte)robot.programid))), this));
                }
                break;




        }

        if (queue != null) {
            // Show steps table with animation
            stepsTable.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The slide starts 700 ms after posting, so the list has its laid-out width.
                    // translationX goes from that width to 0 over 300 ms, slowing down at the end.
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(
                            ObjectAnimator.ofFloat(stepsTable, "translationX", stepsTable.getWidth(), 0f).setDuration(300)
                    );
                    set.setDuration(300).setInterpolator(new DecelerateInterpolator());
                    set.start();
                }
            }, 700);



            // Update table adapter
            final ProgrammerQueue shownQueue = queue;
            // post waits for layout, so getHeight returns the measured list height.
            stepsTable.post(new Runnable() {
                @Override
                public void run() {
                    // The rows share the list height equally, so every step fits without
                    // scrolling. For example, 600 px and 3 steps give rows of 200 px.
                    stepsAdapter.setRowHeight(stepsTable.getHeight() / shownQueue.count());
                    stepsAdapter.updateWithQueue(shownQueue);
                }
            });

            // Status refresh
            setRobotAndRevision((byte)robot.programid, robot.revision);
            setStatus(getResources().getString(R.string.ready), 0xff888888);
        } else {
            setStatus(getResources().getString(R.string.robot_not_supported), 0xffff0000);
        }
    }

    @Override
    public void onBackPressed() {
        // While the queue is working, the back key only shows an alert that the update cannot be
        // stopped.
        if (working) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    new AlertDialog.Builder(ProgrammerActivity.this)
                            .setTitle(getResources().getString(R.string.updating))
                            .setMessage(getResources().getString(R.string.update_cant_stop))
                            .setPositiveButton("Ok", null)
                            .create()
                            .show();
                }
            });
        } else {
            super.onBackPressed();
        }
    }

    public boolean isBackReady() {
        return false;
    }

    /**
     * Stops the queue if one exists. It is called after completion and after a stop.
     */
    private void queueReset() {
        if (queue != null)
            queue.stop();
    }

    /**
     * Clears errors left by a previous run and redraws the steps before starting. If the robot's
     * saved revision already equals or exceeds the available one, the user must confirm with Yes
     * before flashing again; No leaves the queue idle. With no queue, the button does nothing.
     */
    protected void update() {
        if (queue != null)
            queue.resetStepErrors();

        refreshStepsTable();

        if (queue != null) {
            if (robot.revision >= firmwareManager.getFirmwareRevision((byte)robot.programid)) {
                new AlertDialog.Builder(this)
                        .setTitle(getResources().getString(R.string.update_not_required))
                        .setMessage(getResources().getString(R.string.already_updated))
                        .setPositiveButton("Yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                start();
                            }
                        })
                        .setNegativeButton("No", null)
                        .show();
            } else {
                start();
            }
        }
    }

    /**
     * The delegate is set before start so that the first step callback reaches this activity.
     * erased is cleared for the new run.
     */
    private void start() {
        queue.setDelegate(this);
        queue.start();
        erased = false;
    }

    /**
     * Posted to the UI thread, so it can be called from the queue callbacks as well as from
     * update.
     */
    protected void refreshStepsTable() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                stepsAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The dialog's OK button closes the screen.
     */
    private void showUpdateCompleted() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(ProgrammerActivity.this)
                        .setTitle(R.string.update_completed)
                        .setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                finish();
                            }
                        })
                        .show();
            }
        });
    }

    // Click
    // --------------------------------------------------------------------------------------------

    @Override
    public void onClick(View view) {
        // Clicks are ignored while the button is disabled, which setWorking does for the length of
        // a run.
        if (view.getId() == R.id.ac_update_button) {
            if(updateButton.isEnabled()) {
                update();
            }
        }
    }

    // Queue delegate
    // --------------------------------------------------------------------------------------------

    @Override
    public void programmerQueuePartialProgress(float progress) {
        // The fraction reported by the queue is applied directly to the progress view.
        this.progress.setProgress(progress);
    }


    @Override
    public void programmerQueueStepStart(int index) {
        // Each step colors the bar with its row color and starts it indeterminate, because no
        // fraction is known until writing begins.
        progress.setColor(stepsAdapter.getStepColor(index));
        progress.setUndefined(true);
        setWorking(true);
        setStatus(getResources().getString(R.string.updating), 0xff888888);
    }

    @Override
    public void programmerQueueStepWriting() {
        // Writing switches the bar to determinate, starting from 0, and marks the target as erased
        // for sendReport.
        progress.setUndefined(false);
        progress.setProgress(0.0f);
        erased = true;
     }

    @Override
    public void programmerQueueStepDone(int index) {
        refreshStepsTable();
    }

    @Override
    public void programmerQueueStepComponentNotFound(int index) {
        // A missing component shows a blue status made of the step label plus " ignored".
        setStatus(queue.objectAtIndex(index).getLabel() + " ignored", 0xff0000ff);
    }

    @Override
    public void programmerQueueStepFail(int index, String reason) {
        // The reason is shown in red and the rows are redrawn. programmerQueueCompleted decides
        // the overall result from queue.hasStepErrors.
        setStatus(reason, 0xffff0000);
        refreshStepsTable();
    }

    @Override
    public void programmerQueueCompleted() {
        // Starts the background readback and does not wait for it, so the status and dialog below
        // appear while the robot is still being polled.
        runProgramAndUpdateInformation();
        setWorking(false);
        if (!queue.hasStepErrors()) {
            setStatus(getResources().getString(R.string.update_completed), getResources().getColor(R.color.ac_main_color));
            showUpdateCompleted();
        } else {
            setStatus(getResources().getString(R.string.update_fail), 0xffff0000);
        }
        queueReset();
        progress.reset();
    }

    @Override
    public void programmerQueueStopped() {
        // A stopped queue returns to idle without any completion status or dialog.
        setWorking(false);
        queueReset();
    }

    // Report
    // --------------------------------------------------------------------------------------------

    private void sendReport() {
    }

    /**
     * Builds a report Bundle. With errorNumber -1 the data is every failed step label as
     * comma-separated text with a trailing comma, such as "A,B,". Any other number names that one
     * component and adds the progress line. The message carries the from and to revisions, the
     * last status and the Debug output.
     */
    private void sendReport(int errorNumber) {
        // Version
        Bundle params = new Bundle();
        // Falls back to "unknown" when the package lookup throws.
        String appVersion = "unknown";
        try {
            appVersion = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Message
        StringBuilder bodyData = new StringBuilder();
        bodyData.append(String.format("From: r%s\n", revisionString));
        bodyData.append(String.format("To: r%d\n", firmwareManager.getFirmwareRevision((byte)robot.programid)));
        bodyData.append(String.format("%s\n", statusString));

        params.putString("uid", ((TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId());
        params.putString("client", getResources().getString(R.string.database).toLowerCase());
        params.putString("type", "1");
        params.putString("version", appVersion);

        if (errorNumber == -1) {
            String errors = "";
            for (String label : queue.getErrorsLabel()) {
                errors += label + ",";
            }
            params.putString("string0", "errors_csv");
            params.putString("data0", errors);
        } else {
            // "%%" prints a literal percent sign. A progress of 0.426 rounds to 43, giving "%: 43
            // (erased)" once a writing phase has begun.
            bodyData.append(String.format("%%: %d %s\n", Math.round(progress.getProgress() * 100), erased ? "(erased)" : ""));
            params.putString("string0", "component");
            params.putString("data0", queue.getLabelForError(errorNumber));
        }

        bodyData.append(String.format("%s\n", Debug.getString()));
        params.putString("message", bodyData.toString());
        params.putString("string1", "robot");
        params.putString("data1", PacketManager.getInstance(this).getRobotModel((byte)robot.programid));
        params.putString("string2", "program_id");
        // The program id is written as two uppercase hex digits, so 0x61 becomes "0x61".
        params.putString("data2", String.format("0x%02X", robot.programid));
    }
}
