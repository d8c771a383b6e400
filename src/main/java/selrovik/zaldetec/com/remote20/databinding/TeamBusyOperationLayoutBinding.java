/*
 * Exposes the progress bar of the team_busy_operation_layout layout along with three bindable
 * inputs: a loading flag, a progress value and a flag that chooses whether progress is shown. The
 * two flags are boxed Booleans, so they can be null, while the progress value is a plain int. The
 * setters are abstract and left to the concrete binding. Static inflate and bind overloads produce
 * this type, either from the layout id or from a view that was already inflated.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class TeamBusyOperationLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  /**
   * The boxed Boolean fields stay null until set, so getLoading and getShowProgress can return
   * null rather than false; mProgress starts at 0.
   */
  @Bindable
  protected Boolean mLoading;

  @Bindable
  protected int mProgress;

  @Bindable
  protected Boolean mShowProgress;

  /**
   * Only the progress bar is public here, and the reference is final and set once in this
   * constructor.
   */
  protected TeamBusyOperationLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ProgressBar progress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
  }

  public abstract void setLoading(Boolean Loading);

  public Boolean getLoading() {
    return mLoading;
  }

  public abstract void setProgress(int Progress);

  public int getProgress() {
    return mProgress;
  }

  public abstract void setShowProgress(Boolean ShowProgress);

  public Boolean getShowProgress() {
    return mShowProgress;
  }

  @NonNull
  public static TeamBusyOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamBusyOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the overlay is added to root; with false, root only supplies layout
    // parameters.
    return ViewDataBinding.<TeamBusyOperationLayoutBinding>inflateInternal(inflater, R.layout.team_busy_operation_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TeamBusyOperationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamBusyOperationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attaching returns a detached hierarchy that the caller must add to a
    // container.
    return ViewDataBinding.<TeamBusyOperationLayoutBinding>inflateInternal(inflater, R.layout.team_busy_operation_layout, null, false, component);
  }

  @NonNull
  public static TeamBusyOperationLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static TeamBusyOperationLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The general binding for R.layout.team_busy_operation_layout is cast to this class.
    return (TeamBusyOperationLayoutBinding)bind(component, view, R.layout.team_busy_operation_layout);
  }
}
