/*
 * Binds the team create form: the team's name fills a text field, and text edits flow back into
 * the team through an inverse binding listener. The action and cancel buttons share one click
 * entry point, _internalCallbackOnClick, which picks createTeam(team) or hideEditForm on the view
 * model by source id. Nothing is observed, since the local field count is 0 and onFieldChange
 * never matches a slot. The text field therefore refreshes only when setTeam is called or
 * everything is invalidated. The view model is read only at click time, and no view update tests
 * its 0x2 bit.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class TeamCreateLayoutBindingImpl extends TeamCreateLayoutBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry an id but have no binding expression get indices 4 to 10, so
        // mapBindings still places them in the array the base class receives.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.name_label, 5);
        sViewsWithIds.put(R.id.name_input, 6);
        sViewsWithIds.put(R.id.separator_1, 7);
        sViewsWithIds.put(R.id.avatar_label, 8);
        sViewsWithIds.put(R.id.avatar_rv, 9);
        sViewsWithIds.put(R.id.separator_2, 10);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener nameInputTxtandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of team.name
            //         is team.setName((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(nameInputTxt);
            // localize variables for thread safety
            // team
            selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team viewmodelTeam = mTeam;
            // team != null
            boolean viewmodelJavaLangObjectNull = false;

            // mTeam is copied to a local first so a concurrent setTeam cannot swap it between the
            // null check and setName.
            viewmodelJavaLangObjectNull = (viewmodelTeam) != (null);
            if (viewmodelJavaLangObjectNull) {
                viewmodelTeam.setName(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    // OnClickListener Callbacks
    private final android.view.View.OnClickListener mCallback153;
    private final android.view.View.OnClickListener mCallback152;

    public TeamCreateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the total number of mapped views, indices 0 through 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private TeamCreateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Array slots are passed in the order the base constructor expects, for example slot 3
        // becomes actionBtn and slot 1 cancelBtn.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        this.actionBtn.setTag(null);
        this.cancelBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameInputTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback153 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 2);
        mCallback152 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate-all bit; both masks in executeBindings include it, so a
                // full invalidation refreshes the text and reattaches every listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // An unknown id returns false, which tells the caller this layout has no such variable.
        if (324 == variableId) {
            setTeam((selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team) variable);
        }
        else if (354 == variableId) {
            setViewmodel((selrovik.zaldetec.com.remote20.team.viewmodel.TeamFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTeam(@Nullable selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team Team) {
        // The team is not registered for observation, so changes made to it elsewhere do not reach
        // nameInputTxt until setTeam runs again.
        this.mTeam = Team;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(324);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.team.viewmodel.TeamFormViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed slots this always returns false, and no field change ever triggers a
        // rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock lets changes that arrive during binding
            // set fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelTeamName = null;
        selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team viewmodelTeam = mTeam;
        selrovik.zaldetec.com.remote20.team.viewmodel.TeamFormViewModel viewmodel = mViewmodel;

        // 0x5 is the team bit plus invalidate-all; viewmodelTeamName stays null when no team is
        // set.
        if ((dirtyFlags & 0x5L) != 0) {
                if (viewmodelTeam != null) {
                    // read team.name
                    viewmodelTeamName = viewmodelTeam.getName();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listeners and the text watcher do not depend on either variable, so they are
            // attached only on a full invalidation.
            this.actionBtn.setOnClickListener(mCallback153);
            this.cancelBtn.setOnClickListener(mCallback152);
            // Only the inverse listener is supplied; the before, on and after text hooks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInputTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputTxtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Together with the inverse listener this keeps team.name and the field in step in
            // both directions.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInputTxt, viewmodelTeamName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel
        selrovik.zaldetec.com.remote20.team.viewmodel.TeamFormViewModel viewmodel = mViewmodel;
        // team
        selrovik.zaldetec.com.remote20.team.api.TeamDefinitions.Team viewmodelTeam = mTeam;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;

        // sourceId comes from the ids given when the two callbacks were created in the
        // constructor.
        switch(sourceId) {
            case 2: {
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    // The team is passed as-is and may be null if setTeam was never called.
                    viewmodel.createTeam(viewmodelTeam);
                }
                break;
            }
            case 1: {
                // viewmodel
                viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.hideEditForm();
                }
                break;
            }
        }
    }
    /* flag mapping
        flag 0 (0x1L): team
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
