/*
 * Looks up a robot's configuration in a "robots" JSON object keyed by two-digit uppercase hex
 * program id.
 */
package it.valsavik.ambrogiocore.application.model;

import org.json.JSONObject;

public class RobotsResource {
    private final JSONObject data;
    private JSONObject robots;
    private static final String TAG = "ROBOTSRES";

    public RobotsResource(JSONObject dataSrc) {
        data = dataSrc;
        try {
            robots = data.optJSONObject("robots");
            if (robots == null)
                robots = new JSONObject();
        } catch (NullPointerException e) {
            robots = new JSONObject();
        }
    }

    public RobotResource getRobotByProgramID(byte programid) {
        //setta il segno a zero perchè l'int è signed
        int portable = programid & 0xFF;
        // programid -1 becomes 255 and key "FF"; 10 becomes "0A". An unknown id yields an empty
        // config, which needsAuthentication treats as requiring it.
        JSONObject robot = robots.optJSONObject(String.format("%02X", portable + 0));
        if (robot == null)
            robot = new JSONObject();
        return new RobotResource(robot);
    }
}
