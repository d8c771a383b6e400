/*
 * Turns the "sections" array of a menu configuration into Android Bundles for display. getSections
 * yields one header Bundle per section, while getActionsInSection yields row Bundles for a single
 * matching section, each tagged with its section type. Titles come from localized string resources
 * chosen by the "type" value, and a row may override its title or carry a URL from its own JSON.
 * Rows with an unrecognized type are dropped.
 */
package it.valsavik.ambrogiocore.application.model;

import android.content.Context;
import android.os.Bundle;

import it.valsavik.ambrogiocore.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainMenuResource {

    /**
     * Row "type" values recognized by createRowbundle; any other row type is skipped.
     */
    public static final String ACTION_FAQ = "faq";
    public static final String ACTION_HOME = "home";
    public static final String ACTION_PRODUCTS = "products";
    public static final String ACTION_CONTACTS = "contacts";
    public static final String ACTION_DEALERS = "dealers";
    public static final String ACTION_INFO = "info";
    public static final String ACTION_MANUALS = "manuals";
    public static final String ACTION_LINK = "link";

    /**
     * Section "type" values that get a localized header title; other types produce a header with
     * no title.
     */
    public static final String SECTION_GENERAL = "general";
    public static final String SECTION_STORE = "store";
    public static final String SECTION_HELP = "help";

    public static final String ARG_TYPE_STRING = "type";
    public static final String ARG_TITLE_STRING = "title";
    public static final String ARG_IS_SECTION_BOOL = "isSection";
    public static final String ARG_URL_STRING = "url";
    public static final String ARG_SECTION_TYPE_STRING = "section_type";

    private static final String TAG = "MENU_RES";
    private final Context context;
    private JSONObject data;
    /**
     * Never null after construction: a missing "sections" array, or a null source whose
     * optJSONArray call throws, both leave it empty, so callers can loop without checks.
     */
    private JSONArray sections;

    public MainMenuResource(Context context, JSONObject dataSrc) {
        data = dataSrc;
        this.context = context;
        try {
            sections = data.optJSONArray("sections");
            if (sections == null) {
                sections = new JSONArray();
            }
        } catch (NullPointerException e) {
            sections = new JSONArray();
        }
    }

    //ritorna le sezioni disponibili nel menu dalla configurazione
    public List<Bundle> getSections() {
        List<Bundle> actions = new ArrayList<>();
        for (int i = 0; i < sections.length(); i++) {
            JSONObject sectionJS = sections.optJSONObject(i);
            actions.add(createSectionBundle(sectionJS));
        }

        return actions;
    }

    //ritorna la lista di azioni della sezione richiesta (della prima sezione se il tipo è null)
    public List<Bundle> getActionsInSection(String sectionType) {
        List<Bundle> actions = new ArrayList<>();
        for (int i = 0; i < sections.length(); i++) {
            // A null sectionType matches the first section; otherwise types compare ignoring case,
            // e.g. "STORE" selects the section typed "store".
            if ((sectionType == null) || (sectionType.equalsIgnoreCase(sections.optJSONObject(i).optString("type")))) {

                JSONObject sectionJS = sections.optJSONObject(i);
                JSONArray rowsJS = sectionJS.optJSONArray("rows");
                for (int j = 0; j < rowsJS.length(); j++) {
                    Bundle action = createRowbundle(rowsJS.optJSONObject(j));
                    if (action != null) {
                        // Each row records the type of the section it came from, so a caller can
                        // tell which section an action belongs to.
                        action.putString(ARG_SECTION_TYPE_STRING, sectionJS.optString("type"));
                        actions.add(action);
                    }
                }
                // Only the first matching section is read, so later sections with the same type
                // are ignored.
                break;
            }
        }
        return actions;
    }

    //ritorna il bundle di una sezione
    private Bundle createSectionBundle(JSONObject actionJS) {
        Bundle action = new Bundle();
        action.putString(ARG_TYPE_STRING, actionJS.optString("type"));

        int resource = 0;
        // Exact, case-sensitive match on the type; a section typed "Store" falls through and gets
        // no title.
        switch (actionJS.optString("type")) {
            case SECTION_GENERAL:
                resource = R.string.section_general;
                break;
            case SECTION_STORE:
                resource = R.string.section_store;
                break;
            case SECTION_HELP:
                resource = R.string.section_help;
                break;
        }
        // Zero means no known section type matched, so the title key is left unset.
        if (resource != 0) {
            action.putString(ARG_TITLE_STRING, context.getResources().getString(resource));
        }

        // Marks the Bundle as a header so consumers can tell it from the rows built by
        // createRowbundle, which store false.
        action.putBoolean(ARG_IS_SECTION_BOOL, true);

        return action;
    }

    //ritorna il bundle di una riga di una sezione
    private Bundle createRowbundle(JSONObject actionJS) {
        Bundle action = new Bundle();
        action.putString(ARG_TYPE_STRING, actionJS.optString("type"));

        int resource = 0;
        switch (actionJS.optString("type")) {
            case ACTION_HOME:
                resource = R.string.action_home;
                break;
            case ACTION_MANUALS:
                resource = R.string.action_manuals;
                break;
            case ACTION_PRODUCTS:
                resource = R.string.action_products;
                break;
            case ACTION_DEALERS:
                resource = R.string.action_dealers;
                break;
            case ACTION_CONTACTS:
                resource = R.string.action_contacts;
                break;
            case ACTION_FAQ:
                resource = R.string.action_faq;
                break;
            case ACTION_INFO:
                resource = R.string.action_info;
                break;
            // A link row has no default title resource; its title and URL come only from its own
            // JSON fields below.
            case ACTION_LINK:
                break;
            default:
                // Unknown types return null, which getActionsInSection drops instead of adding.
                return null;
        }

        action.putBoolean(ARG_IS_SECTION_BOOL, false);

        if (resource != 0) {
            action.putString(ARG_TITLE_STRING, context.getResources().getString(resource));
        }

        // A JSON "title" is written after the resource title and so overrides it; e.g. a "faq" row
        // with title "Help" ends up titled "Help".
        if (actionJS.has("title")) {
            action.putString(ARG_TITLE_STRING, actionJS.optString("title"));
        }

        // The URL is copied only when present, so rows without one carry no ARG_URL_STRING entry.
        if (actionJS.has("url")) {
            action.putString(ARG_URL_STRING, actionJS.optString("url"));
        }

        return action;
    }
}
