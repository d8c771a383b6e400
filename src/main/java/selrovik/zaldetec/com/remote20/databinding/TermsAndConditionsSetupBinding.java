/*
 * Declares the views of the terms and conditions setup screen and the view model variable they
 * bind to. The views are accept and decline radio groups for the terms and the mkt section, their
 * labels and more-info texts, detail buttons for mkt and privacy, a save button, a loading frame
 * and a title. Every view handle is final and set once in the constructor, while the view model is
 * set later through setViewModel, which subclasses implement. The static inflate and bind
 * overloads open the terms_and_conditions_setup layout, and those without a component argument
 * forward the default data binding component.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.navigation.terms_and_conditions.TermsAndConditionsViewModel;

public abstract class TermsAndConditionsSetupBinding extends ViewDataBinding {
  // views
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout loadingLl;

  @NonNull
  public final RadioButton mktAccept;

  @NonNull
  public final TextView mktLabel;

  @NonNull
  public final TextView mktMoreInfo;

  @NonNull
  public final RadioGroup mktSetup;

  @NonNull
  public final MaterialButton mktShowDetail;

  @NonNull
  public final TextView mktTitle;

  @NonNull
  public final RadioButton mtkDecline;

  @NonNull
  public final MaterialButton privacyShowDetail;

  @NonNull
  public final TextView privacyTermsTitle;

  @NonNull
  public final MaterialButton saveBtn;

  @NonNull
  public final LinearLayout termLl;

  @NonNull
  public final RadioButton termsAccept;

  @NonNull
  public final RadioButton termsDecline;

  @NonNull
  public final TextView termsLabel;

  @NonNull
  public final TextView termsMoreInfo;

  @NonNull
  public final RadioGroup termsSetup;

  @NonNull
  public final TextView title;

  // variables
  @Bindable
  protected TermsAndConditionsViewModel mViewModel;

  /**
   * Views arrive by position, sorted by field name, so a subclass must pass them in exactly this
   * order; swapping two views of the same type would still compile but wire the wrong view.
   */
  protected TermsAndConditionsSetupBinding(@Nullable Object bindingComponent,
      @NonNull View root, int localFieldCount, View divider, FrameLayout loadingLl,
      RadioButton mktAccept, TextView mktLabel, TextView mktMoreInfo, RadioGroup mktSetup,
      MaterialButton mktShowDetail, TextView mktTitle, RadioButton mtkDecline,
      MaterialButton privacyShowDetail, TextView privacyTermsTitle, MaterialButton saveBtn,
      LinearLayout termLl, RadioButton termsAccept, RadioButton termsDecline, TextView termsLabel,
      TextView termsMoreInfo, RadioGroup termsSetup, TextView title) {
    super(bindingComponent, root, localFieldCount);
    this.divider = divider;
    this.loadingLl = loadingLl;
    this.mktAccept = mktAccept;
    this.mktLabel = mktLabel;
    this.mktMoreInfo = mktMoreInfo;
    this.mktSetup = mktSetup;
    this.mktShowDetail = mktShowDetail;
    this.mktTitle = mktTitle;
    this.mtkDecline = mtkDecline;
    this.privacyShowDetail = privacyShowDetail;
    this.privacyTermsTitle = privacyTermsTitle;
    this.saveBtn = saveBtn;
    this.termLl = termLl;
    this.termsAccept = termsAccept;
    this.termsDecline = termsDecline;
    this.termsLabel = termsLabel;
    this.termsMoreInfo = termsMoreInfo;
    this.termsSetup = termsSetup;
    this.title = title;
  }

  /**
   * Abstract: storing the model and scheduling a rebind are left to the subclass.
   */
  public abstract void setViewModel(@Nullable TermsAndConditionsViewModel viewModel);

  @Nullable
  public TermsAndConditionsViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static TermsAndConditionsSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards to the four-argument overload with the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsAndConditionsSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot,
      @Nullable Object component) {
    // Inflates the layout under root and attaches it only when attachToRoot is true.
    return (TermsAndConditionsSetupBinding) inflateInternal(inflater, R.layout.terms_and_conditions_setup, root, attachToRoot, component);
  }

  @NonNull
  public static TermsAndConditionsSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsAndConditionsSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false inflates the layout without a parent.
    return (TermsAndConditionsSetupBinding) inflateInternal(inflater, R.layout.terms_and_conditions_setup, null, false, component);
  }

  @NonNull
  public static TermsAndConditionsSetupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TermsAndConditionsSetupBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing root view of this layout instead of inflating a new one.
    return (TermsAndConditionsSetupBinding) bind(component, view, R.layout.terms_and_conditions_setup);
  }
}
