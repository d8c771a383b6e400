/*
 * Stand-in for the robots within Bluetooth range (devices): each Bluetooth address may have a robot
 * whose link starts when the app opens an RFCOMM socket to that address. The host (Robolectric) hands
 * the socket's streams over through connect().
 */
package standin.robot;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public final class StandInRobots {
    private static final Map<String, RobotLink.Responder> ROBOTS = new ConcurrentHashMap<String, RobotLink.Responder>();

    private StandInRobots() {
    }

    public static void put(String address, RobotLink.Responder robot) {
        ROBOTS.put(address, robot);
    }

    /** The addresses of the robots within range, as a Bluetooth discovery finds them. */
    public static Set<String> addresses() {
        return ROBOTS.keySet();
    }

    public static void clear() {
        ROBOTS.clear();
    }

    /**
     * A socket to address was opened: its robot, if any, serves the streams. False when no robot has
     * that address (connecting the socket then fails).
     */
    public static boolean connect(String address, InputStream fromApp, OutputStream toApp) {
        RobotLink.Responder robot = ROBOTS.get(address);
        if (robot == null) {
            return false;
        }
        RobotLink link = new RobotLink(fromApp, toApp, robot);
        robot.attached(link);
        link.start();
        return true;
    }
}
