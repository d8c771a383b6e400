/*
 * Typed holder for timeline_item_layout: an image container, the duration, error and status texts,
 * and one more text view. It has three bindable inputs: a height, a TimelineItemInfo and a String
 * array named robotStatus. The setters are abstract, so a concrete subclass decides how each value
 * marks bindings dirty and reaches the views. The getters return the stored fields unchanged.
 * Static inflate and bind overloads route to inflateInternal or bind with
 * R.layout.timeline_item_layout, using DataBindingUtil's default component when none is given.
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
import selrovik.zaldetec.com.remote20.bindingmodels.TimelineItemInfo;

public abstract class TimelineItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView container;

  @NonNull
  public final TextView duration;

  @NonNull
  public final TextView error;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView textView56;

  /**
   * Defaults to 0 until setHeight is called.
   */
  @Bindable
  protected int mHeight;

  /**
   * Stays null until setInfo is called, so bindings that read it must handle null.
   */
  @Bindable
  protected TimelineItemInfo mInfo;

  /**
   * Also nullable. It is held by reference, with no copy made here.
   */
  @Bindable
  protected String[] mRobotStatus;

  protected TimelineItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView container, TextView duration, TextView error, TextView status,
      TextView textView56) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.duration = duration;
    this.error = error;
    this.status = status;
    this.textView56 = textView56;
  }

  /**
   * A concrete subclass must store the value in mHeight for getHeight to reflect it.
   */
  public abstract void setHeight(int height);

  public int getHeight() {
    return mHeight;
  }

  public abstract void setInfo(@Nullable TimelineItemInfo info);

  @Nullable
  public TimelineItemInfo getInfo() {
    return mInfo;
  }

  /**
   * Accepts null.
   */
  public abstract void setRobotStatus(@Nullable String[] robotStatus);

  @Nullable
  public String[] getRobotStatus() {
    return mRobotStatus;
  }

  @NonNull
  public static TimelineItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimelineItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root.
    return ViewDataBinding.<TimelineItemLayoutBinding>inflateInternal(inflater, R.layout.timeline_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TimelineItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TimelineItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<TimelineItemLayoutBinding>inflateInternal(inflater, R.layout.timeline_item_layout, null, false, component);
  }

  public static TimelineItemLayoutBinding bind(@NonNull View view) {
    // Forwards with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TimelineItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from timeline_item_layout.
    return (TimelineItemLayoutBinding)bind(component, view, R.layout.timeline_item_layout);
  }
}
