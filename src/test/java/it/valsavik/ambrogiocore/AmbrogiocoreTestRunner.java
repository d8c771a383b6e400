package it.valsavik.ambrogiocore;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import standin.AmbrogiocoreDatabaseServer;

import java.io.File;
import java.io.IOException;
import java.util.Properties;

/**
 * Runs the older app it.valsavik.ambrogiocore under Robolectric with its own manifest and resource
 * table (src/ambrogiocore, linked into target/ambrogiocore-resources.ap_ by tools/Prepare.java).
 * Its tests also name ShadowDexFile, which Sugar ORM needs. Its update server is the stand-in
 * AmbrogiocoreDatabaseServer.
 */
public class AmbrogiocoreTestRunner extends RobolectricTestRunner {
    private static AmbrogiocoreDatabaseServer database;

    public AmbrogiocoreTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
        startDatabase(new File(System.getProperty("basedir", System.getProperty("user.dir")), "stubs/ambrogiocore-database"));
    }

    /** The update server on this machine, once for all the older app's tests, and the setting naming it. */
    private static synchronized void startDatabase(File root) throws InitializationError {
        if (database == null) {
            try {
                database = new AmbrogiocoreDatabaseServer(root);
            } catch (IOException e) {
                throw new InitializationError(e);
            }
            System.setProperty(it.valsavik.ambrogiocore.application.Config.UPDATESERVICE_URL_PROPERTY, database.url());
        }
    }

    @Override
    protected Properties getBuildSystemApiProperties() {
        File base = new File(System.getProperty("basedir", System.getProperty("user.dir")));
        Properties properties = new Properties();
        properties.setProperty("android_merged_manifest", new File(base, "src/ambrogiocore/AndroidManifest.xml").getPath());
        properties.setProperty("android_resource_apk", new File(base, "target/ambrogiocore-resources.ap_").getPath());
        properties.setProperty("android_custom_package", "it.valsavik.ambrogiocore");
        return properties;
    }
}
