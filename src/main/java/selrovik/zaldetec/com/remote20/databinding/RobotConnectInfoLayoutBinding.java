/*
 * Declares the data-binding view holder for the robot_connect_info_layout layout. It keeps twenty
 * view references, three of which are bindings of nested layouts, and three @Bindable variables:
 * mower, view model and app. Those variables are read through plain getters and written only
 * through abstract setters, so a concrete subclass supplies the update behavior. All static
 * inflate and bind overloads end in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * this layout's ID. When no component is given, they pass DataBindingUtil's default
 * DataBindingComponent.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

/**
 * Abstract because the setters have no body here. Every instance returned by inflate or bind is a
 * subclass chosen by the data-binding runtime for this layout.
 */
public abstract class RobotConnectInfoLayoutBinding extends ViewDataBinding {
  /**
   * A binding of an included layout rather than a plain view; the views inside that layout are
   * reached through its own fields.
   */
  @NonNull
  public final ConnectPlanRenewLayoutBinding connectButtons;

  @NonNull
  public final LinearLayout connectInformations;

  @NonNull
  public final LinearLayout dealerEmailData;

  @NonNull
  public final MaterialButton editSupportBtn;

  @NonNull
  public final TextView expirationDate;

  @NonNull
  public final MaterialCardView expired;

  @NonNull
  public final TextView infinityExpirationDate;

  @NonNull
  public final TextView max;

  @NonNull
  public final TextView min;

  @NonNull
  public final MaterialButton more;

  @NonNull
  public final ConstraintLayout planDetail;

  @NonNull
  public final ProgressBar progressBar2;

  /**
   * Also a nested layout binding, so its views are reached one level deeper.
   */
  @NonNull
  public final ConnectPromotionsLayoutBinding promotionsLayout;

  @NonNull
  public final MaterialButton remoteSupportBtn;

  @NonNull
  public final TextView supportEmail;

  @NonNull
  public final AppCompatImageView supportIcon;

  @NonNull
  public final ConstraintLayout supportSection;

  /**
   * A third nested binding; this class reaches the title views only through it.
   */
  @NonNull
  public final F1styleTitleLayoutBinding supportSectionTitle;

  @NonNull
  public final TextView used;

  @NonNull
  public final TextView usedLabel;

  /**
   * Protected so subclass setters can store into it; as an object field it stays null until
   * assigned.
   */
  @Bindable
  protected MowerBindingModel mMower;

  @Bindable
  protected MainViewModel mViewModel;

  @Bindable
  protected ApplicationFunctionalityDescriptor mApp;

  /**
   * The binding component, root view and local field count go unchanged to ViewDataBinding; the
   * remaining arguments fill the final view fields.
   */
  protected RobotConnectInfoLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConnectPlanRenewLayoutBinding connectButtons, LinearLayout connectInformations,
      LinearLayout dealerEmailData, MaterialButton editSupportBtn, TextView expirationDate,
      MaterialCardView expired, TextView infinityExpirationDate, TextView max, TextView min,
      MaterialButton more, ConstraintLayout planDetail, ProgressBar progressBar2,
      ConnectPromotionsLayoutBinding promotionsLayout, MaterialButton remoteSupportBtn,
      TextView supportEmail, AppCompatImageView supportIcon, ConstraintLayout supportSection,
      F1styleTitleLayoutBinding supportSectionTitle, TextView used, TextView usedLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.connectButtons = connectButtons;
    this.connectInformations = connectInformations;
    this.dealerEmailData = dealerEmailData;
    this.editSupportBtn = editSupportBtn;
    this.expirationDate = expirationDate;
    this.expired = expired;
    this.infinityExpirationDate = infinityExpirationDate;
    this.max = max;
    this.min = min;
    this.more = more;
    this.planDetail = planDetail;
    this.progressBar2 = progressBar2;
    this.promotionsLayout = promotionsLayout;
    this.remoteSupportBtn = remoteSupportBtn;
    this.supportEmail = supportEmail;
    this.supportIcon = supportIcon;
    this.supportSection = supportSection;
    this.supportSectionTitle = supportSectionTitle;
    this.used = used;
    this.usedLabel = usedLabel;
  }

  /**
   * Gets the mower.
   */
  @Nullable
  public MowerBindingModel getMower() {
    // Returns mMower as it currently stands, with no copy or lookup, so it is null until the
    // subclass assigns it.
    return mMower;
  }

  /**
   * Gets the view model.
   */
  @Nullable
  public MainViewModel getViewModel() {
    // Same direct read of mViewModel; null before assignment.
    return mViewModel;
  }

  /**
   * Gets the app.
   */
  @Nullable
  public ApplicationFunctionalityDescriptor getApp() {
    // Direct read of mApp; null before assignment.
    return mApp;
  }

  /**
   * Sets the mower.
   */
  public abstract void setMower(@Nullable MowerBindingModel mower);

  /**
   * Sets the view model.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Sets app.
   */
  public abstract void setApp(@Nullable ApplicationFunctionalityDescriptor app);

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RobotConnectInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates the layout and binds it in one step. component may be null, and the object returned
    // is the subclass the runtime maps to this layout ID.
    return ViewDataBinding.<RobotConnectInfoLayoutBinding>inflateInternal(inflater, R.layout.robot_connect_info_layout, root, attachToRoot, component);
  }

  @NonNull
  public static RobotConnectInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.getDefaultComponent returns null unless the app has registered a component
    // with setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static RobotConnectInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Goes through the two-argument overload, which inflates with no parent and no attachment.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RobotConnectInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false attach leave the root detached, without layout params from any
    // container.
    return ViewDataBinding.<RobotConnectInfoLayoutBinding>inflateInternal(inflater, R.layout.robot_connect_info_layout, null, false, component);
  }

  /**
   * This method receives DataBindingComponent instance as type Object.
   */
  @Deprecated
  public static RobotConnectInfoLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The static ViewDataBinding.bind returns a general ViewDataBinding for the layout ID, so the
    // result is cast to this type. It binds an already inflated view instead of creating one.
    return (RobotConnectInfoLayoutBinding)bind(component, view, R.layout.robot_connect_info_layout);
  }

  @NonNull
  public static RobotConnectInfoLayoutBinding bind(@NonNull View view) {
    // Equivalent to the deprecated overload, called with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
}
