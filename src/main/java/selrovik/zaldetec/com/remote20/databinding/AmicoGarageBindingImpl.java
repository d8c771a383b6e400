/*
 * Drives the friends screen by watching two LiveData values from the garage view model: a flag for
 * having no friends, and the friend list. From these it toggles which views are visible and feeds
 * the list to the RecyclerView. Each change sets a bit in mDirtyFlags, and executeBindings takes
 * and clears the bits under the lock and runs only the blocks whose masks they hit. Setting a new
 * viewmodel re-reads both LiveData objects and moves the observers onto them. Three numbered click
 * listeners call searchFriend or addFriend on whichever viewmodel is set at click time.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class AmicoGarageBindingImpl extends AmicoGarageBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slots 6 to 8 hold views with no bindings; slots 0 to 5 hold the root and the bound views
        // whose tags the constructor clears.
        sViewsWithIds.put(R.id.header, 6);
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(R.id.slogan, 8);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageButton mboundView1;
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback32;
    @Nullable
    private final android.view.View.OnClickListener mCallback30;
    @Nullable
    private final android.view.View.OnClickListener mCallback31;

    public AmicoGarageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AmicoGarageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observable slots: slot 0 for noAmicoAvailable and slot 1 for friends,
        // matching the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        this.amicoRv.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageButton) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (com.google.android.material.button.MaterialButton) bindings[2];
        this.mboundView2.setTag(null);
        this.noTeamLl.setTag(null);
        this.pairButton2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback32 = new OnClickListener(this, 3);
        mCallback30 = new OnClickListener(this, 1);
        mCallback31 = new OnClickListener(this, 2);
        // Sets only 0x10, which is inside every mask in executeBindings, so the first pass reads
        // both LiveData values and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Any id other than 6 (amico) or 354 (viewmodel) returns false, telling the caller this
        // layout has no such variable.
        if (6 == variableId) {
            setAmico((selrovik.zaldetec.com.remote20.amico.model.Amico) variable);
        }
        else if (354 == variableId) {
            setViewmodel((selrovik.zaldetec.com.remote20.amico.ui.AmicoGarageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAmico(@Nullable selrovik.zaldetec.com.remote20.amico.model.Amico Amico) {
        this.mAmico = Amico;
    }
    @Override
    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.amico.ui.AmicoGarageViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 is in both the 0x19 and 0x1a masks. The next pass therefore fetches the new
            // viewmodel's LiveData and moves both observers onto them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Called when a registered LiveData emits. Slots 0 and 1 match the
        // updateLiveDataRegistration calls in executeBindings, and returning true asks for a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelNoAmicoAvailable((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelFriends((androidx.lifecycle.LiveData<java.util.List<selrovik.zaldetec.com.remote20.amico.model.Amico>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelNoAmicoAvailable(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelNoAmicoAvailable, int fieldId) {
        // Only fieldId 0 sets bit 0x1; any other id returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelFriends(androidx.lifecycle.LiveData<java.util.List<selrovik.zaldetec.com.remote20.amico.model.Amico>> ViewmodelFriends, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change that arrives during this pass
        // keeps its bit for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelNoAmicoAvailable = false;
        androidx.lifecycle.LiveData<java.util.List<selrovik.zaldetec.com.remote20.amico.model.Amico>> viewmodelFriends = null;
        java.lang.Boolean viewmodelNoAmicoAvailableGetValue = null;
        java.util.List<selrovik.zaldetec.com.remote20.amico.model.Amico> viewmodelFriendsGetValue = null;
        boolean viewmodelNoAmicoAvailableGetValueInverse = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelNoAmicoAvailable1 = null;

        selrovik.zaldetec.com.remote20.amico.ui.AmicoGarageViewModel viewmodel = mViewmodel;

        // 0x1b is the union of 0x19 and 0x1a, the two masks whose blocks need data from the
        // viewmodel.
        if ((dirtyFlags & 0x1bL) != 0) {



                // 0x19 means noAmicoAvailable changed (0x1), a new viewmodel was set (0x8), or a
                // full invalidation ran (0x10).
                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.noAmicoAvailable
                            viewmodelNoAmicoAvailable1 = viewmodel.getNoAmicoAvailable();
                        }
                        // Moves the slot-0 observer to the current LiveData. When the viewmodel or
                        // its LiveData is null the observer is dropped, so emissions from a
                        // replaced viewmodel no longer rebind.
                        updateLiveDataRegistration(0, viewmodelNoAmicoAvailable1);


                        if (viewmodelNoAmicoAvailable1 != null) {
                            // read viewmodel.noAmicoAvailable.getValue()
                            viewmodelNoAmicoAvailableGetValue = viewmodelNoAmicoAvailable1.getValue();
                        }

                        // read ViewDataBinding.safeUnbox(viewmodel.noAmicoAvailable.getValue())
                        viewmodelNoAmicoAvailable = ViewDataBinding.safeUnbox(viewmodelNoAmicoAvailableGetValue);
                        // read !ViewDataBinding.safeUnbox(viewmodel.noAmicoAvailable.getValue())
                        viewmodelNoAmicoAvailableGetValueInverse = !ViewDataBinding.safeUnbox(viewmodelNoAmicoAvailableGetValue);


                    // read ViewDataBinding.safeUnbox(!ViewDataBinding.safeUnbox(viewmodel.noAmicoAvailable.getValue()))
                    viewmodelNoAmicoAvailableGetValueInverse = ViewDataBinding.safeUnbox(viewmodelNoAmicoAvailableGetValueInverse);
                }
                // 0x1a means friends changed (0x2), a new viewmodel was set (0x8), or a full
                // invalidation ran (0x10).
                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.friends
                            viewmodelFriends = viewmodel.getFriends();
                        }
                        // Moves the slot-1 observer in the same way as slot 0. A null viewmodel,
                        // LiveData or value leaves viewmodelFriendsGetValue null, and that null is
                        // still passed to setFriends.
                        updateLiveDataRegistration(1, viewmodelFriends);


                        if (viewmodelFriends != null) {
                            // read viewmodel.friends.getValue()
                            viewmodelFriendsGetValue = viewmodelFriends.getValue();
                        }
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The list and both header buttons get the inverse of the flag, and noTeamLl gets the
            // flag itself, so the two groups always receive opposite values.
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.amicoRv, viewmodelNoAmicoAvailableGetValueInverse);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.mboundView1, viewmodelNoAmicoAvailableGetValueInverse);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.mboundView2, viewmodelNoAmicoAvailableGetValueInverse);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.noTeamLl, viewmodelNoAmicoAvailable);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            selrovik.zaldetec.com.remote20.amico.helper.AmicoBindingAdaptersKt.setFriends(this.amicoRv, viewmodelFriendsGetValue);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are set only on full invalidation. They do not depend on the viewmodel,
            // which is read when the click happens.
            this.mboundView1.setOnClickListener(mCallback30);
            this.mboundView2.setOnClickListener(mCallback31);
            this.pairButton2.setOnClickListener(mCallback32);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        selrovik.zaldetec.com.remote20.amico.ui.AmicoGarageViewModel viewmodel = mViewmodel;



        // A null viewmodel makes any click do nothing. Ids 2 and 3 both call addFriend, so the
        // second header button and pairButton2 do the same thing.
        switch(sourceId) {
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.addFriend();
                }
                break;
            }
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.searchFriend();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    viewmodel.addFriend();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.noAmicoAvailable
        flag 1 (0x2L): viewmodel.friends
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
