/*
 * Declares the typed views of the list layout, a RecyclerView and a title TextView, plus the title
 * string that the concrete subclass binds to the TextView. The static factories inflate the layout
 * or bind an existing view. They fill in the default binding component when none is passed and
 * delegate to ViewDataBinding.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;

public abstract class ListLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final TextView textView2;

  /**
   * A plain String, not an observable, so only setTitle can change what the title view shows.
   */
  @Bindable
  protected String mTitle;

  /**
   * Keeps the two views handed up by the subclass; the subclass passes 0 observed fields, since
   * nothing here is observed.
   */
  protected ListLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView list, TextView textView2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.list = list;
    this.textView2 = textView2;
  }

  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns the binding for the inflated layout; with attachToRoot true the view is also added
    // to root.
    return ViewDataBinding.<ListLayoutBinding>inflateInternal(inflater, R.layout.list_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and without attaching.
    return ViewDataBinding.<ListLayoutBinding>inflateInternal(inflater, R.layout.list_layout, null, false, component);
  }

  /**
   * Wraps an already inflated view of this layout, using the default component.
   */
  public static ListLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ListLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (ListLayoutBinding)bind(component, view, R.layout.list_layout);
  }
}
