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
 * Binding of video_save_layout: the sheet shown while a video is saved and the dialog offered once it is (upload, cancel, share, close).
 */
public abstract class VideoSaveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.TextView saveTitle;

  @NonNull
  public final com.google.android.material.button.MaterialButton uploadVideo;

  @NonNull
  public final com.google.android.material.button.MaterialButton cancel;

  @NonNull
  public final com.google.android.material.button.MaterialButton shareBtn;

  @NonNull
  public final com.google.android.material.button.MaterialButton closeBtn;

  protected VideoSaveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.widget.TextView saveTitle,
      com.google.android.material.button.MaterialButton uploadVideo,
      com.google.android.material.button.MaterialButton cancel,
      com.google.android.material.button.MaterialButton shareBtn,
      com.google.android.material.button.MaterialButton closeBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.saveTitle = saveTitle;
    this.uploadVideo = uploadVideo;
    this.cancel = cancel;
    this.shareBtn = shareBtn;
    this.closeBtn = closeBtn;
  }

  @NonNull
  public static VideoSaveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoSaveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<VideoSaveLayoutBinding>inflateInternal(inflater, R.layout.video_save_layout, root, attachToRoot, component);
  }

  @NonNull
  public static VideoSaveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoSaveLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    return ViewDataBinding.<VideoSaveLayoutBinding>inflateInternal(inflater, R.layout.video_save_layout, null, false, component);
  }

  @NonNull
  public static VideoSaveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static VideoSaveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (VideoSaveLayoutBinding)bind(component, view, R.layout.video_save_layout);
  }
}
