/*
 * Binds the shortcut_item_layout layout to three variables: whether to show the label, a presenter
 * and a command. ShortcutItemLayoutBindingImpl implements the abstract setters and writes the
 * protected fields here, and the getters only read those fields back. Every static inflate and
 * bind helper ends in a ViewDataBinding call with R.layout.shortcut_item_layout. The overloads
 * that take no component fill in DataBindingUtil's default component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import it.valsavik.ambrogiolibrary.robots.interfaces.IMowerMethodInterface;

import selrovik.zaldetec.com.remote20.R;

public abstract class ShortcutItemLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout profileBtn;

  @Bindable
  protected boolean mShowText;

  @Bindable
  protected IMowerMethodInterface mPresenter;

  @Bindable
  protected IMowerMethodInterface.Command mCommand;

  /**
   * _localFieldCount is the number of observable variables the subclass watches. The shortcut Impl
   * passes 0.
   */
  protected ShortcutItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout profileBtn) {
    super(_bindingComponent, _root, _localFieldCount);
    this.profileBtn = profileBtn;
  }

  public abstract void setShowText(boolean ShowText);

  public boolean getShowText() {
    return mShowText;
  }

  public abstract void setPresenter(IMowerMethodInterface Presenter);

  public IMowerMethodInterface getPresenter() {
    return mPresenter;
  }

  public abstract void setCommand(IMowerMethodInterface.Command Command);

  public IMowerMethodInterface.Command getCommand() {
    return mCommand;
  }

  @NonNull
  public static ShortcutItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component, so the single inflateInternal call stays in the
    // four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortcutItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ShortcutItemLayoutBinding>inflateInternal(inflater, R.layout.shortcut_item_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ShortcutItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ShortcutItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the returned tree is detached, and the caller
    // must add binding.getRoot() to a parent.
    return ViewDataBinding.<ShortcutItemLayoutBinding>inflateInternal(inflater, R.layout.shortcut_item_layout, null, false, component);
  }

  public static ShortcutItemLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ShortcutItemLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from shortcut_item_layout, because bind resolves the
    // binding by that layout id.
    return (ShortcutItemLayoutBinding)bind(component, view, R.layout.shortcut_item_layout);
  }
}
