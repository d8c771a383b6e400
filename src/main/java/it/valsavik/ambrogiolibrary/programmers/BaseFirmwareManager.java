/*
 * Supplies input streams for kernel and firmware files from an Android Context. The constructor
 * caches the context's AssetManager. The kernel path opens assets by default through _loadKernel,
 * while the firmware path and absolutePath are left to each subclass.
 */
package it.valsavik.ambrogiolibrary.programmers;

import android.content.Context;
import android.content.res.AssetManager;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

import timber.log.Timber;

public abstract class BaseFirmwareManager {
    private static final String TAG = "BaseFirmwareManager";
    private Context mContext;
    private AssetManager mAssetManager;

    public BaseFirmwareManager(Context context) {
        this.mContext = context;
        this.mAssetManager = mContext.getAssets();
    }

    public Context getContext() { return mContext; }

    protected abstract InputStream _load(String fileName) throws IOException;

    protected InputStream _loadKernel(String fileName) throws IOException {
        return mAssetManager.open(fileName);
    }

    /**
     * Any IOException is printed and turned into a null return, so callers of both public loaders
     * must check for null.
     */
    public InputStream loadKernel(String fileName) {
        try {
            return _loadKernel(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public InputStream loadFirmware(String fileName) {
        Timber.tag(TAG).d(fileName);
        try {
            return _load(fileName);
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public abstract File absolutePath(String fileName);
}
