package it.valsavik.ambrogiocore;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import it.valsavik.ambrogiocore.application.controller.DriveActivity;
import it.valsavik.ambrogiocore.application.controller.RobotActivity;
import it.valsavik.ambrogiocore.application.controller.SetupActivity;
import it.valsavik.ambrogiocore.application.model.Robot;
import it.valsavik.ambrogiocore.library.communication.bluetooth.BluetoothSPP;
import it.valsavik.ambrogiocore.library.robot.setup.MenuManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;

import java.time.Duration;
import java.util.concurrent.Callable;

import standin.robot.LegacyRobot;
import standin.robot.ShadowRobotDevice;
import standin.robot.StandInRobots;

import static org.junit.Assert.assertEquals;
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
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        }
        assertTrue(condition.call());
    }

    @Test
    public void connectingToAPickedRobotReadsItsModelAndRevision() throws Exception {
        StandInRobots.put(ADDRESS, new LegacyRobot((byte) 0xC8, 12));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RobotActivity.class)
                .putExtra("type", RobotActivity.BLUETOOTH_CONNECTION_TYPE).putExtra("address", ADDRESS);
        final RobotActivity activity = Robolectric.buildActivity(RobotActivity.class, intent).setup().get();
        final TextView revision = (TextView) activity.findViewById(R.id.ac_robot_revision);
        waitFor(() -> "r12".contentEquals(revision.getText()));
        Robot saved = Robot.find(Robot.class, "address = ?", ADDRESS).get(0);
        assertEquals((byte) 0xC8, (byte) saved.programid);
    }

    @Test
    public void drivingSendsTheKeysToTheRobot() throws Exception {
        final LegacyRobot robot = new LegacyRobot((byte) 0xC8, 12);
        StandInRobots.put(ADDRESS, robot);
        final BluetoothSPP client = connect();
        Robot paired = new Robot("Garden", ADDRESS, 0xC8, 12);
        DriveActivity.startActivityForResult(Robolectric.buildActivity(android.app.Activity.class).setup().get(), client, paired);
        DriveActivity drive = Robolectric.buildActivity(DriveActivity.class).setup().get();
        drive.findViewById(R.id.ac_joystick_pause_button).performClick();
        waitFor(() -> robot.keysPressed.contains((byte) 80));
        assertEquals(1, robot.pairedPhones.size());
        drive.finish();
        client.disconnect();
    }

    @Test
    public void theSetupMenuShowsAndChangesTheRobotsValue() throws Exception {
        final LegacyRobot robot = new LegacyRobot((byte) 0xC8, 12);
        StandInRobots.put(ADDRESS, robot);
        BluetoothSPP client = connect();
        SetupActivity.startActivityForResult(Robolectric.buildActivity(android.app.Activity.class).setup().get(), client,
                new Robot("Garden", ADDRESS, 0xC8, 12));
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

    private static BluetoothSPP connect() throws Exception {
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
