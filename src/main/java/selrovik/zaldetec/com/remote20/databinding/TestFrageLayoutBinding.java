/*
 * Typed holder for the six buttons of test_frage_layout, with no bindable variables. Each inflate
 * overload ends in inflateInternal with R.layout.test_frage_layout. The bind overloads wrap a view
 * that already exists. Overloads without a component use DataBindingUtil's default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class TestFrageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  protected TestFrageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button2, Button button3, Button button4, Button button5, Button button6,
      Button button7) {
    // _localFieldCount is passed to the superclass, which uses it to size its table of observed
    // fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
  }

  @NonNull
  public static TestFrageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, so callers need no component of their own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestFrageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the result is added to root. With false, root, which may be null,
    // only supplies layout parameters.
    return ViewDataBinding.<TestFrageLayoutBinding>inflateInternal(inflater, R.layout.test_frage_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TestFrageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached from any parent, through the overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TestFrageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes null and false, so the view has no parent until the caller adds it.
    return ViewDataBinding.<TestFrageLayoutBinding>inflateInternal(inflater, R.layout.test_frage_layout, null, false, component);
  }

  public static TestFrageLayoutBinding bind(@NonNull View view) {
    // Wraps an existing view using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TestFrageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from test_frage_layout.
    return (TestFrageLayoutBinding)bind(component, view, R.layout.test_frage_layout);
  }
}
