/*
 * Declares the binding for a title layout with one titleText view and two bindable values, a title
 * string in mTitle and a color int in mColor. Each inflate and bind factory targets
 * R.layout.f1style_title_layout, with the default component filled in when none is given. The
 * setters are abstract, and the getters only return the stored fields.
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

public abstract class F1styleTitleLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleText;

  /**
   * The title is null until setTitle stores one.
   */
  @Bindable
  protected String mTitle;

  /**
   * The color is 0, the Java default, until setColor runs.
   */
  @Bindable
  protected int mColor;

  protected F1styleTitleLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
  }

  /**
   * The implementation must store the value and schedule a rebind so the text view follows it.
   */
  public abstract void setTitle(@Nullable String title);

  @Nullable
  public String getTitle() {
    return mTitle;
  }

  /**
   * The implementation must store the color and schedule a rebind so the color is applied.
   */
  public abstract void setColor(int color);

  public int getColor() {
    return mColor;
  }

  @NonNull
  public static F1styleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static F1styleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the title layout into root, attaching it only when attachToRoot is true.
    return ViewDataBinding.<F1styleTitleLayoutBinding>inflateInternal(inflater, R.layout.f1style_title_layout, root, attachToRoot, component);
  }

  @NonNull
  public static F1styleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static F1styleTitleLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the caller attaches binding.getRoot() itself.
    return ViewDataBinding.<F1styleTitleLayoutBinding>inflateInternal(inflater, R.layout.f1style_title_layout, null, false, component);
  }

  public static F1styleTitleLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static F1styleTitleLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding found for a view that was inflated from the title layout.
    return (F1styleTitleLayoutBinding)bind(component, view, R.layout.f1style_title_layout);
  }
}
