/*
 * Declares the public view fields of the garden wizard layout and the static ways to obtain them:
 * inflate, with or without a parent and with an optional binding component, and bind, for a view
 * already inflated from wizard_garden_layout. The constructor only stores the views it is handed;
 * WizardGardenLayoutBindingImpl finds them in the tree and decides how they rebind.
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

import selrovik.zaldetec.com.remote20.R;

public abstract class WizardGardenLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView info;

  /**
   * The two card layouts and the step button are included layouts, so these fields hold child
   * bindings rather than views.
   */
  @NonNull
  public final MultiAreaCardLayoutBinding multiArea;

  @NonNull
  public final SingleAreaCardLayoutBinding singleArea;

  @NonNull
  public final BottomWizardButtonBinding stepButton;

  @NonNull
  public final TextView title;

  protected WizardGardenLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView info, MultiAreaCardLayoutBinding multiArea,
      SingleAreaCardLayoutBinding singleArea, BottomWizardButtonBinding stepButton,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.info = info;
    this.multiArea = multiArea;
    this.singleArea = singleArea;
    this.stepButton = stepButton;
    this.title = title;
  }

  @NonNull
  public static WizardGardenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The plain overloads pass DataBindingUtil's default component, so callers never supply one
    // themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardGardenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot is passed through; when it is true the inflated layout is added to root, as
    // LayoutInflater does.
    return ViewDataBinding.<WizardGardenLayoutBinding>inflateInternal(inflater, R.layout.wizard_garden_layout, root, attachToRoot, component);
  }

  @NonNull
  public static WizardGardenLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static WizardGardenLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the returned root
    // view itself.
    return ViewDataBinding.<WizardGardenLayoutBinding>inflateInternal(inflater, R.layout.wizard_garden_layout, null, false, component);
  }

  public static WizardGardenLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static WizardGardenLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from wizard_garden_layout; that layout id is what
    // selects the matching binding class.
    return (WizardGardenLayoutBinding)bind(component, view, R.layout.wizard_garden_layout);
  }
}
