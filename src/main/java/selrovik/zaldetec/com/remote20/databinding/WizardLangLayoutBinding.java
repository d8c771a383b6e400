/*
 * Holds the views of the language wizard layout: a RecyclerView of languages, the included step
 * button binding and a title. It also offers inflate and bind factories for wizard_lang_layout. It
 * declares no bindable variables, and the constructor just stores the views it is given. Each
 * factory ends in the ViewDataBinding helpers called with that layout id.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardLangLayoutBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView languages;

  /**
   * An included layout, so this field is a child binding rather than a view.
   */
  @NonNull
  public final BottomWizardButtonBinding stepButton;

  @NonNull
  public final TextView title;

  protected WizardLangLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView languages, BottomWizardButtonBinding stepButton, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.languages = languages;
    this.stepButton = stepButton;
    this.title = title;
  }

  @NonNull
  public static WizardLangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The plain overloads fill in DataBindingUtil's default component; the deprecated ones let a
    // caller pass its own.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardLangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through, so with true the new layout is added to root right away.
    return ViewDataBinding.<WizardLangLayoutBinding>inflateInternal(inflater, R.layout.wizard_lang_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardLangLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardLangLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, leaving placement to the caller.
    return ViewDataBinding.<WizardLangLayoutBinding>inflateInternal(inflater, R.layout.wizard_lang_layout, null, false, component);
  }

  public static WizardLangLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardLangLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must come from wizard_lang_layout for this cast to hold.
    return (WizardLangLayoutBinding)bind(component, view, R.layout.wizard_lang_layout);
  }
}
