/*
 * Serves both kernel and firmware requests from the app's assets: _load forwards to _loadKernel,
 * which opens the name through the context's AssetManager. absolutePath returns null, so callers
 * get no file path for these entries.
 */
package it.valsavik.ambrogiolibrary.programmers;

import android.content.Context;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class KernelManager extends BaseFirmwareManager {

    @Override
    public InputStream _loadKernel(String fileName) throws IOException {
        return getContext().getAssets().open(fileName);
    }

    public KernelManager(Context context) {
        super(context);
    }

    @Override
    protected InputStream _load(String fileName) throws IOException {
        return _loadKernel(fileName);
    }

    @Override
    public File absolutePath(String fileName) {
        return null;
    }
}
