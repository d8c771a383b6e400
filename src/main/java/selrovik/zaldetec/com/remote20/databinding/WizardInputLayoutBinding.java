/*
 * Declares the public views of the numeric input wizard layout and three bindable values: an
 * InputSheetDialog.InputValueModel, a title and a description, the last two held as ints. The
 * getters return whatever the subclass's setters last stored; those setters also schedule the view
 * updates. inflate and bind create the binding for wizard_input_layout, either from a fresh
 * inflation or from an existing view.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.wizard.InputSheetDialog;

public abstract class WizardInputLayoutBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton down;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView toolbar2;

  @NonNull
  public final ImageButton up;

  @Bindable
  protected InputSheetDialog.InputValueModel mModel;

  /**
   * The subclass passes this int to TextView.setText(int), so it is read as a string resource id;
   * mDescription is used the same way.
   */
  @Bindable
  protected int mTitle;

  @Bindable
  protected int mDescription;

  protected WizardInputLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageButton down, MaterialButton saveBtn, TextView textView, TextView textView7,
      TextView toolbar2, ImageButton up) {
    super(_bindingComponent, _root, _localFieldCount);
    this.down = down;
    this.saveBtn = saveBtn;
    this.textView = textView;
    this.textView7 = textView7;
    this.toolbar2 = toolbar2;
    this.up = up;
  }

  /**
   * Abstract so that the subclass can also move change listening to the new model and schedule a
   * rebind when it is set.
   */
  public abstract void setModel(@Nullable InputSheetDialog.InputValueModel model);

  @Nullable
  public InputSheetDialog.InputValueModel getModel() {
    return mModel;
  }

  public abstract void setTitle(int title);

  /**
   * Returns the stored value without reading any view; before setTitle is called it is 0.
   */
  public int getTitle() {
    return mTitle;
  }

  public abstract void setDescription(int description);

  public int getDescription() {
    return mDescription;
  }

  @NonNull
  public static WizardInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The plain overloads fill in DataBindingUtil's default component, while the deprecated ones
    // take a caller-supplied one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<WizardInputLayoutBinding>inflateInternal(inflater, R.layout.wizard_input_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardInputLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardInputLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the returned root view itself.
    return ViewDataBinding.<WizardInputLayoutBinding>inflateInternal(inflater, R.layout.wizard_input_layout, null, false, component);
  }

  public static WizardInputLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardInputLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must have been inflated from wizard_input_layout for this cast to hold.
    return (WizardInputLayoutBinding)bind(component, view, R.layout.wizard_input_layout);
  }
}
