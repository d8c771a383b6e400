/*
 * Declares typed references to the team components layout's views and its two bindable variables,
 * a team list view model and a loading flag, along with static factories that inflate or bind that
 * layout. Subclasses implement the setters, while the getters return whatever value is in the
 * protected fields. The overloads without a component argument pass DataBindingUtil's default
 * component on, so the inflating paths end in inflateInternal and the binding paths in bind, both
 * with R.layout.team_components_layout.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamListViewModel;

public abstract class TeamComponentsLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final TextInputLayout searchLl;

  @NonNull
  public final TextInputEditText searchTxt;

  @NonNull
  public final View separator;

  @NonNull
  public final LinearLayout topLl;

  @Bindable
  protected TeamListViewModel mViewModel;

  /**
   * A boxed Boolean, so it can be null until a value is set.
   */
  @Bindable
  protected Boolean mLoading;

  /**
   * _localFieldCount goes to the base class as the number of fields the subclass will observe; the
   * view arguments are stored as the public final fields.
   */
  protected TeamComponentsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton cancelBtn, RecyclerView list, ProgressBar progress, TextInputLayout searchLl,
      TextInputEditText searchTxt, View separator, LinearLayout topLl) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelBtn = cancelBtn;
    this.list = list;
    this.progress = progress;
    this.searchLl = searchLl;
    this.searchTxt = searchTxt;
    this.separator = separator;
    this.topLl = topLl;
  }

  public abstract void setViewModel(@Nullable TeamListViewModel viewModel);

  @Nullable
  public TeamListViewModel getViewModel() {
    return mViewModel;
  }

  public abstract void setLoading(@Nullable Boolean loading);

  @Nullable
  public Boolean getLoading() {
    return mLoading;
  }

  @NonNull
  public static TeamComponentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamComponentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<TeamComponentsLayoutBinding>inflateInternal(inflater, R.layout.team_components_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TeamComponentsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamComponentsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view itself.
    return ViewDataBinding.<TeamComponentsLayoutBinding>inflateInternal(inflater, R.layout.team_components_layout, null, false, component);
  }

  public static TeamComponentsLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamComponentsLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from team_components_layout.
    return (TeamComponentsLayoutBinding)bind(component, view, R.layout.team_components_layout);
  }
}
