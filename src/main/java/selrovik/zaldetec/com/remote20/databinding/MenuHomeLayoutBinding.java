/*
 * Gives typed access to the title, description text and mower image of the home menu layout, and
 * stores one MowerViewModel for the layout's expressions. setViewModel is abstract, so applying a
 * model is left to a concrete subclass, and getViewModel returns null until a model is set. The
 * inflate and bind overloads create or attach the binding for R.layout.menu_home_layout; those
 * without a component forward to the deprecated forms with DataBindingUtil.getDefaultComponent().
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

public abstract class MenuHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView descr;

  @NonNull
  public final AppCompatImageView mowerImage;

  @NonNull
  public final TextView title;

  /**
   * getViewModel reads this field. It is protected so that the implementing setter can store into
   * it.
   */
  @Bindable
  protected MowerViewModel mViewModel;

  /**
   * The three view references are final and set once here; the base class gets the component, the
   * root and the observed-field count.
   */
  protected MenuHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView descr, AppCompatImageView mowerImage, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descr = descr;
    this.mowerImage = mowerImage;
    this.title = title;
  }

  /**
   * Set the model through this method rather than the field, so that the implementation can
   * schedule a rebind along with storing it.
   */
  public abstract void setViewModel(@Nullable MowerViewModel viewModel);

  @Nullable
  public MowerViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static MenuHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated tree is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<MenuHomeLayoutBinding>inflateInternal(inflater, R.layout.menu_home_layout, root, attachToRoot, component);
  }

  @NonNull
  public static MenuHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static MenuHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The result has no parent, so the caller must add binding.getRoot() to a container itself.
    return ViewDataBinding.<MenuHomeLayoutBinding>inflateInternal(inflater, R.layout.menu_home_layout, null, false, component);
  }

  public static MenuHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MenuHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to an already inflated view; the cast requires that the view comes from
    // menu_home_layout.
    return (MenuHomeLayoutBinding)bind(component, view, R.layout.menu_home_layout);
  }
}
