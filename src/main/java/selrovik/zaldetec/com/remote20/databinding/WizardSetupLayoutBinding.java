/*
 * Gives typed access to the wizard setup layout: ten views made up of a title plus wizard and
 * advanced groups of card, icon, text and button views, with an extra skip button in the wizard
 * group. The constructor only stores these as final fields, since this class declares no bindable
 * variables or included bindings. Each inflate and bind overload ends in the base class with
 * R.layout.wizard_setup_layout, and the plain overloads supply the default binding component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardSetupLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView advBtn;

  @NonNull
  public final CardView advCard;

  @NonNull
  public final ImageView advIcon;

  @NonNull
  public final TextView advancedText;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView wizBtn;

  @NonNull
  public final ImageView wizIcon;

  @NonNull
  public final TextView wizSkipBtn;

  @NonNull
  public final CardView wizardCard;

  @NonNull
  public final TextView wizardText;

  /**
   * The parameters come sorted by field name, not in layout order. A subclass must pass each view
   * in the matching position or the fields will hold the wrong views.
   */
  protected WizardSetupLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView advBtn, CardView advCard, ImageView advIcon, TextView advancedText, TextView title,
      TextView wizBtn, ImageView wizIcon, TextView wizSkipBtn, CardView wizardCard,
      TextView wizardText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.advBtn = advBtn;
    this.advCard = advCard;
    this.advIcon = advIcon;
    this.advancedText = advancedText;
    this.title = title;
    this.wizBtn = wizBtn;
    this.wizIcon = wizIcon;
    this.wizSkipBtn = wizSkipBtn;
    this.wizardCard = wizardCard;
    this.wizardText = wizardText;
  }

  @NonNull
  public static WizardSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated tree is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<WizardSetupLayoutBinding>inflateInternal(inflater, R.layout.wizard_setup_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardSetupLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static WizardSetupLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<WizardSetupLayoutBinding>inflateInternal(inflater, R.layout.wizard_setup_layout, null, false, component);
  }

  public static WizardSetupLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardSetupLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view that was inflated from wizard_setup_layout and casts the result to
    // this type.
    return (WizardSetupLayoutBinding)bind(component, view, R.layout.wizard_setup_layout);
  }
}
