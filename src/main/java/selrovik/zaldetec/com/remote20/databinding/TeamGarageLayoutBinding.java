/*
 * Abstract binding for the team_garage_layout resource. It holds final references to six views of
 * that layout (header, noTeamLl, pairButton2, slogan, teamsRv, title) and two bindable variables,
 * a TeamViewModel and a Team. The static inflate overloads build a new view tree from the layout,
 * and the bind overloads wrap a view tree that already exists. All of them pass
 * R.layout.team_garage_layout to ViewDataBinding, and the overloads without a component argument
 * supply DataBindingUtil.getDefaultComponent(). The setters are abstract, so a subclass decides
 * whether and how setting a variable leads to a rebind.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.team.TeamViewModel;
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions;

public abstract class TeamGarageLayoutBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout header;

  @NonNull
  public final LinearLayout noTeamLl;

  @NonNull
  public final MaterialButton pairButton2;

  @NonNull
  public final TextView slogan;

  @NonNull
  public final RecyclerView teamsRv;

  @NonNull
  public final TextView title;

  /**
   * Written only by the subclass setter. The getter returns the last value set, or null before any
   * set.
   */
  @Bindable
  protected TeamViewModel mViewmodel;

  @Bindable
  protected TeamDefinitions.Team mTeam;

  /**
   * _localFieldCount tells the base class how many observable slots the subclass will register.
   * Each view reference is assigned once here and never changes afterwards.
   */
  protected TeamGarageLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout header, LinearLayout noTeamLl, MaterialButton pairButton2, TextView slogan,
      RecyclerView teamsRv, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.header = header;
    this.noTeamLl = noTeamLl;
    this.pairButton2 = pairButton2;
    this.slogan = slogan;
    this.teamsRv = teamsRv;
    this.title = title;
  }

  public abstract void setViewmodel(@Nullable TeamViewModel viewmodel);

  @Nullable
  public TeamViewModel getViewmodel() {
    return mViewmodel;
  }

  public abstract void setTeam(@Nullable TeamDefinitions.Team team);

  @Nullable
  public TeamDefinitions.Team getTeam() {
    return mTeam;
  }

  @NonNull
  public static TeamGarageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows LayoutInflater rules: root supplies layout params, and the inflated tree is added to
    // root only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamGarageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamGarageLayoutBinding>inflateInternal(inflater, R.layout.team_garage_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TeamGarageLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamGarageLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing a null root and false inflates the tree detached, with no parent layout params
    // applied.
    return ViewDataBinding.<TeamGarageLayoutBinding>inflateInternal(inflater, R.layout.team_garage_layout, null, false, component);
  }

  public static TeamGarageLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamGarageLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the base bind returning the binding that matches this layout id for the
    // given view.
    return (TeamGarageLayoutBinding)bind(component, view, R.layout.team_garage_layout);
  }
}
