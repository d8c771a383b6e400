/*
 * Declares the typed holder for the shortcut dialog layout: a RecyclerView of shortcuts, a title,
 * and the bindable FirebaseIoTController whose status decides whether the list is shown. The
 * constructor stores the two views. setIotController is abstract, left to the implementation that
 * watches the controller's status. Every inflate and bind overload passes this layout's resource
 * id to ViewDataBinding, and the non-deprecated ones fill in DataBindingUtil's default component.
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
import androidx.recyclerview.widget.RecyclerView;

import com.zaldetec.valdalor.commons.firebase.FirebaseIoTController;

import selrovik.zaldetec.com.remote20.R;

public abstract class ShortcutDialogLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView shortcut;

  @NonNull
  public final TextView title;

  /**
   * The last controller handed to setIotController. getIotController returns it as is, and it is
   * null until one is set.
   */
  @Bindable
  protected FirebaseIoTController mIotController;

  protected ShortcutDialogLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RecyclerView shortcut, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.shortcut = shortcut;
    this.title = title;
  }

  public abstract void setIotController(@Nullable FirebaseIoTController iotController);

  @Nullable
  public FirebaseIoTController getIotController() {
    return mIotController;
  }

  @NonNull
  public static ShortcutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortcutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShortcutDialogLayoutBinding>inflateInternal(inflater, R.layout.shortcut_dialog_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShortcutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortcutDialogLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, so no parent layout params apply and the caller
    // must add the root view.
    return ViewDataBinding.<ShortcutDialogLayoutBinding>inflateInternal(inflater, R.layout.shortcut_dialog_layout, null, false, component);
  }

  public static ShortcutDialogLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShortcutDialogLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already-inflated view of this layout and casts the result to this type.
    return (ShortcutDialogLayoutBinding)bind(component, view, R.layout.shortcut_dialog_layout);
  }
}
