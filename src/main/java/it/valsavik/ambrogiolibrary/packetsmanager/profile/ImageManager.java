/*
 * Loads bitmaps from the "firmware" folder that FileManager.getDiskDir returns for the context;
 * the folder path is resolved once in the constructor.
 */
package it.valsavik.ambrogiolibrary.packetsmanager.profile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import it.valsavik.ambrogiolibrary.FileManager;

import java.io.File;

public class ImageManager {

    private final String BASE_PATH = "firmware";
    Context mContext;

    String mBasePath;

    public ImageManager(Context context) {
        mContext = context;
        mBasePath = FileManager.getDiskDir(context, BASE_PATH).getPath();
    }

    /**
     * BitmapFactory.decodeFile returns null when the file is missing or cannot be decoded.
     */
    public Bitmap getImageBitmap(String assetName) {
        return BitmapFactory.decodeFile(mBasePath + File.separator + assetName);
    }
}
