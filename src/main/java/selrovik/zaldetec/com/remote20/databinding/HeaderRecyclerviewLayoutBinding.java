/*
 * Declares the binding for header_recyclerview_layout: one TextView and an int title property. The
 * static inflate and bind methods create or attach an instance for that layout. The overloads
 * without a component use the default component from DataBindingUtil; the deprecated ones take it
 * explicitly.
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

import selrovik.zaldetec.com.remote20.R;

public abstract class HeaderRecyclerviewLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView settings;

  /**
   * Observable title read through getTitle and written through setTitle, which a subclass must
   * implement.
   */
  @Bindable
  protected int mTitle;

  protected HeaderRecyclerviewLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView settings) {
    super(_bindingComponent, _root, _localFieldCount);
    this.settings = settings;
  }

  public abstract void setTitle(int title);

  public int getTitle() {
    return mTitle;
  }

  @NonNull
  public static HeaderRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the fixed layout; attachToRoot decides whether the view is added to root or only
    // uses it for layout parameters.
    return ViewDataBinding.<HeaderRecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.header_recyclerview_layout, root, attachToRoot, component);
  }

  @NonNull
  public static HeaderRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static HeaderRecyclerviewLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given and the view is never attached, so the caller must add the returned root
    // view itself.
    return ViewDataBinding.<HeaderRecyclerviewLayoutBinding>inflateInternal(inflater, R.layout.header_recyclerview_layout, null, false, component);
  }

  public static HeaderRecyclerviewLayoutBinding bind(@NonNull View view) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static HeaderRecyclerviewLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view comes from this layout.
    return (HeaderRecyclerviewLayoutBinding)bind(component, view, R.layout.header_recyclerview_layout);
  }
}
