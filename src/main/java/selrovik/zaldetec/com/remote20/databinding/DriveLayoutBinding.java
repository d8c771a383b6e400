package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for drive_layout: the drive screen (connection state, joystick, home/play/charge/spiral commands, menu).
 */
public abstract class DriveLayoutBinding extends ViewDataBinding {
  @NonNull
  public final android.widget.ImageView charge;

  @NonNull
  public final com.google.android.material.button.MaterialButton connectBtn;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guide50h;

  @NonNull
  public final androidx.constraintlayout.widget.Guideline guide50v;

  @NonNull
  public final android.widget.ImageView home;

  @NonNull
  public final com.valdalor.mowercontrollerlibrary.mower.drive.StickLayout joystick;

  @NonNull
  public final android.widget.FrameLayout menuContent;

  @NonNull
  public final android.widget.TextView menuLabel;

  @NonNull
  public final android.widget.ImageView play;

  @NonNull
  public final android.widget.ProgressBar progress;

  @NonNull
  public final android.widget.ImageView spiral;

  @NonNull
  public final android.widget.TextView status;

  @NonNull
  public final android.widget.TextView textView26;

  protected DriveLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView charge, com.google.android.material.button.MaterialButton connectBtn, androidx.constraintlayout.widget.Guideline guide50h, androidx.constraintlayout.widget.Guideline guide50v, android.widget.ImageView home, com.valdalor.mowercontrollerlibrary.mower.drive.StickLayout joystick, android.widget.FrameLayout menuContent, android.widget.TextView menuLabel, android.widget.ImageView play, android.widget.ProgressBar progress, android.widget.ImageView spiral, android.widget.TextView status, android.widget.TextView textView26) {
    super(_bindingComponent, _root, _localFieldCount);
    this.charge = charge;
    this.connectBtn = connectBtn;
    this.guide50h = guide50h;
    this.guide50v = guide50v;
    this.home = home;
    this.joystick = joystick;
    this.menuContent = menuContent;
    this.menuLabel = menuLabel;
    this.play = play;
    this.progress = progress;
    this.spiral = spiral;
    this.status = status;
    this.textView26 = textView26;
  }

  @NonNull
  public static DriveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<DriveLayoutBinding>inflateInternal(inflater, R.layout.drive_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DriveLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DriveLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DriveLayoutBinding>inflateInternal(inflater, R.layout.drive_layout, null, false, component);
  }

  public static DriveLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DriveLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (DriveLayoutBinding)bind(component, view, R.layout.drive_layout);
  }
}
