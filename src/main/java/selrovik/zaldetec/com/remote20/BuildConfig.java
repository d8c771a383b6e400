package selrovik.zaldetec.com.remote20;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "it.valsavik.ambrogioremote";
  public static final String APP_ID = "com.zaldetec.remote20";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 1209;
  public static final int VERSION_REV = 63176;
  public static final String VERSION_NAME = "4.1.0b-r63176";
  public static final String VERSION_STRING = "20230623-r63176";
  public static final String VERSION_URL = "https://svn.example/smartphone/appuser/android/branches/boot_version_ex";
  public static final int VERSION_MODIFIED = 0;
  public static final String FLAVOR = "zcs";
}
