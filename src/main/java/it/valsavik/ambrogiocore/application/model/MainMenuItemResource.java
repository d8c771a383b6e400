/*
 * Wraps one menu item's JSON object and exposes its title, falling back to "error" when absent.
 */
package it.valsavik.ambrogiocore.application.model;

import org.json.JSONObject;

public class MainMenuItemResource {

    private final JSONObject data;

    public MainMenuItemResource(JSONObject dataSrc) {
        data = dataSrc;
    }


    public String getTitle() {
        return data.optString("title", "error");
    }
}
