/*
 * Read-only view over one news entry's JSON, returning each field as a string or "error" when the
 * field is absent.
 */
package it.valsavik.ambrogiocore.application.model;

import org.json.JSONObject;

public class NewsItemResource {

    private final JSONObject data;

    public NewsItemResource(JSONObject dataSrc) {
        data = dataSrc;
    }


    public String getTitle() {
        return data.optString("title", "error");
    }

    public String getUrl() {
        return data.optString("url", "error");
    }

    public String getImageUrl() {
        return data.optString("image", "error");
    }

    public String getDate() {
        return data.optString("date", "error");
    }
}
