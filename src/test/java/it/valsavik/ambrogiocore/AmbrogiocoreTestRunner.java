package it.valsavik.ambrogiocore;

import org.junit.runners.model.InitializationError;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.Properties;

/**
 * Runs the older app it.valsavik.ambrogiocore under Robolectric with its own manifest and resource
 * table (src/ambrogiocore, linked into target/ambrogiocore-resources.ap_ by tools/Prepare.java).
 * Its tests also name ShadowDexFile, which Sugar ORM needs.
 */
public class AmbrogiocoreTestRunner extends RobolectricTestRunner {

    public AmbrogiocoreTestRunner(Class<?> testClass) throws InitializationError {
        super(testClass);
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
