/*
 * Binds simple_hwdevice_item to a BaseBoard device and two color integers, and exposes five of its
 * views as fields. SimpleHwdeviceItemBindingImpl implements the abstract setters and writes the
 * protected fields, and the getters return those fields unchanged. Every static factory resolves
 * to a ViewDataBinding call with R.layout.simple_hwdevice_item, using DataBindingUtil's default
 * component when none is given.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard;

import selrovik.zaldetec.com.remote20.R;

public abstract class SimpleHwdeviceItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageView imageView23;

  @NonNull
  public final TextView optionalTv;

  @NonNull
  public final ProgressBar progressbar;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @Bindable
  protected BaseBoard mDevice;

  /**
   * A packed color int that the Impl applies as the card background.
   */
  @Bindable
  protected int mBackcolor;

  /**
   * A packed color int that the Impl uses for the three texts, the icon tint and the progress
   * tint.
   */
  @Bindable
  protected int mTextcolor;

  /**
   * _localFieldCount counts the observed variables. The Impl passes 1, for the device.
   */
  protected SimpleHwdeviceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView23, TextView optionalTv, ProgressBar progressbar, TextView textView2,
      TextView textView3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView23 = imageView23;
    this.optionalTv = optionalTv;
    this.progressbar = progressbar;
    this.textView2 = textView2;
    this.textView3 = textView3;
  }

  public abstract void setDevice(BaseBoard Device);

  public BaseBoard getDevice() {
    return mDevice;
  }

  public abstract void setBackcolor(int Backcolor);

  public int getBackcolor() {
    return mBackcolor;
  }

  public abstract void setTextcolor(int Textcolor);

  public int getTextcolor() {
    return mTextcolor;
  }

  @NonNull
  public static SimpleHwdeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // attachToRoot true adds the tree to root. When it is false, root only supplies layout
    // parameters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleHwdeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<SimpleHwdeviceItemBinding>inflateInternal(inflater, R.layout.simple_hwdevice_item, root, attachToRoot, component);
  }

  @NonNull
  public static SimpleHwdeviceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SimpleHwdeviceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout parameters of the XML root are not applied until the caller adds
    // the view somewhere.
    return ViewDataBinding.<SimpleHwdeviceItemBinding>inflateInternal(inflater, R.layout.simple_hwdevice_item, null, false, component);
  }

  public static SimpleHwdeviceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static SimpleHwdeviceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from simple_hwdevice_item.
    return (SimpleHwdeviceItemBinding)bind(component, view, R.layout.simple_hwdevice_item);
  }
}
