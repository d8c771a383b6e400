package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for multi_area_card_layout. It exposes only the root CardView and declares no bindable
 * variables.
 */
public abstract class MultiAreaCardLayoutBinding extends ViewDataBinding {
  public final CardView root;

  protected MultiAreaCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CardView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static MultiAreaCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the component set through DataBindingUtil as the default.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.multi_area_card_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static MultiAreaCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent is used only to resolve the root's layout params,
    // following LayoutInflater rules.
    return ViewDataBinding.<MultiAreaCardLayoutBinding>inflateInternal(inflater, R.layout.multi_area_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MultiAreaCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.multi_area_card_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static MultiAreaCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the layout_ attributes on the root element are not applied until
    // it is added to a container.
    return ViewDataBinding.<MultiAreaCardLayoutBinding>inflateInternal(inflater, R.layout.multi_area_card_layout, null, false, component);
  }

  public static MultiAreaCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static MultiAreaCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of a multi_area_card_layout inflation for this cast to hold.
    return (MultiAreaCardLayoutBinding)bind(component, view, R.layout.multi_area_card_layout);
  }
}
