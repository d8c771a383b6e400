/*
 * Exposes the views of the blade_height_layout resource as final fields and offers static
 * factories that inflate that layout or attach to a view already inflated from it. The fields are
 * an included header binding, a save button, a seek bar with its container, and a value text. The
 * overloads without a component argument pass DataBindingUtil's default component to the overloads
 * that take one. Those overloads hand the layout id to ViewDataBinding, which builds the concrete
 * subclass. Every field is assigned once in the constructor and is final, so it cannot be swapped
 * later.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;

public abstract class BladeHeightLayoutBinding extends ViewDataBinding {
  /**
   * This is a nested binding for the included header layout, not a plain view, so it carries its
   * own pending bindings and lifecycle.
   */
  @NonNull
  public final SheetHeaderLayoutBinding header;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final AppCompatSeekBar seekBar;

  @NonNull
  public final RelativeLayout seekBarContainer;

  @NonNull
  public final TextView valueTxt;

  /**
   * _localFieldCount tells the base class how many observable slots to track. The view arguments
   * come from the hierarchy the concrete subclass mapped.
   */
  protected BladeHeightLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SheetHeaderLayoutBinding header, MaterialButton saveBtn, AppCompatSeekBar seekBar,
      RelativeLayout seekBarContainer, TextView valueTxt) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.saveBtn = saveBtn;
    this.seekBar = seekBar;
    this.seekBarContainer = seekBarContainer;
    this.valueTxt = valueTxt;
  }

  @NonNull
  public static BladeHeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BladeHeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout parameters, and when attachToRoot is true the inflated tree is also
    // added to it.
    return ViewDataBinding.<BladeHeightLayoutBinding>inflateInternal(inflater, R.layout.blade_height_layout, root, attachToRoot, component);
  }

  @NonNull
  public static BladeHeightLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static BladeHeightLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and attachToRoot false, the tree is returned detached, and the caller must
    // add it to a parent.
    return ViewDataBinding.<BladeHeightLayoutBinding>inflateInternal(inflater, R.layout.blade_height_layout, null, false, component);
  }

  public static BladeHeightLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static BladeHeightLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when view is the root of a hierarchy inflated from blade_height_layout.
    return (BladeHeightLayoutBinding)bind(component, view, R.layout.blade_height_layout);
  }
}
