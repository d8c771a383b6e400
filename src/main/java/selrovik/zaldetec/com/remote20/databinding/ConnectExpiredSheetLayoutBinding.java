/*
 * Declares the binding contract for connect_expired_sheet_layout. Each view the layout exposes is
 * held in a final field, and the bound ConnectExpiredViewModel sits in a protected field whose
 * setter is left to subclasses. Every static inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout's resource id. The
 * overloads without a component pass DataBindingUtil.getDefaultComponent() along.
 * ConnectExpiredSheetLayoutBindingImpl below is a concrete subclass that maps the views and drives
 * rebinds.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.rinnovo.ConnectExpiredViewModel;

public abstract class ConnectExpiredSheetLayoutBinding extends ViewDataBinding {
  @NonNull
  public final TextView guideText;

  @NonNull
  public final MaterialButton infinityBtn;

  @NonNull
  public final ConstraintLayout payLl;

  @NonNull
  public final MaterialButton payWithCard;

  @NonNull
  public final LinearLayout planButtons;

  @NonNull
  public final TextView planDescription;

  @NonNull
  public final TextView planTitle;

  @NonNull
  public final MaterialButton redeem;

  @NonNull
  public final View separator;

  @NonNull
  public final MaterialButton stdPlanBtn;

  @NonNull
  public final TextView title;

  /**
   * Holds the model last given to setUiViewModel; it stays null until one is set, and
   * getUiViewModel returns it as is.
   */
  @Bindable
  protected ConnectExpiredViewModel mUiViewModel;

  /**
   * Receives views the subclass has already located and stores each once; _localFieldCount tells
   * ViewDataBinding how many observable fields the subclass tracks.
   */
  protected ConnectExpiredSheetLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView guideText, MaterialButton infinityBtn, ConstraintLayout payLl,
      MaterialButton payWithCard, LinearLayout planButtons, TextView planDescription,
      TextView planTitle, MaterialButton redeem, View separator, MaterialButton stdPlanBtn,
      TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.guideText = guideText;
    this.infinityBtn = infinityBtn;
    this.payLl = payLl;
    this.payWithCard = payWithCard;
    this.planButtons = planButtons;
    this.planDescription = planDescription;
    this.planTitle = planTitle;
    this.redeem = redeem;
    this.separator = separator;
    this.stdPlanBtn = stdPlanBtn;
    this.title = title;
  }

  /**
   * Subclasses must store the model and schedule a rebind; the Impl version also sets its dirty
   * bit and notifies property id 340.
   */
  public abstract void setUiViewModel(@Nullable ConnectExpiredViewModel uiViewModel);

  @Nullable
  public ConnectExpiredViewModel getUiViewModel() {
    return mUiViewModel;
  }

  @NonNull
  public static ConnectExpiredSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component; attachToRoot has the usual LayoutInflater meaning of
    // adding the inflated view to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.connect_expired_sheet_layout, root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static ConnectExpiredSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.connect_expired_sheet_layout and returns the binding
    // created for it.
    return ViewDataBinding.<ConnectExpiredSheetLayoutBinding>inflateInternal(inflater, R.layout.connect_expired_sheet_layout, root, attachToRoot, component);
  }

  @NonNull
  public static ConnectExpiredSheetLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, through the component overload below.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.connect_expired_sheet_layout, null, false, component)
   */
  @NonNull
  @Deprecated
  public static ConnectExpiredSheetLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ConnectExpiredSheetLayoutBinding>inflateInternal(inflater, R.layout.connect_expired_sheet_layout, null, false, component);
  }

  public static ConnectExpiredSheetLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static ConnectExpiredSheetLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only if view is the root of a connect_expired_sheet_layout inflation, since
    // the lookup is keyed by that layout id.
    return (ConnectExpiredSheetLayoutBinding)bind(component, view, R.layout.connect_expired_sheet_layout);
  }
}
