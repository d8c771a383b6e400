/*
 * Declares the binding for a remote-support sheet: a title, a message, a circular progress
 * indicator, close, delete and done buttons, an email input and a bottom group view, plus a
 * bindable RemoteSupportViewModel. The views are fixed once in the constructor; the view model is
 * read through getViewModel and set by a subclass through setViewModel. Every static inflate and
 * bind overload reaches ViewDataBinding with remote_support_sheet_layout, and the ones without a
 * component argument pass DataBindingUtil's default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.support.RemoteSupportViewModel;

public abstract class RemoteSupportSheetLayoutBinding extends ViewDataBinding {
  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View bottomGroup;

  @NonNull
  public final AppCompatImageButton closeBtn;

  @NonNull
  public final AppCompatImageButton deleteBtn;

  @NonNull
  public final MaterialButton doneBtn;

  @NonNull
  public final TextInputLayout emailInput;

  @NonNull
  public final TextView message;

  @NonNull
  public final CircularProgressIndicator progress;

  @NonNull
  public final TextView title;

  /**
   * Null until setViewModel is called; getViewModel returns whatever was last set.
   */
  @Bindable
  protected RemoteSupportViewModel mViewModel;

  protected RemoteSupportSheetLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View bottomGroup, AppCompatImageButton closeBtn,
      AppCompatImageButton deleteBtn, MaterialButton doneBtn, TextInputLayout emailInput,
      TextView message, CircularProgressIndicator progress, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomGroup = bottomGroup;
    this.closeBtn = closeBtn;
    this.deleteBtn = deleteBtn;
    this.doneBtn = doneBtn;
    this.emailInput = emailInput;
    this.message = message;
    this.progress = progress;
    this.title = title;
  }

  public abstract void setViewModel(@Nullable RemoteSupportViewModel viewModel);

  @Nullable
  public RemoteSupportViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static RemoteSupportSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteSupportSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated sheet is added to root; with false, root only supplies
    // layout parameters.
    return ViewDataBinding.<RemoteSupportSheetLayoutBinding>inflateInternal(inflater, R.layout.remote_support_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RemoteSupportSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RemoteSupportSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is passed, so the sheet's root gets no layout parameters from a container and the
    // caller must attach it.
    return ViewDataBinding.<RemoteSupportSheetLayoutBinding>inflateInternal(inflater, R.layout.remote_support_sheet_layout, null, false, component);
  }

  public static RemoteSupportSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RemoteSupportSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RemoteSupportSheetLayoutBinding)bind(component, view, R.layout.remote_support_sheet_layout);
  }
}
