/*
 * Base binding for a team list item. It holds the nine views of team_list_item_layout and three
 * bindable variables: the team, a TeamViewModel and a loading flag. Its static inflate and bind
 * factories create the binding from a LayoutInflater or an already inflated view. The setters are
 * abstract, so how a value reaches the views is left to the concrete subclass; the getters only
 * read the protected fields, which stay null until a setter stores something.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TeamListItemLayoutBinding extends ViewDataBinding {


    // variables
    @Bindable
    protected selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team mTeam;
    @Bindable
    protected selrovik.zaldetec.com.remote20.team.TeamViewModel mViewmodel;
    @Bindable
    protected java.lang.Boolean mLoading;
    // views
    @NonNull
    public final com.google.android.material.button.MaterialButton addToTeamBtn;
    /**
     * Views are final and fixed in the constructor; the non-null annotations state that each one
     * exists in the layout.
     */
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatar;
    @NonNull
    public final android.view.View bottomSeparator;
    @NonNull
    public final android.widget.LinearLayout btnLl;
    @NonNull
    public final android.view.View buttonSeparator;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView editBtn;
    @NonNull
    public final android.widget.LinearLayout infoLl;
    @NonNull
    public final android.view.View separator;
    @NonNull
    public final com.google.android.material.button.MaterialButton showTeamDetailBtn;

    /**
     * _localFieldCount tells ViewDataBinding how many observable slots to reserve. The views must
     * be passed in the order the parameters are declared.
     */
    protected TeamListItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.google.android.material.button.MaterialButton addToTeamBtn
        , androidx.appcompat.widget.AppCompatImageView avatar
        , android.view.View bottomSeparator
        , android.widget.LinearLayout btnLl
        , android.view.View buttonSeparator
        , androidx.appcompat.widget.AppCompatImageView editBtn
        , android.widget.LinearLayout infoLl
        , android.view.View separator
        , com.google.android.material.button.MaterialButton showTeamDetailBtn
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToTeamBtn = addToTeamBtn;
        this.avatar = avatar;
        this.bottomSeparator = bottomSeparator;
        this.btnLl = btnLl;
        this.buttonSeparator = buttonSeparator;
        this.editBtn = editBtn;
        this.infoLl = infoLl;
        this.separator = separator;
        this.showTeamDetailBtn = showTeamDetailBtn;
    }
    /**
     * Abstract, so storing the team and refreshing views is up to the subclass; getTeam just
     * returns mTeam.
     */
    public abstract void setTeam(@Nullable selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team Team);
    @Nullable
    public selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team getTeam() {
        return mTeam;
    }
    public abstract void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.team.TeamViewModel Viewmodel);
    @Nullable
    public selrovik.zaldetec.com.remote20.team.TeamViewModel getViewmodel() {
        return mViewmodel;
    }
    public abstract void setLoading(@Nullable java.lang.Boolean Loading);
    @Nullable
    public java.lang.Boolean getLoading() {
        return mLoading;
    }
    @NonNull
    public static selrovik.zaldetec.com.remote20.databinding.TeamListItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static selrovik.zaldetec.com.remote20.databinding.TeamListItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates team_list_item_layout under root, attaching it only if attachToRoot is true,
        // and casts the result to this type.
        return (selrovik.zaldetec.com.remote20.databinding.TeamListItemLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.team_list_item_layout, root, attachToRoot, component);
    }
    @NonNull
    public static selrovik.zaldetec.com.remote20.databinding.TeamListItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static selrovik.zaldetec.com.remote20.databinding.TeamListItemLayoutBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflated with no parent and not attached, so no parent layout params are applied to the
        // root view.
        return (selrovik.zaldetec.com.remote20.databinding.TeamListItemLayoutBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, selrovik.zaldetec.com.remote20.R.layout.team_list_item_layout, null, false, component);
    }
    @NonNull
    public static selrovik.zaldetec.com.remote20.databinding.TeamListItemLayoutBinding bind(@NonNull android.view.View view) {
        // For a view already inflated from team_list_item_layout, using the default component.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static selrovik.zaldetec.com.remote20.databinding.TeamListItemLayoutBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds the existing view against team_list_item_layout's id and casts the result to this
        // type.
        return (selrovik.zaldetec.com.remote20.databinding.TeamListItemLayoutBinding)bind(component, view, selrovik.zaldetec.com.remote20.R.layout.team_list_item_layout);
    }
}
