package it.valsavik.ambrogiolibrary;

import android.content.Context;

import java.io.File;

public class FileManager {

    /**
     * The folder name under the app's files dir, created when missing.
     */
    public static File getDiskDir(Context context, String name) {
        File dir = new File(context.getFilesDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
