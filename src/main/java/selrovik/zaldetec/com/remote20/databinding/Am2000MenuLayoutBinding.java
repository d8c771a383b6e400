/*
 * Declares the data-binding class for R.layout.am2000_menu_layout, which has no bindable
 * variables. It only exposes three views: the content LinearLayout, the menu RecyclerView and the
 * save MaterialButton. The static inflate and bind overloads all end in ViewDataBinding's
 * inflateInternal or bind for that layout id, and those without a component argument pass
 * DataBindingUtil's default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public abstract class Am2000MenuLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout content;

  /**
   * The menu list view. Callers must attach its adapter and layout manager themselves, since this
   * class binds nothing into it.
   */
  @NonNull
  public final RecyclerView menu;

  @NonNull
  public final MaterialButton saveBtn;

  /**
   * The subclass supplies the views from its mapped view array, and they are stored unchanged.
   */
  protected Am2000MenuLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout content, RecyclerView menu, MaterialButton saveBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.content = content;
    this.menu = menu;
    this.saveBtn = saveBtn;
  }

  @NonNull
  public static Am2000MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<Am2000MenuLayoutBinding>inflateInternal(inflater, R.layout.am2000_menu_layout, root, attachToRoot, component);
  }

  @NonNull
  public static Am2000MenuLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static Am2000MenuLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return ViewDataBinding.<Am2000MenuLayoutBinding>inflateInternal(inflater, R.layout.am2000_menu_layout, null, false, component);
  }

  public static Am2000MenuLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static Am2000MenuLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to am2000_menu_layout, because a binding for another
    // layout would not be this type.
    return (Am2000MenuLayoutBinding)bind(component, view, R.layout.am2000_menu_layout);
  }
}
