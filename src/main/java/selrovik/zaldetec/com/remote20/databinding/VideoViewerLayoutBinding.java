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
 * Binding of video_viewer_layout: the recorded video, its name and the back and share buttons.
 */
public abstract class VideoViewerLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.VideoView videoViewer;

  @NonNull
  public final android.widget.TextView message;

  @NonNull
  public final com.google.android.material.button.MaterialButton backBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton shareBtn;

  @Bindable
  protected selrovik.zaldetec.com.remote20.garden_eye.VideoViewerViewModel mViewModel;

  protected VideoViewerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.VideoView videoViewer,
      android.widget.TextView message,
      com.google.android.material.button.MaterialButton backBtn,
      com.google.android.material.button.MaterialButton shareBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.videoViewer = videoViewer;
    this.message = message;
    this.backBtn = backBtn;
    this.shareBtn = shareBtn;
  }

  public abstract void setViewModel(@Nullable selrovik.zaldetec.com.remote20.garden_eye.VideoViewerViewModel viewModel);

  @Nullable
  public selrovik.zaldetec.com.remote20.garden_eye.VideoViewerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static VideoViewerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoViewerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoViewerLayoutBinding>inflateInternal(inflater, R.layout.video_viewer_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VideoViewerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoViewerLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VideoViewerLayoutBinding>inflateInternal(inflater, R.layout.video_viewer_layout, null, false, component);
  }

  @NonNull
  public static VideoViewerLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoViewerLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoViewerLayoutBinding)bind(component, view, R.layout.video_viewer_layout);
  }
}
