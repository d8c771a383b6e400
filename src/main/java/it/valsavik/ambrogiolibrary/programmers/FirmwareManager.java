/*
 * Reads firmware files from a directory fixed at construction. The directory comes from the Config
 * singleton when one exists and otherwise from FileManager.getDiskDir.
 */
package it.valsavik.ambrogiolibrary.programmers;

import android.content.Context;

import it.valsavik.ambrogiolibrary.Config;
import it.valsavik.ambrogiolibrary.FileManager;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FirmwareManager extends BaseFirmwareManager {

    private static final String BASE_PATH = "firmware";
    private final File mBasePath;

    public FirmwareManager(Context context, String path) {
        super(context);
        if (Config.getInstance() != null) {
            mBasePath = Config.getInstance().buildFilesDir(path);
        } else {
            mBasePath = FileManager.getDiskDir(context, path);
        }
    }

    @Override
    public File absolutePath(String fileName) {
        return new File(mBasePath + File.separator + fileName);
    }

    @Override
    public InputStream _load(String fileName) throws IOException {

        // Builds the same path as absolutePath, so both agree on where a file lives. A missing
        // file yields null rather than an exception, so loadFirmware returns null both for a
        // missing file and for an I/O error.
        File f = new File(mBasePath + File.separator + fileName);
        if (f.exists()) {
            return new FileInputStream(f);
        } else {
            return null;
        }
    }

    /**
     * Checks presence by opening the file and closing it at once; an IOException from opening or
     * closing is printed and reported as false.
     */
    public boolean exists(String fileName) {
        try {
            InputStream is = _load(fileName);
            if (is == null) {
                return false;
            }
            is.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }
}
