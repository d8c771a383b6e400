package it.valsavik.ambrogiocore;

import android.widget.ListView;

import it.valsavik.ambrogiocore.application.controller.MainActivity;
import it.valsavik.ambrogiocore.application.controller.SplashActivity;
import it.valsavik.ambrogiocore.application.model.Robot;
import it.valsavik.ambrogiocore.application.utility.LegacyRobotManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(AmbrogiocoreTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
@org.robolectric.annotation.Config(shadows = ShadowDexFile.class)
public class StartTest {

    /** Starts the splash and waits until it opens the home. */
    private static void splash() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).setup();
        long end = System.currentTimeMillis() + 20000;
        while (shadowOf(splash.get()).getNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(android.os.Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void theFirstStartMovesTheRobotsOfTheOldDatabase() throws Exception {
        LegacyRobotManager old = LegacyRobotManager.getInstance(RuntimeEnvironment.getApplication());
        old.insertRobot("00:11:22:33:44:55", (byte) 0x01, 12);
        old.close();
        splash();
        List<Robot> moved = Robot.find(Robot.class, "address = ?", "00:11:22:33:44:55");
        assertEquals(1, moved.size());
        assertEquals(12, moved.get(0).revision);
        assertFalse(RuntimeEnvironment.getApplication().getDatabasePath(LegacyRobotManager.DATABASE_NAME).exists());
    }

    @Test
    public void splashOpensTheHomeWithTheBundledMenuAndNews() throws Exception {
        splash();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView drawer = (ListView) main.findViewById(R.id.drawer_list);
        assertNotNull(drawer.getAdapter());
        // two sections (general, help) and their five rows, from assets/init/menu.json
        assertEquals(7, drawer.getAdapter().getCount());
        ListView news = (ListView) main.findViewById(R.id.ac_news_list).findViewById(R.id.ac_list_view);
        assertEquals(1, news.getAdapter().getCount());
    }
}
