/*
 * Reads a "manuals" JSON object keyed by model name, where each model holds a "list" of revision
 * and language entries and a "programids" array of hex strings. getList flattens every model into
 * Manual objects, and the filter methods narrow that list by model or by program id. It also
 * builds the download URL and local file path for a manual, and looks up a saved Manual record
 * with the same fields.
 */
package it.valsavik.ambrogiocore.application.model;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import com.orm.query.Condition;
import com.orm.query.Select;

import it.valsavik.ambrogiocore.R;
import it.valsavik.ambrogiocore.application.Config;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ManualsResource {
    private static final String TAG = "MANUALS_RES";
    private JSONObject data;
    /**
     * Never null after construction; empty when the source lacks "manuals" or is itself null.
     */
    private JSONObject manuals;

    public ManualsResource(JSONObject dataSrc) {
        data = dataSrc;
        try {
            manuals = data.optJSONObject("manuals");
            if (manuals == null)
                manuals = new JSONObject();
        } catch (NullPointerException e) {
            manuals = new JSONObject();
        }
    }

    public List<Manual> getList() {
        List<Manual> out = new ArrayList<>();
        JSONObject models = manuals;
        for (Iterator<String> iterator = models.keys(); iterator.hasNext(); ) {
            String key = iterator.next();

            // Each key is a model name; its entries become Manual objects carrying that key as
            // model, with optInt giving 0 for a missing revision.
            JSONArray list = models.optJSONObject(key).optJSONArray("list");
            for (int i = 0; i < list.length(); i++) {
                JSONObject manuale = list.optJSONObject(i);
                out.add(new Manual(key, manuale.optInt("revision"), manuale.optString("lang")));
            }
        }
        return out;
    }

    public String getManualUrl(Context context, Manual manual) {
        // Revision is zero-padded to four digits: model "X1", lang "it", revision 7 gives
        // <databaseUrl>/manuals/X1/it_0007.pdf.
        return String.format("%s/manuals/%s/%s_%04d.pdf", Config.databaseUrl(context), manual.model, manual.lang, manual.revision);
    }

    public File getManualPath(Context context, Manual manual) {
        File DocsDir = new File(Environment.getExternalStorageDirectory() + "/" + Environment.DIRECTORY_DOCUMENTS);
        boolean isPresent = true;
        // Falls back to the app cache directory when the documents folder is missing and cannot be
        // created.
        if (!DocsDir.exists()) {
            isPresent = DocsDir.mkdir();
        }
        if (!isPresent) {
            DocsDir = context.getCacheDir();
        }
        String pathname = String.format("%s/%s/%s/", DocsDir, context.getResources().getString(R.string.database), manual.model);
        File path = new File(pathname);
        // Creates the per-model folder so the returned file can be written directly; the file
        // itself is not created here.
        path.mkdirs();
        String filename = String.format("%s/%s_%04d.pdf", pathname, manual.lang, manual.revision);
        return new File(filename);
    }

    public List<Manual> getListByModel(String model) {
        List<Manual> manuali = getList();
        // Iterates backwards so removing an element does not shift the indexes still to visit.
        for (int i = manuali.size()-1; i >=0; i--){
            Manual m = manuali.get(i);
            if (!m.model.equalsIgnoreCase(model))
                manuali.remove(m);
        }
        return manuali;
    }

    public List<Integer> getProgramidsSupportedByModel(String model) {
        List<Integer> out = new ArrayList<>();
        JSONObject models = manuals;
        for (Iterator<String> iterator = models.keys(); iterator.hasNext(); ) {
            String key = iterator.next();
            //se trovo il modello da cercare
            if (key.equalsIgnoreCase(model)) {
                JSONArray list = models.optJSONObject(key).optJSONArray("programids");
                for (int i = 0; i < list.length(); i++) {
                    // Each id is parsed as hexadecimal, so "1A" becomes 26; a non-hex entry throws
                    // NumberFormatException.
                    out.add(Integer.parseInt(list.optString(i), 16));
                }
            }
        }
        return out;
    }

    public String getModelByProgramId(byte programid) {

        JSONObject models = manuals;
        String out = null;
        Log.d("MANUAL", String.format("Cerco %02x", programid));
        for (Iterator<String> iterator = models.keys(); iterator.hasNext(); ) {
            String key = iterator.next();

            JSONArray list = models.optJSONObject(key).optJSONArray("programids");
            for (int i = 0; i < list.length(); i++) {
                // Narrowing to byte keeps only the low eight bits, letting "FF" (255) match a
                // programid byte of -1.
                byte foundID = (byte) Integer.parseInt(list.optString(i), 16);
                Log.d("MANUAL", String.format("Check %02x == %02x", programid, foundID));
                if (programid == foundID)
                    return key;
            }
        }
        Log.d("MANUAL", "non ho trovato niente...");
        return out; //return null
    }

    public List<Manual> getListByProgramID(int programid) {
        List<Manual> manuali = getList();
        for (int i = manuali.size()-1; i >=0; i--){
            Manual m = manuali.get(i);
            // Keeps a manual only when its model's hex program ids include programid; e.g. model
            // ids ["1A"] keep that model's manuals for 26.
            if (!getProgramidsSupportedByModel(m.model).contains(programid))
                manuali.remove(m);
        }
        return manuali;
    }

    public Manual getManualByManual(Manual manual) {
        // Matches a stored record on all three fields and returns the first hit, or null when none
        // is saved.
        List<Manual> loc = Select.from(Manual.class).where(Condition.prop("lang").eq(manual.lang), Condition.prop("model").eq(manual.model), Condition.prop("revision").eq(manual.revision)).list();
        return (loc.size() > 0) ? (loc.get(0)) : null;
    }
}
