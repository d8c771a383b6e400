package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding of video_quality_item_layout: one row of the video quality list, showing the quality's name.
 */
public abstract class VideoQualityItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView qualityTv;

  @Bindable
  protected java.lang.String mQuality;

  protected VideoQualityItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView qualityTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.qualityTv = qualityTv;
  }

  public abstract void setQuality(@Nullable java.lang.String quality);

  @Nullable
  public java.lang.String getQuality() {
    return mQuality;
  }

  @NonNull
  public static VideoQualityItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoQualityItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoQualityItemLayoutBinding>inflateInternal(inflater, R.layout.video_quality_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VideoQualityItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoQualityItemLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VideoQualityItemLayoutBinding>inflateInternal(inflater, R.layout.video_quality_item_layout, null, false, component);
  }

  @NonNull
  public static VideoQualityItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoQualityItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoQualityItemLayoutBinding)bind(component, view, R.layout.video_quality_item_layout);
  }
}
