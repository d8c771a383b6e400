/*
 * Wraps single_area_card_layout, exposes its CardView as the field root, and binds no variables.
 * The static inflate and bind overloads reduce to ViewDataBinding calls with
 * R.layout.single_area_card_layout. They use DataBindingUtil's default component when none is
 * passed.
 */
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

public abstract class SingleAreaCardLayoutBinding extends ViewDataBinding {
  @NonNull
  public final CardView root;

  protected SingleAreaCardLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView root) {
    super(_bindingComponent, _root, _localFieldCount);
    this.root = root;
  }

  @NonNull
  public static SingleAreaCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the card to root. When it is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleAreaCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SingleAreaCardLayoutBinding>inflateInternal(inflater, R.layout.single_area_card_layout, root, attachToRoot, component);
  }

  @NonNull
  public static SingleAreaCardLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SingleAreaCardLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the card is detached and its XML layout parameters are not applied until
    // it is added.
    return ViewDataBinding.<SingleAreaCardLayoutBinding>inflateInternal(inflater, R.layout.single_area_card_layout, null, false, component);
  }

  public static SingleAreaCardLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SingleAreaCardLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from single_area_card_layout.
    return (SingleAreaCardLayoutBinding)bind(component, view, R.layout.single_area_card_layout);
  }
}
