/*
 * Gives typed access to the views of the connection_selection_dialog layout, which are two
 * material buttons and three text views, and offers static factories that either inflate that
 * layout or attach to a view already inflated from it. The inflate and bind overloads that take no
 * component fill in DataBindingUtil's default component and delegate to the deprecated overloads.
 * Those overloads hand the layout id to ViewDataBinding's inflateInternal or bind. The class is
 * abstract, and a concrete subclass finds the views and runs the rebinding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public abstract class ConnectionSelectionDialogBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton btButton;

  @NonNull
  public final MaterialButton iotButton;

  @NonNull
  public final TextView or;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final TextView title;

  /**
   * The subclass resolves each view from the inflated hierarchy and passes it in here, so the
   * public fields are final and set exactly once. _localFieldCount is forwarded to ViewDataBinding
   * as the number of observable slots this binding may watch.
   */
  protected ConnectionSelectionDialogBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton btButton, MaterialButton iotButton, TextView or, TextView slogan,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btButton = btButton;
    this.iotButton = iotButton;
    this.or = or;
    this.slogan = slogan;
    this.title = title;
  }

  @NonNull
  public static ConnectionSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated root is added to root; with false, root only supplies
    // layout parameters and may be null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectionSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id decides which concrete binding ViewDataBinding builds, so it must name the
    // layout whose views match the constructor's parameters.
    return ViewDataBinding.<ConnectionSelectionDialogBinding>inflateInternal(inflater, R.layout.connection_selection_dialog, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectionSelectionDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectionSelectionDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null parent and false means the returned root has no parent and gets no
    // layout parameters from a container.
    return ViewDataBinding.<ConnectionSelectionDialogBinding>inflateInternal(inflater, R.layout.connection_selection_dialog, null, false, component);
  }

  public static ConnectionSelectionDialogBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectionSelectionDialogBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from connection_selection_dialog, because the base
    // bind resolves the binding from the layout id passed here.
    return (ConnectionSelectionDialogBinding)bind(component, view, R.layout.connection_selection_dialog);
  }
}
