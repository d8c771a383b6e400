package it.valsavik.ambrogiocore;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "it.valsavik.ambrogioremote";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ambrogio";
  public static final int VERSION_CODE = 50;
  public static final String VERSION_NAME = "2.0.1";
}
