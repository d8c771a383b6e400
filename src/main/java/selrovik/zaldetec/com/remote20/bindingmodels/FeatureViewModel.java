/*
 * Describes one feature card: its feature kind, title, description and background image resources,
 * and the Intent to open. The values are fixed by the constructor chosen, so none of the bindable
 * getters needs change notifications. Unless a constructor overrides them, a feature is marked
 * Bluetooth-only and uses FEATURE_RC as its request code.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import android.content.Intent;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class FeatureViewModel extends BaseObservable {
  /**
   * Default request code given to every feature built without an explicit one.
   */
  public static final int FEATURE_RC = 9001;
  public enum FEATURE { MANUAL, GRASS, UPDATE, DATETIME, PASSWORD, DRIVE }

  final FEATURE mFeature;
  final int mTitleResId;
  final int mDescResId;
  final int mBackgroundImageResId;
  final Intent mIntentDest;
  /**
   * Set only by the constructor that takes needsApp; the other two constructors leave it true.
   */
  boolean mBtOnly = true;
  /**
   * Set only by the constructor that takes requestCode; the others keep FEATURE_RC.
   */
  int mRequestCode = FEATURE_RC;

  public FeatureViewModel(FEATURE feature,
                          int titleResId,
                          int descResId,
                          int bgImageResId,
                          Intent dest) {
    mFeature = feature;
    mTitleResId = titleResId;
    mDescResId = descResId;
    mBackgroundImageResId = bgImageResId;
    mIntentDest = dest;
  }

  public FeatureViewModel(FEATURE feature,
                          int titleResId,
                          int descResId,
                          int bgImageResId,
                          Intent dest,
                          int requestCode) {
    mFeature = feature;
    mTitleResId = titleResId;
    mDescResId = descResId;
    mBackgroundImageResId = bgImageResId;
    mIntentDest = dest;
    mRequestCode = requestCode;
  }

  public FeatureViewModel(FEATURE feature,
                          int titleResId,
                          int descResId,
                          int bgImageResId,
                          Intent dest,
                          boolean needsApp) {
    mFeature = feature;
    mTitleResId = titleResId;
    mDescResId = descResId;
    mBackgroundImageResId = bgImageResId;
    mIntentDest = dest;
    mBtOnly = needsApp;
  }

  @Bindable
  public int getTitle() {
    return mTitleResId;
  }

  @Bindable
  public int getDescription() {
    return mDescResId;
  }

  @Bindable
  public int getBackgroundImage() {
    return mBackgroundImageResId;
  }

  public Intent getDestIntent() {
    // The stored Intent itself is returned, so changes made by a caller are seen by later callers.
    return mIntentDest;
  }

  @Bindable
  public boolean getBtOnly() {
    return mBtOnly;
  }

  public int getRequestCode() {
    return mRequestCode;
  }

  public FEATURE getFeature() {
    return mFeature;
  }
}
