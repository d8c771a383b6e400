/*
 * Declares typed references to the team create form's views, a form view model and the Team being
 * edited, along with static factories for R.layout.team_create_layout. TeamCreateLayoutBindingImpl
 * fills the setters: it shows the team's name in nameInputTxt, writes edits back to it, and routes
 * the action and cancel buttons to the view model. The getters return the last stored values. The
 * overloads without a component argument fall back to DataBindingUtil's default component.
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

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions;
import selrovik.zaldetec.com.remote20.team.viewmodel.TeamFormViewModel;

public abstract class TeamCreateLayoutBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton actionBtn;

  @NonNull
  public final TextView avatarLabel;

  @NonNull
  public final RecyclerView avatarRv;

  @NonNull
  public final MaterialButton cancelBtn;

  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final TextInputEditText nameInputTxt;

  @NonNull
  public final TextView nameLabel;

  @NonNull
  public final View separator1;

  @NonNull
  public final View separator2;

  @NonNull
  public final TextView title;

  /**
   * Field and accessor names use lower-case "viewmodel", so the setter is setViewmodel, not
   * setViewModel.
   */
  @Bindable
  protected TeamFormViewModel mViewmodel;

  /**
   * The object whose name is shown in nameInputTxt and updated as the user types, through the
   * inverse listener in TeamCreateLayoutBindingImpl.
   */
  @Bindable
  protected TeamDefinitions.Team mTeam;

  /**
   * The ten view arguments are stored as the public final fields; TeamCreateLayoutBindingImpl
   * passes 0 as _localFieldCount because it observes nothing.
   */
  protected TeamCreateLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialButton actionBtn, TextView avatarLabel, RecyclerView avatarRv,
      MaterialButton cancelBtn, TextInputLayout nameInput, TextInputEditText nameInputTxt,
      TextView nameLabel, View separator1, View separator2, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.actionBtn = actionBtn;
    this.avatarLabel = avatarLabel;
    this.avatarRv = avatarRv;
    this.cancelBtn = cancelBtn;
    this.nameInput = nameInput;
    this.nameInputTxt = nameInputTxt;
    this.nameLabel = nameLabel;
    this.separator1 = separator1;
    this.separator2 = separator2;
    this.title = title;
  }

  public abstract void setViewmodel(@Nullable TeamFormViewModel viewmodel);

  @Nullable
  public TeamFormViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setTeam(@Nullable TeamDefinitions.Team team);

  @Nullable
  public TeamDefinitions.Team getTeam() {
    return mTeam;
  }

  @NonNull
  public static TeamCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component set through DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated view is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<TeamCreateLayoutBinding>inflateInternal(inflater, R.layout.team_create_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TeamCreateLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamCreateLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root view is not attached anywhere.
    return ViewDataBinding.<TeamCreateLayoutBinding>inflateInternal(inflater, R.layout.team_create_layout, null, false, component);
  }

  public static TeamCreateLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamCreateLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view was inflated from team_create_layout.
    return (TeamCreateLayoutBinding)bind(component, view, R.layout.team_create_layout);
  }
}
