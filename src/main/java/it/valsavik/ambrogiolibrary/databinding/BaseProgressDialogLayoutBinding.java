package it.valsavik.ambrogiolibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.R;

/**
 * Data binding base for base_progress_dialog_layout (the form the databinding compiler writes).
 */
public abstract class BaseProgressDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView descriptionTxt;

  @NonNull
  public final android.widget.ImageView icon;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.TextView titleTxt;

  @Bindable
  protected String mTitle;

  @Bindable
  protected String mDescription;

  @Bindable
  protected boolean mProgressing;

  @Bindable
  protected int mImage;

  protected BaseProgressDialogLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.TextView descriptionTxt, android.widget.ImageView icon, android.widget.ProgressBar progress, android.widget.TextView titleTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descriptionTxt = descriptionTxt;
    this.icon = icon;
    this.progress = progress;
    this.titleTxt = titleTxt;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  public abstract void setDescription(@Nullable String description);

  @Nullable
  public String getDescription() {
    return mDescription;
  }

  public abstract void setProgressing(boolean progressing);

  public boolean getProgressing() {
    return mProgressing;
  }

  public abstract void setImage(int image);

  public int getImage() {
    return mImage;
  }

  @NonNull
  public static BaseProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static BaseProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<BaseProgressDialogLayoutBinding>inflateInternal(inflater, R.layout.base_progress_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BaseProgressDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
  }

  public static BaseProgressDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BaseProgressDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (BaseProgressDialogLayoutBinding)bind(component, view, R.layout.base_progress_dialog_layout);
  }
}
