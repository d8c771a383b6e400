package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

/**
 * Binding for phone_entry_layout: a phone number of the AM2000-line menu, edited in place.
 */
public abstract class PhoneEntryLayoutBinding extends ViewDataBinding {
  @Bindable
  protected selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.PhoneModel mPhone;

  protected PhoneEntryLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPhone(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.PhoneModel phone);

  @Nullable
  public selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.PhoneModel getPhone() {
    return mPhone;
  }

  @NonNull
  public static PhoneEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<PhoneEntryLayoutBinding>inflateInternal(inflater, R.layout.phone_entry_layout, root, attachToRoot, component);
  }

  @NonNull
  public static PhoneEntryLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static PhoneEntryLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PhoneEntryLayoutBinding>inflateInternal(inflater, R.layout.phone_entry_layout, null, false, component);
  }

  public static PhoneEntryLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static PhoneEntryLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    return (PhoneEntryLayoutBinding)bind(component, view, R.layout.phone_entry_layout);
  }
}
