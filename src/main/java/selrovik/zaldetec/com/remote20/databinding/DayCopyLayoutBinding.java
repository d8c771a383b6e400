/*
 * Declares a bindable label, click handler and disabled flag for day_copy_layout, along with
 * static factories that inflate or bind that layout. The three setters are left to a subclass, and
 * the getters return whatever is currently in the protected fields. No view references are
 * exposed, so callers reach the views only through the root or these variables.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class DayCopyLayoutBinding extends ViewDataBinding {
  @Bindable
  protected String mLabel;

  @Bindable
  protected OnClickListener mClickHandler;

  /**
   * Defaults to false until setDisabled stores a value.
   */
  @Bindable
  protected boolean mDisabled;

  /**
   * No views are passed; only the number of observed slots reaches the base class.
   */
  protected DayCopyLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setLabel(@Nullable String label);

  @Nullable
  public String getLabel() {
    return mLabel;
  }

  public abstract void setClickHandler(@Nullable OnClickListener clickHandler);

  @Nullable
  public OnClickListener getClickHandler() {
    return mClickHandler;
  }

  public abstract void setDisabled(boolean disabled);

  public boolean getDisabled() {
    return mDisabled;
  }

  @NonNull
  public static DayCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Both inflate paths resolve R.layout.day_copy_layout through the data binding library.
    return ViewDataBinding.<DayCopyLayoutBinding>inflateInternal(inflater, R.layout.day_copy_layout, root, attachToRoot, component);
  }

  @NonNull
  public static DayCopyLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DayCopyLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DayCopyLayoutBinding>inflateInternal(inflater, R.layout.day_copy_layout, null, false, component);
  }

  public static DayCopyLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DayCopyLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from day_copy_layout instead of inflating a new one.
    return (DayCopyLayoutBinding)bind(component, view, R.layout.day_copy_layout);
  }
}
