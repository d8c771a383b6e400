/*
 * Service endpoints, push-messaging settings and per-model config numbers shared by the app, plus
 * the builder for the database download address.
 */
package it.valsavik.ambrogiocore.application;

import android.content.Context;
import android.content.res.Resources;

import it.valsavik.ambrogiocore.R;

public final class Config {
  public static final String UPDATESERVICE_URL = "http://app.mower-cloud.example/database/app/";
  /** System property that, when set, replaces UPDATESERVICE_URL (e.g. a server on this machine). */
  public static final String UPDATESERVICE_URL_PROPERTY = "ambrogiocore.updateservice.url";
  public static final String WEBSERVICE_URL = "http://app.mower-cloud.example/";
  public static final String PUSHSERVICE_URL = WEBSERVICE_URL+"user/device/";

  public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";
  public static final String GCM_SHARED_PREFERENCES = "AmbrogioGcm";

  public static final int L75_CONFIG = 15;
  public static final int L30_CONFIG = 16;
  public static final int L200_CONFIG = 16;

  /**
   * Formats base + name + "/" + version, where base is the system property if it is set and the
   * constant otherwise; a base ending in "/" with name "db" and version "7" gives base + "db/7".
   */
  public static String databaseUrl(Context ctx) {
    Resources res = ctx.getResources();
    return String.format("%s%s/%s", System.getProperty(UPDATESERVICE_URL_PROPERTY, Config.UPDATESERVICE_URL),
        res.getString(R.string.database), res.getString(R.string.db_version));
  }
}
