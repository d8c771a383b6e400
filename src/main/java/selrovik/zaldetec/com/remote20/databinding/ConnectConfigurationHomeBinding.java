/*
 * Gives typed access to four views of connect_configuration_home (an image, a message, a next
 * button and a title) and the static ways to inflate or bind that layout. It declares no bindable
 * variables, so the binding only holds views. Overloads without a component pass the default
 * component, and all of them resolve through R.layout.connect_configuration_home.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;

import selrovik.zaldetec.com.remote20.R;

public abstract class ConnectConfigurationHomeBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView message;

  @NonNull
  public final ExtendedFloatingActionButton nextBtn;

  @NonNull
  public final TextView title;

  /**
   * Each view is assigned once here, and _localFieldCount comes from the implementation.
   */
  protected ConnectConfigurationHomeBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView image, TextView message,
      ExtendedFloatingActionButton nextBtn, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
    this.message = message;
    this.nextBtn = nextBtn;
    this.title = title;
  }

  @NonNull
  public static ConnectConfigurationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectConfigurationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // With attachToRoot true the result is added to root; otherwise root only supplies layout
    // parameters.
    return ViewDataBinding.<ConnectConfigurationHomeBinding>inflateInternal(inflater, R.layout.connect_configuration_home, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectConfigurationHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ConnectConfigurationHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the caller must attach the returned root view.
    return ViewDataBinding.<ConnectConfigurationHomeBinding>inflateInternal(inflater, R.layout.connect_configuration_home, null, false, component);
  }

  public static ConnectConfigurationHomeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ConnectConfigurationHomeBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from connect_configuration_home.
    return (ConnectConfigurationHomeBinding)bind(component, view, R.layout.connect_configuration_home);
  }
}
