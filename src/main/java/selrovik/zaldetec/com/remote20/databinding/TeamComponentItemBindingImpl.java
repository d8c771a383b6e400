/*
 * Binds one team-list row, showing a mower's image and name and a button whose icon depends on
 * whether the view model counts that mower as in the team. Setters and observed mower changes set
 * bits in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits
 * under the lock, then updates only the views whose bits are set. A click on the button comes back
 * through _internalCallbackOnClick, which passes the current mower to the view model's actionOn.
 * Only the mower is observed for property changes; the view model is not, so the icon is
 * recomputed only when either variable is set again or everything is invalidated.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class TeamComponentItemBindingImpl extends TeamComponentItemBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback147;

    public TeamComponentItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 bound views of root into an array indexed by their binding
        // position; there are no included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TeamComponentItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single slot 0 that setMower
        // registers; array slots 3, 1 and 2 become deleteBtn, mowerImage and mowerName.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // Clears the view tags that mapBindings read to find these views.
        this.deleteBtn.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mowerImage.setTag(null);
        this.mowerName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback147 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        // Called last so the first executeBindings attaches the click listener and fills every
        // view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit, and each mask tested in executeBindings includes
                // it, so every view refreshes; assigning rather than OR-ing also drops the
                // all-ones starting value.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some change has not yet been applied by executeBindings.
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
        if (222 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.team.viewmodel.TeamListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        // Moves observation slot 0 to the new mower, so its property changes reach onFieldChange
        // with localFieldId 0.
        updateRegistration(0, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.team.viewmodel.TeamListViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        // Field id 0 signals that all properties changed, so the whole mower bit 0x1 is set and
        // both name and programId get re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means changes that arrive while views
            // are being written set fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mowerProgramId = 0;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mower = mMower;
        selrovik.zaldetec.com.remote20.team.viewmodel.TeamListViewModel viewModel = mViewModel;
        java.lang.String mowerMowerName = null;
        int deleteBtnDrawableRes = 0;
        boolean viewModelIsInTeam = false;
        android.graphics.drawable.Drawable deleteBtnDrawable = null;

        // 0x1f is the union of the five input bits, so this block is skipped when nothing
        // mower-related is dirty.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x15 covers mower, programId and invalidate-all; for example a name-only change sets
            // 0x8, and 0x8 & 0x15 is 0, so the image is left alone while 0x8 & 0x19 is nonzero and
            // only the name is re-read.
            if ((dirtyFlags & 0x15L) != 0) {
                if (mower != null) {
                    // read mower.programId
                    mowerProgramId = mower.getProgramId();
                }
            }
            if ((dirtyFlags & 0x19L) != 0) {
                if (mower != null) {
                    // read mower.name
                    mowerMowerName = mower.getName();
                }
            }
        }
        // isInTeam depends on both variables, so mask 0x13 covers mower, viewModel and
        // invalidate-all; with a null view model viewModelIsInTeam stays false and the add icon is
        // chosen.
        if ((dirtyFlags & 0x13L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isInTeam(mower)
                    viewModelIsInTeam = viewModel.isInTeam(mower);
                }
                if((dirtyFlags & 0x13L) != 0) {
                    if(viewModelIsInTeam) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // read viewModel.isInTeam(mower) ? @drawable/ic_baseline_delete_24 : @drawable/ic_baseline_add_circle_24
                deleteBtnDrawableRes = ((viewModelIsInTeam) ? (R.drawable.ic_baseline_delete_24) : (R.drawable.ic_baseline_add_circle_24));
                // AppCompatResources resolves the chosen drawable with the button's own context.
                deleteBtnDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(deleteBtn.getContext(), deleteBtnDrawableRes);
        }
        if ((dirtyFlags & 0x13L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.deleteBtn, deleteBtnDrawable);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The callback object never changes, so it only needs attaching on a full
            // invalidation.
            this.deleteBtn.setOnClickListener(mCallback147);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // mowerProgramId stays 0 when the mower is null.
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImageFromProgramId(this.mowerImage, mowerProgramId, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // mowerMowerName stays null when the mower is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mowerName, mowerMowerName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mower
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mower = mMower;
        // viewModel
        selrovik.zaldetec.com.remote20.team.viewmodel.TeamListViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;

        // Fields are copied to locals first so a concurrent setter cannot swap the view model
        // between the null check and the call; the mower is passed even if it is null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.actionOn(mower);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mower
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): mower.programId
        flag 3 (0x8L): mower.name
        flag 4 (0x10L): invalidate all
        flag 5 (0x20L): viewModel.isInTeam(mower) is false
        flag 6 (0x40L): viewModel.isInTeam(mower) is true
    flag mapping end*/
}
