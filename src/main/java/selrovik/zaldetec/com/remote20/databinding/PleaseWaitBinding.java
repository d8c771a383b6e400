/*
 * Holds references to the six views of the please_wait layout: a barrier, a close and a retry
 * button, a label, a progress bar and a result image. It declares no bindable variables, so a
 * caller drives these views directly through the public fields. The static inflate and bind
 * overloads without a component pass DataBindingUtil's default component on to the overloads that
 * take one. Those call ViewDataBinding to build the binding for R.layout.please_wait and return it
 * as this type.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

/**
 * Subclasses find the views and pass them to the protected constructor; this class has no setters
 * of its own.
 */
public abstract class PleaseWaitBinding extends ViewDataBinding {
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final MaterialButton closeBtn;

  @NonNull
  public final TextView label;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView resultImage;

  @NonNull
  public final MaterialButton retryBtn;

  /**
   * Views are stored as given, in the order barrier, closeBtn, label, progress, resultImage,
   * retryBtn.
   */
  protected PleaseWaitBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Barrier barrier, MaterialButton closeBtn, TextView label, ProgressBar progress,
      ImageView resultImage, MaterialButton retryBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.barrier = barrier;
    this.closeBtn = closeBtn;
    this.label = label;
    this.progress = progress;
    this.resultImage = resultImage;
    this.retryBtn = retryBtn;
  }

  @NonNull
  public static PleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters; the view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<PleaseWaitBinding>inflateInternal(inflater, R.layout.please_wait, root, attachToRoot, component);
  }

  @NonNull
  public static PleaseWaitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PleaseWaitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attach, so the caller adds the returned root view to a container.
    return ViewDataBinding.<PleaseWaitBinding>inflateInternal(inflater, R.layout.please_wait, null, false, component);
  }

  public static PleaseWaitBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Bind a view to an associated binding instance.
   *
   * @param view the view to bind
   * @param component the component the binder is associated with
   * @return A binding instance associated with the provided root view.
   */
  @Nullable
  @Deprecated
  public static PleaseWaitBinding bind(@NonNull View view, @Nullable Object component) {
    // Works only on a view inflated from R.layout.please_wait, otherwise the cast does not hold.
    return (PleaseWaitBinding)bind(component, view, R.layout.please_wait);
  }
}
