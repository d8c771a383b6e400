package it.valsavik.ambrogiolibrary;

import android.app.Application;
import android.content.Context;

import it.valsavik.ambrogiolibrary.packetsmanager.profile.database.ProfileDbHelper;

import java.io.File;

/**
 * Application base of the apps built on this library: keeps the running instance and the
 * folders and addresses the library's downloaders and managers read.
 */
public class Config extends Application {

    private static final String MANUALS_DIR = "manuals";

    private static Config instance;

    public static Config getInstance() {
        return instance;
    }

    /** Opens the profile database before the manifest's providers are made: ProfileProvider takes it then. */
    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        ProfileDbHelper.initialize(this, 1);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }

    /**
     * The folder path under the app's files dir, created when missing.
     */
    public File buildFilesDir(String path) {
        File dir = new File(getFilesDir(), path);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /**
     * Address of the profile FTP server, from the resource setting ftp_address.
     */
    public String getIpAddress() {
        return getString(R.string.ftp_address);
    }

    public File getManualFilesDir() {
        return buildFilesDir(MANUALS_DIR);
    }

    /**
     * Remote folder of the manuals on the FTP server, from the resource setting manual_url.
     */
    public String getAppManualUrl() {
        return getString(R.string.manual_url);
    }
}
