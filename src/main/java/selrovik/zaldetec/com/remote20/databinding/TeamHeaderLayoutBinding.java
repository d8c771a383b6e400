/*
 * Abstract binding for the team_header_layout resource. It holds final references to the avatar
 * image, the member-count text, the root ConstraintLayout and the team-name text, plus one
 * bindable Team variable. The static inflate overloads build a new tree from
 * R.layout.team_header_layout, and the bind overloads wrap an existing one. The overloads without
 * a component use DataBindingUtil.getDefaultComponent(). setTeam is abstract, and the subclass
 * turns it into a rebind.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.team.api.TeamDefinitions;

public abstract class TeamHeaderLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatar;

  @NonNull
  public final TextView mowersCount;

  @NonNull
  public final ConstraintLayout teamHeaderLl;

  @NonNull
  public final TextView teamName;

  /**
   * Set only through the subclass's setTeam. It stays null until a team is bound.
   */
  @Bindable
  protected TeamDefinitions.Team mTeam;

  /**
   * _localFieldCount is passed on so the base class knows how many observable slots to manage.
   */
  protected TeamHeaderLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatar, TextView mowersCount, ConstraintLayout teamHeaderLl,
      TextView teamName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatar = avatar;
    this.mowersCount = mowersCount;
    this.teamHeaderLl = teamHeaderLl;
    this.teamName = teamName;
  }

  public abstract void setTeam(@Nullable TeamDefinitions.Team team);

  @Nullable
  public TeamDefinitions.Team getTeam() {
    return mTeam;
  }

  @NonNull
  public static TeamHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root provides layout params, and the tree is attached to it only when attachToRoot is true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<TeamHeaderLayoutBinding>inflateInternal(inflater, R.layout.team_header_layout, root, attachToRoot, component);
  }

  @NonNull
  public static TeamHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static TeamHeaderLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false yields a detached tree with no parent layout params.
    return ViewDataBinding.<TeamHeaderLayoutBinding>inflateInternal(inflater, R.layout.team_header_layout, null, false, component);
  }

  public static TeamHeaderLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static TeamHeaderLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from team_header_layout, so the base
    // returns this binding type.
    return (TeamHeaderLayoutBinding)bind(component, view, R.layout.team_header_layout);
  }
}
