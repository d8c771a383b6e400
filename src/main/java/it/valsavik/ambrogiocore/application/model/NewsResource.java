/*
 * Wraps the "news" array of a JSON source and exposes each entry as a NewsItemResource, in array
 * order.
 */
package it.valsavik.ambrogiocore.application.model;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class NewsResource {

    private JSONObject data;
    /**
     * Never null: a missing array or a null source object both leave it empty, so getList returns
     * an empty list.
     */
    private JSONArray news;

    public NewsResource(JSONObject dataSrc) {
        data = dataSrc;
        try {
            news = data.optJSONArray("news");
            if (news == null) {
                news = new JSONArray();
            }
        } catch (NullPointerException e) {
            news = new JSONArray();
        }
    }

    public List<NewsItemResource> getList() {
        List<NewsItemResource> out = new ArrayList<>();
        for (int i = 0; i < news.length(); i++) {
            out.add(new NewsItemResource(news.optJSONObject(i)));
        }
        return out;
    }
}
