/*
 * Wraps one robot's JSON configuration, listing its actions and whether it requires
 * authentication.
 */
package it.valsavik.ambrogiocore.application.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class RobotResource {

    private final JSONObject data;

    public RobotResource(JSONObject dataSrc) {
        data = dataSrc;
    }

    public List<RobotMenuItem> getActions() {
        List<RobotMenuItem> out = new ArrayList<>();
        // A missing "actions" array gives an empty list; null entries become the "error" action.
        JSONArray actions = data.optJSONArray("actions");
        if (actions != null) {
            for (int i = 0; i < actions.length(); i++) {
                out.add(new RobotMenuItem(actions.optString(i, "error")));
            }
        }
        return out;
    }

    public boolean isUpdateFunctionAvailable() {

        for (RobotMenuItem action : getActions()) {
            // Case-insensitive here, unlike the exact match RobotMenuItem uses for resources.
            if (RobotMenuItem.ACTION_UPDATE.equalsIgnoreCase(action.getAction()))
                return true;
        }
        return false;
    }

    public boolean needsAuthentication() {
        // Authentication is required by default, both for a null source and when the flag is
        // absent.
        if (data == null)
            return true;
        return data.optBoolean("needsAuthentication", true);
    }
}
