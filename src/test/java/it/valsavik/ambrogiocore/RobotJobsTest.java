package it.valsavik.ambrogiocore;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.google.common.collect.ImmutableMap;

import it.valsavik.ambrogiocore.application.controller.DriveActivity;
import it.valsavik.ambrogiocore.application.controller.ManualActivity;
import it.valsavik.ambrogiocore.application.controller.ProgrammerActivity;
import it.valsavik.ambrogiocore.application.controller.RobotActivity;
import it.valsavik.ambrogiocore.application.controller.SetupActivity;
import it.valsavik.ambrogiocore.application.controller.fragment.ManualSearchFragment;
import it.valsavik.ambrogiocore.application.controller.routine.CommunicationBoxRoutine;
import it.valsavik.ambrogiocore.application.controller.routine.Routine;
import it.valsavik.ambrogiocore.application.controller.update.UpdateController;
import it.valsavik.ambrogiocore.application.model.Manual;
import it.valsavik.ambrogiocore.application.model.Robot;
import it.valsavik.ambrogiocore.application.model.RobotMenuItem;
import it.valsavik.ambrogiocore.application.view.RobotMenuList;
import it.valsavik.ambrogiocore.library.communication.Client;
import it.valsavik.ambrogiocore.library.communication.bluetooth.BluetoothSPP;
import it.valsavik.ambrogiocore.library.communication.protocol.Command;
import it.valsavik.ambrogiocore.library.communication.protocol.protocols.Boot;
import it.valsavik.ambrogiocore.library.robot.commons.FirmwareManager;
import it.valsavik.ambrogiocore.library.robot.programmer.Programmer;
import it.valsavik.ambrogiocore.library.robot.programmer.SRecordImage;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.AM2000Device;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.AM2000I2C1Device;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.AM2000I2C2Device;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.AM2000LPC11Device;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.AM2000RX2011Device;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.M32CUserModeCanAccelDevice;
import it.valsavik.ambrogiocore.library.robot.programmer.devices.M32CUserModeCanAccelRX3011Device;
import it.valsavik.ambrogiocore.library.robot.setup.MenuManager;
import it.valsavik.ambrogiocore.library.utility.Utils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.io.File;
import java.lang.reflect.Proxy;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import standin.robot.LegacyRobot;
import standin.robot.ShadowRobotDevice;
import standin.robot.StandInRobots;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AmbrogiocoreTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(shadows = {ShadowDexFile.class, ShadowRobotDevice.class})
public class RobotJobsTest {
    private static final String ADDRESS = "00:11:22:33:44:55";

    @After
    public void forgetRobots() {
        StandInRobots.clear();
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 30000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    @Test
    public void connectingToAPickedRobotReadsItsModelAndRevision() throws Exception {
        RobotActivity page = openRobot(new LegacyRobot((byte) 0x01, 12));
        Robot saved = Robot.find(Robot.class, "address = ?", ADDRESS).get(0);
        assertEquals((byte) 0x01, (byte) saved.programid);
        // its actions, each once: the page adds reading its manual itself (it has one)
        List<RobotMenuItem> menu = ((RobotMenuList) page.findViewById(R.id.ac_menu_list)).menuItems;
        assertEquals(Arrays.asList("drive", "setup", "update", "read"), menu.stream().map(RobotMenuItem::getAction).collect(Collectors.toList()));
    }

    @Test
    public void theFirmwareUpdateProgramsTheRobotWhichReportsTheNewRevision() throws Exception {
        updateFromServer();
        LegacyRobot robot = new LegacyRobot((byte) 0x01, 12);
        RobotActivity page = openRobot(robot);
        RobotMenuList menu = (RobotMenuList) page.findViewById(R.id.ac_menu_list);
        int update = 0;
        while (!"update".equals(menu.menuItems.get(update).getAction())) {
            update++;
        }
        menu.getList().performItemClick(null, update, 0);
        ProgrammerActivity programmer = Robolectric.buildActivity(ProgrammerActivity.class,
                shadowOf(page).getNextStartedActivityForResult().intent).setup().get();
        programmer.findViewById(R.id.ac_update_button).performClick();
        final TextView revision = (TextView) programmer.findViewById(R.id.ac_revision_text);
        waitFor(() -> "r13".contentEquals(revision.getText()));
        assertEquals(0x0100000D, robot.main.version());
        assertEquals(Byte.valueOf((byte) 2), robot.display.flash.get(LegacyRobot.APPLICATION + 3));
        assertEquals(13, Robot.find(Robot.class, "address = ?", ADDRESS).get(0).revision);
    }

    @Test
    public void drivingSendsTheKeysToTheRobot() throws Exception {
        final LegacyRobot robot = new LegacyRobot((byte) 0x01, 12);
        final BluetoothSPP client = connect(robot);
        Robot paired = new Robot("Garden", ADDRESS, 0x01, 12);
        DriveActivity.startActivityForResult(Robolectric.buildActivity(android.app.Activity.class).setup().get(), client, paired);
        DriveActivity drive = Robolectric.buildActivity(DriveActivity.class).setup().get();
        drive.findViewById(R.id.ac_joystick_pause_button).performClick();
        waitFor(() -> robot.keysPressed.contains((byte) 80));
        assertEquals(1, robot.pairedPhones.size());
        drive.finish();
        client.disconnect();
    }

    @Test
    public void theKeysStopOnceTheStickIsLetGo() throws Exception {
        final LegacyRobot robot = new LegacyRobot((byte) 0x01, 12);
        final BluetoothSPP client = connect(robot);
        DriveActivity.startActivityForResult(Robolectric.buildActivity(android.app.Activity.class).setup().get(), client,
                new Robot("Garden", ADDRESS, 0x01, 12));
        DriveActivity drive = Robolectric.buildActivity(DriveActivity.class).setup().get();
        View stick = drive.findViewById(R.id.ac_joystick_stick);
        stick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, stick.getWidth(), 10, 0));
        waitFor(() -> robot.keysPressed.contains((byte) 82));
        // the system takes the gesture away (a call, a dialog): the stick is let go
        stick.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, stick.getWidth(), 10, 0));
        Thread.sleep(500);
        int sent = robot.keysPressed.size();
        Thread.sleep(1000);
        assertEquals(sent, robot.keysPressed.size());
        drive.finish();
        client.disconnect();
    }

    @Test
    public void theSetupMenuShowsAndChangesTheRobotsValue() throws Exception {
        final LegacyRobot robot = new LegacyRobot((byte) 0x01, 12);
        BluetoothSPP client = connect(robot);
        SetupActivity.startActivityForResult(Robolectric.buildActivity(android.app.Activity.class).setup().get(), client,
                new Robot("Garden", ADDRESS, 0x01, 12));
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().get();
        final View root = setup.getWindow().getDecorView();
        waitFor(() -> find(root, SeekBar.class) != null);
        SeekBar slider = find(root, SeekBar.class);
        TextView shown = find((View) slider.getParent().getParent(), TextView.class);
        assertEquals("40 mm", shown.getText().toString());
        SeekBar.OnSeekBarChangeListener listener = shadowOf(slider).getOnSeekBarChangeListener();
        listener.onProgressChanged(slider, 600, true);
        listener.onStopTrackingTouch(slider);
        assertEquals(50, robot.option(1).value);
        assertEquals((short) 50, MenuManager.menuGetField((byte) 1, null).getShort("value"));
        client.disconnect();
    }

    @Test
    public void theSetupScreenKeepsItsRobotWhenTheScreenTurns() throws Exception {
        BluetoothSPP client = connect(new LegacyRobot((byte) 0x01, 12));
        SetupActivity.startActivityForResult(Robolectric.buildActivity(android.app.Activity.class).setup().get(), client,
                new Robot("Garden", ADDRESS, 0x01, 12));
        // turned as soon as it opens: the recreated screen has the client and robot again
        SetupActivity setup = Robolectric.buildActivity(SetupActivity.class).setup().recreate().get();
        assertFalse(setup.isFinishing());
        client.disconnect();
    }

    @Test
    public void theCommunicationBoxKeepsPollingItsStatusWhenItsRoutineStartsAgain() throws Exception {
        BluetoothSPP client = connect(new LegacyRobot((byte) 0xCD, 12));
        final List<Object> statuses = new CopyOnWriteArrayList<>();
        Routine routine = new CommunicationBoxRoutine(Robolectric.buildActivity(android.app.Activity.class).setup().get(),
                client, new Robot("Box", ADDRESS, 0xCD, 12), (source, action, status) -> statuses.add(status));
        routine.start();
        waitFor(() -> !statuses.isEmpty());
        routine.start();
        statuses.clear();
        waitFor(() -> !statuses.isEmpty());
        routine.stop();
        client.disconnect();
    }

    @Test
    public void programmingWritesAnImageIntoTheRobotsFlash() throws Exception {
        final LegacyRobot robot = new LegacyRobot((byte) 0x01, 12);
        BluetoothSPP client = connect(robot);
        client.setService((byte) 0x80);
        File file = File.createTempFile("main", ".a37");
        Files.write(file.toPath(), "S1130400101112131415161718191A1B1C1D1E1F70\nS9030400F8\n".getBytes(StandardCharsets.US_ASCII));
        Programmer programmer = new Programmer(client, RuntimeEnvironment.getApplication());
        assertTrue(programmer.eraseFlash(Arrays.asList(1)));
        assertTrue(programmer.writeProgramH8(new SRecordImage(file.getPath(), RuntimeEnvironment.getApplication())));
        List<Byte> read = programmer.readFlash(0x400, 17);
        assertEquals(Arrays.<Byte>asList((byte) 0x10, (byte) 0x11, (byte) 0x12, (byte) 0x13, (byte) 0x14, (byte) 0x15, (byte) 0x16,
                (byte) 0x17, (byte) 0x18, (byte) 0x19, (byte) 0x1A, (byte) 0x1B, (byte) 0x1C, (byte) 0x1D, (byte) 0x1E, (byte) 0x1F,
                (byte) 0xFF), read.subList(0, 17));
        client.disconnect();
    }

    @Test
    public void theAccelerometersReceiverGetsTheApplicationInAcknowledgedPackets() throws Exception {
        File file = File.createTempFile("rx2011", ".bin");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        final List<List<Byte>> packets = new ArrayList<List<Byte>>();
        // the receiver behind the serial bridge: a packet (00 00 03 01, length, address, data, checksum) is answered
        // 00 00 00 03 00 02, 1 for the closing packet (length 1) else 0, the address and its checksum + 1
        Client receiver = new ConnectedClient() {
            private byte[] ack = new byte[0];

            @Override
            public Map<String, Object> command(Command command, Map<String, Object> args, int retry) {
                List<Byte> sent = Utils.arrayToList(((ByteBuffer) args.get("bytes")).array());
                if (!sent.isEmpty()) {
                    packets.add(sent);
                    byte closing = (byte) (sent.get(4) == 1 ? 1 : 0);
                    ack = new byte[]{0, 0, 0, 3, 0, 2, closing, sent.get(5), (byte) -(2 + closing + sent.get(5))};
                }
                return ImmutableMap.<String, Object>of("null", (byte) 0, "bytes", ByteBuffer.wrap(ack));
            }
        };
        assertTrue(new M32CUserModeCanAccelRX3011Device(receiver, file.getPath(), null, RuntimeEnvironment.getApplication()).program());
        assertEquals(Arrays.<Byte>asList((byte) 0, (byte) 0, (byte) 3, (byte) 1, (byte) 4, (byte) 0, (byte) 1, (byte) 2, (byte) 3,
                (byte) 0xF5), packets.get(0));
        assertEquals(Arrays.<Byte>asList((byte) 0, (byte) 0, (byte) 3, (byte) 1, (byte) 1, (byte) 2, (byte) 0xFC), packets.get(1));
    }

    @Test
    public void aModuleProgramRejectedPartwayIsReportedAsAnUploadError() throws Exception {
        final LegacyRobot robot = new LegacyRobot((byte) 0x01, 12);
        BluetoothSPP client = connect(robot);
        // old data past the blocks the update erases, where the program goes
        robot.display.flash.put(0x2000, (byte) 0x55);
        File kernel = File.createTempFile("kernel", ".hex");
        Files.write(kernel.toPath(), ":040000009700000065\n:00000001FF\n".getBytes(StandardCharsets.US_ASCII));
        File program = File.createTempFile("module", ".hex");
        Files.write(program.toPath(), ":02200000AABB79\n:00000001FF\n".getBytes(StandardCharsets.US_ASCII));
        final List<String> told = Collections.synchronizedList(new ArrayList<String>());
        AM2000LPC11Device device = new AM2000LPC11Device(client, program.getPath(), null, RuntimeEnvironment.getApplication());
        device.setDelegate((Programmer.ProgrammerDelegate) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{Programmer.ProgrammerDelegate.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("programmerProgress")) {
                        told.add(method.getName());
                    }
                    return null;
                }));
        device._update(ImmutableMap.<String, Object>of("deviceCodes", Arrays.asList((byte) 0x80), "kernelPath", kernel.getPath()));
        assertEquals(Arrays.asList("programmerWriting", "programmerUploadError"), told);
        client.disconnect();
    }

    @Test
    public void aModuleTheBridgeNeverSelectsIsReportedAsAnUploadError() throws Exception {
        BluetoothSPP client = connect(new LegacyRobot((byte) 0x01, 12));
        // no module answers to code 0x50 behind the I2C bridge, while the main board keeps answering polls
        AM2000I2C1Device device = new AM2000I2C1Device(client, null, null, RuntimeEnvironment.getApplication());
        final List<String> told = told(device);
        device.update(ImmutableMap.<String, Object>of("deviceCodes", Arrays.asList((byte) 0x50)));
        waitFor(() -> !told.isEmpty());
        assertEquals(Arrays.asList("programmerUploadError"), told);
        client.disconnect();
    }

    @Test
    public void anAccelerometersReceiverThatNeverAcknowledgesFailsTheProgram() throws Exception {
        File file = File.createTempFile("rx2011", ".bin");
        Files.write(file.toPath(), new byte[]{1, 2, 3});
        // the receiver answers each packet with zeros, never with its acknowledgement
        final M32CUserModeCanAccelRX3011Device device = new M32CUserModeCanAccelRX3011Device(boards(0), file.getPath(), null,
                RuntimeEnvironment.getApplication());
        assertFalse(CompletableFuture.supplyAsync(device::program).get(30, TimeUnit.SECONDS));
    }

    @Test
    public void theReceiverBehindTheBridgeTakesItsSerialMode() {
        assertTrue(new AM2000RX2011Device(boards(0), null, null, RuntimeEnvironment.getApplication()).setMode());
    }

    @Test
    public void theMotorsBehindABridgeAlreadyRunningItsKernelAreProgrammed() throws Exception {
        File program = File.createTempFile("brushless", ".hex");
        Files.write(program.toPath(), ":02200000AABB79\n:00000001FF\n".getBytes(StandardCharsets.US_ASCII));
        // the main board runs the I2C-2 bridge kernel (0x83, bridge 2) already
        Programmer device = new AM2000I2C2Device.AM2000MotorsDevice(boards(0x83020000), program.getPath(), null,
                RuntimeEnvironment.getApplication());
        final List<String> told = told(device);
        device.update(null);
        waitFor(() -> told.contains("programmerUploadCompleted"));
        assertEquals(Arrays.asList("programmerWriting", "programmerUploadCompleted"), told);
    }

    @Test
    public void aMotorThatFailsToResetStopsTheMotorsUpdate() throws Exception {
        // no board takes a reset
        Programmer device = new AM2000I2C2Device.AM2000MotorsDevice(boards(0x83020000, Boot.Reset.class), null, null,
                RuntimeEnvironment.getApplication());
        final List<String> told = told(device);
        device.update(null);
        waitFor(() -> !told.isEmpty());
        Thread.sleep(1000);
        assertEquals(Arrays.asList("programmerUploadError"), told);
    }

    @Test
    public void aMainBoardWhoseFlashFailsToEraseIsNotWritten() throws Exception {
        BluetoothSPP client = connect(erasingNothing());
        File program = File.createTempFile("main", ".a37");
        Files.write(program.toPath(), "S10708000100000DE2\nS9030800F4\n".getBytes(StandardCharsets.US_ASCII));
        AM2000Device device = new AM2000Device(client, program.getPath(), null, RuntimeEnvironment.getApplication());
        List<String> told = told(device);
        device._update(null);
        assertEquals(Arrays.asList("programmerEraseError"), told);
        client.disconnect();
    }

    @Test
    public void anAccelerometersFlashThatFailsToEraseIsNotReportedErased() throws Exception {
        BluetoothSPP client = connect(erasingNothing());
        assertFalse(new M32CUserModeCanAccelDevice(client, null, null, RuntimeEnvironment.getApplication()).eraseFlash(Arrays.asList(1)));
        client.disconnect();
    }

    @Test
    public void anImageHoldsTheLastValueOfEachByteInBlocksInAddressOrder() throws Exception {
        File file = File.createTempFile("main", ".a37");
        // a record inside the next one, which another record then changes in its second half
        Files.write(file.toPath(), ("S1070404AABBCCDDE2\nS1130400101112131415161718191A1B1C1D1E1F70\nS105040AEEFFFF\n"
                + "S9030400F8\n").getBytes(StandardCharsets.US_ASCII));
        SRecordImage image = new SRecordImage(file.getPath(), RuntimeEnvironment.getApplication());
        assertEquals(Arrays.<Byte>asList((byte) 0x10, (byte) 0x11, (byte) 0x12, (byte) 0x13, (byte) 0x14, (byte) 0x15, (byte) 0x16,
                (byte) 0x17, (byte) 0x18, (byte) 0x19, (byte) 0xEE, (byte) 0xFF, (byte) 0x1C, (byte) 0x1D, (byte) 0x1E, (byte) 0x1F,
                (byte) 0xFF), image.getBytes(17, 0x400));
        // records in descending order: the programmer writes from the first block to the last
        Files.write(file.toPath(), "S1070480AABBCCDD66\nS107040010111213AE\n".getBytes(StandardCharsets.US_ASCII));
        image = new SRecordImage(file.getPath(), RuntimeEnvironment.getApplication());
        assertEquals(0x400, image.listAt(0).getAddress());
        assertEquals(0x480, image.listLast().getAddress());
    }

    @Test
    public void anUpdateWhosePackageIsMissingKeepsTheInstalledFirmware() throws Exception {
        updateFromServer();
        FirmwareManager firmwares = FirmwareManager.getInstance(RuntimeEnvironment.getApplication());
        String main = firmwares.getMainFirmwarePathByRobotId((byte) 0x01);
        assertFalse(firmwares.updateFirmwaresForRobot((byte) 0x01, main + ".zip", 14));
        assertEquals(13, firmwares.getFirmwareRevision((byte) 0x01));
        assertEquals(main, firmwares.getMainFirmwarePathByRobotId((byte) 0x01));
        // a robot with no package installed has no main firmware
        assertNull(firmwares.getMainFirmwarePathByRobotId((byte) 0x02));
    }

    @Test
    public void theRobotsManualsAreListedFromTheUpdateServer() throws Exception {
        updateFromServer();
        assertEquals(13, FirmwareManager.getInstance(RuntimeEnvironment.getApplication()).getFirmwareRevision((byte) 0x01));
        ManualActivity.startActivityForResult(Robolectric.buildActivity(android.app.Activity.class).setup().get(),
                new Robot("Garden", ADDRESS, 0x01, 12));
        ManualActivity activity = Robolectric.buildActivity(ManualActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = (ListView) activity.getActiveFragment().getView().findViewById(R.id.ac_list_view);
        assertEquals(3, list.getAdapter().getCount());
        assertEquals("de", ((Manual) list.getAdapter().getItem(2)).lang);
    }

    @Test
    public void theManualsOpenedWithoutARobotOfferTheModelsAfterARobotsManualWasRead() throws Exception {
        updateFromServer();
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        ManualActivity.startActivityForResult(home, new Robot("Garden", ADDRESS, 0x01, 12));
        // the robot's manuals: left for a PDF viewer and back, then closed
        Robolectric.buildActivity(ManualActivity.class, shadowOf(home).getNextStartedActivityForResult().intent).setup()
                .pause().stop().saveInstanceState(new Bundle()).restart().start().resume().pause().stop().destroy();
        ManualActivity.startActivityForResult(home);
        ManualActivity manuals = Robolectric.buildActivity(ManualActivity.class,
                shadowOf(home).getNextStartedActivityForResult().intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(manuals.getActiveFragment() instanceof ManualSearchFragment);
    }

    /** The delegate calls the device makes, by name, progress left out. */
    private static List<String> told(Programmer device) {
        final List<String> told = Collections.synchronizedList(new ArrayList<String>());
        device.setDelegate((Programmer.ProgrammerDelegate) Proxy.newProxyInstance(RobotJobsTest.class.getClassLoader(),
                new Class<?>[]{Programmer.ProgrammerDelegate.class}, (proxy, method, args) -> {
                    if (!method.getName().equals("programmerProgress")) {
                        told.add(method.getName());
                    }
                    return null;
                }));
        return told;
    }

    /** A client that stays connected; its commands are the test's. */
    private abstract static class ConnectedClient extends Client {
        public void connect(String address) { }
        public void disconnect() { }
        public boolean isConnected() { return true; }
        public String getConnectedDeviceName() { return null; }
        public String getConnectedDeviceAddress() { return null; }
        public ByteBuffer getUUID() { return null; }
        public void send(byte[] data) { }
    }

    /** Boards that take every command, answering version as their version, but for the commands refused. */
    private static Client boards(final int version, final Class<?>... refused) {
        return new ConnectedClient() {
            @Override
            public Map<String, Object> command(Command command, Map<String, Object> args, int retry) {
                Map<String, Object> reply = new HashMap<String, Object>();
                if (command.reply != null) {
                    reply.putAll(command.reply);
                }
                byte ok = (byte) (Arrays.asList(refused).contains(command.getClass()) ? 0 : 1);
                reply.put("null", (byte) 0);
                reply.put("ok", ok);
                reply.put("result", ok);
                reply.put("id", version);
                return reply;
            }
        };
    }

    /** A robot of the older line whose flash erases nothing: each erase answers 0. */
    private static LegacyRobot erasingNothing() {
        return new LegacyRobot((byte) 0x01, 12) {
            @Override
            public synchronized byte[] answer(byte service, byte[] payload) {
                return payload.length > 0 && payload[0] == new Boot.Erase().code ? new byte[]{0} : super.answer(service, payload);
            }
        };
    }

    /** Runs the app's update from the update server to its end. */
    private static void updateFromServer() throws Exception {
        final CountDownLatch updated = new CountDownLatch(1);
        assertTrue(UpdateController.getInstance(RuntimeEnvironment.getApplication())
                .setOnUpdateCompletedListerer(updated::countDown).startUpdate(null));
        assertTrue(updated.await(20, TimeUnit.SECONDS));
    }

    /** The robot page, connected to the robot put at ADDRESS, once it shows the robot's revision. */
    private static RobotActivity openRobot(LegacyRobot robot) throws Exception {
        StandInRobots.put(ADDRESS, robot);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RobotActivity.class)
                .putExtra("type", RobotActivity.BLUETOOTH_CONNECTION_TYPE).putExtra("address", ADDRESS);
        RobotActivity activity = Robolectric.buildActivity(RobotActivity.class, intent).setup().get();
        final TextView revision = (TextView) activity.findViewById(R.id.ac_robot_revision);
        waitFor(() -> ("r" + (robot.main.version() & 0xFFFF)).contentEquals(revision.getText()));
        return activity;
    }

    /** A robot at ADDRESS and the app's Bluetooth client connected to it. */
    private static BluetoothSPP connect(LegacyRobot robot) throws Exception {
        StandInRobots.put(ADDRESS, robot);
        final BluetoothSPP client = new BluetoothSPP(RuntimeEnvironment.getApplication());
        client.setupService();
        client.connect(ADDRESS);
        waitFor(client::isConnected);
        return client;
    }

    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
