/*
 * Concrete binding for mower_menu_info that feeds one main view model into three included layouts
 * (general info, connect info and winter service) nested in a scroll view. A dirty bit is set and
 * a rebind requested when the main view model or the app descriptor is set. The same happens when
 * the main view model's selected-mower or winter-service LiveData, or the object either one holds,
 * changes. executeBindings later takes and clears those bits, re-reads only the affected values,
 * passes them to the child bindings and runs the children's bindings in the same pass. Bits 0x1 to
 * 0x8 belong to the four observed slots, 0x10 to mainViewmodel, 0x20 to app and 0x100 to a full
 * invalidation.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class MowerMenuInfoBindingImpl extends MowerMenuInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Five binding slots: 0 is the root scroll view, 1 is the linear layout, and 2 to 4 are
        // the three included layouts placed inside slot 1, in the order of the name, index and
        // layout id arrays.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(1, 
            new String[] {"robot_general_info_layout", "robot_connect_info_layout", "winter_service_layout"},
            new int[] {2, 3, 4},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.robot_general_info_layout,
                selrovik.zaldetec.com.remote20.R.layout.robot_connect_info_layout,
                selrovik.zaldetec.com.remote20.R.layout.winter_service_layout});
        // No views with ids need extra slots, so the mapped array holds only the five slots above.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.RobotGeneralInfoLayoutBinding mboundView11;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.RobotConnectInfoLayoutBinding mboundView12;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.WinterServiceLayoutBinding mboundView13;
    
    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with the
     * full-invalidation bit.
     */
    private long mDirtyFlags = -1L;

    public MowerMenuInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private MowerMenuInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local observable slots, matching cases 0 to 3 in onFieldChange and the registration
        // indices used in executeBindings.
        super(bindingComponent, root, 4
            );
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        // The tag on a bound view only serves mapBindings to locate it, so it is cleared once the
        // view is captured.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (selrovik.zaldetec.com.remote20.databinding.RobotGeneralInfoLayoutBinding) bindings[2];
        // Registering each include as a contained binding routes the child's rebind requests
        // through this binding.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (selrovik.zaldetec.com.remote20.databinding.RobotConnectInfoLayoutBinding) bindings[3];
        setContainedBinding(this.mboundView12);
        this.mboundView13 = (selrovik.zaldetec.com.remote20.databinding.WinterServiceLayoutBinding) bindings[4];
        setContainedBinding(this.mboundView13);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: 0x100 alone satisfies every mask in executeBindings,
                // so all values are re-read and pushed down.
                mDirtyFlags = 0x100L;
        }
        // Children are invalidated too, because executeBindingsOn only executes a child that has
        // pending work.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        mboundView13.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports pending work if this binding or any include still has changes that have not been
        // applied.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        if (mboundView13.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    // Variable ids are the generated BR values: 204 mainViewmodel, 9 app, 241 page, 354 viewmodel
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (204 == variableId) {
            setMainViewmodel((selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel) variable);
        }
        else if (9 == variableId) {
            setApp((selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor) variable);
        }
        else if (241 == variableId) {
            // Unboxing: passing null for the page id throws a NullPointerException.
            setPage((java.lang.Integer) variable);
        }
        else if (354 == variableId) {
            setViewmodel((selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel) variable);
        }
        else {
            // Unknown ids return false so the caller can tell the variable does not belong to this
            // layout.
            variableSet = false;
        }
            return variableSet;
    }

    public void setMainViewmodel(@Nullable selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel mainViewmodel) {
        this.mMainViewmodel = mainViewmodel;
        synchronized(this) {
            // 0x10 flags every value derived from the main view model: both LiveData reads, the
            // mower passed to all three includes, and the view model handed to the connect and
            // winter service includes.
            mDirtyFlags |= 0x10L;
        }
        // Notifies observers of this binding that the mainViewmodel property changed, using the id
        // listed above setVariable.
        notifyPropertyChanged(204);
        super.requestRebind();
    }
    public void setApp(@Nullable selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor app) {
        this.mApp = app;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setPage(int page) {
        // Only stores the value: no dirty bit is set, no rebind is requested, and executeBindings
        // never reads mPage.
        this.mPage = page;
    }
    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel viewmodel) {
        // Likewise only stored; executeBindings never reads mViewmodel.
        this.mViewmodel = viewmodel;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to each include; LiveData registrations only deliver updates
        // while a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
        mboundView13.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each registration slot to its handler; a true return means a dirty bit was set, and
        // the base class then requests a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeMainViewmodelSelectedMowerGetValue((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
            case 1 :
                return onChangeMainViewmodelWinterServiceModelGetValue((selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel) object, fieldId);
            case 2 :
                return onChangeMainViewmodelWinterServiceModel((androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel>) object, fieldId);
            case 3 :
                return onChangeMainViewmodelSelectedMower((androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>) object, fieldId);
        }
        return false;
    }
    // field id 0 is BR._all
    private boolean onChangeMainViewmodelSelectedMowerGetValue(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel MainViewmodelSelectedMowerGetValue, int fieldId) {
        // Only whole-object notifications mark the mower dirty; notifications that name a single
        // property return false and cause no rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewmodelWinterServiceModelGetValue(selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel MainViewmodelWinterServiceModelGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewmodelWinterServiceModel(androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel> MainViewmodelWinterServiceModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // A new LiveData value sets 0x4, which makes executeBindings call getValue
                    // again and re-register the held object under slot 1.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMainViewmodelSelectedMower(androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> MainViewmodelSelectedMower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets 0x8, the selected-mower counterpart of 0x4, leading to a re-read and a
                    // re-registration under slot 0.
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
            // Takes a snapshot and clears the flags under the lock, so a change flagged while this
            // pass runs is kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel mainViewmodel = mMainViewmodel;
        selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor app = mApp;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mainViewmodelSelectedMowerGetValue = null;
        selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel mainViewmodelWinterServiceModelGetValue = null;
        androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> mainViewmodelSelectedMower = null;
        androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.WinterServiceBindingModel> mainViewmodelWinterServiceModel = null;

        // 0x11f combines the full-invalidation, main view model and four observed bits, so a
        // change to app alone (0x20) skips all reads.
        if ((dirtyFlags & 0x11fL) != 0) {


            // 0x116 covers full invalidation, the main view model, the winter-service LiveData or
            // its value.
            if ((dirtyFlags & 0x116L) != 0) {

                    if (mainViewmodel != null) {
                        // read mainViewmodel.getWinterServiceModel()
                        mainViewmodelWinterServiceModel = mainViewmodel.getWinterServiceModel();
                    }
                    // Moves the observer to the current LiveData, or drops it when the view model
                    // or its LiveData is null.
                    updateLiveDataRegistration(2, mainViewmodelWinterServiceModel);


                    if (mainViewmodelWinterServiceModel != null) {
                        // read mainViewmodel.winterServiceModel.getValue()
                        mainViewmodelWinterServiceModelGetValue = mainViewmodelWinterServiceModel.getValue();
                    }
                    // Observes the held winter-service object so that its own change notifications
                    // reach slot 1.
                    updateRegistration(1, mainViewmodelWinterServiceModelGetValue);
            }
            // 0x119 covers full invalidation, the main view model, the selected-mower LiveData or
            // its value. Example: a new mower value sets 0x1; 0x1 & 0x116 is 0, so only this block
            // runs.
            if ((dirtyFlags & 0x119L) != 0) {

                    if (mainViewmodel != null) {
                        // read mainViewmodel.getSelectedMower()
                        mainViewmodelSelectedMower = mainViewmodel.getSelectedMower();
                    }
                    updateLiveDataRegistration(3, mainViewmodelSelectedMower);


                    if (mainViewmodelSelectedMower != null) {
                        // read mainViewmodel.selectedMower.getValue()
                        mainViewmodelSelectedMowerGetValue = mainViewmodelSelectedMower.getValue();
                    }
                    updateRegistration(0, mainViewmodelSelectedMowerGetValue);
            }
        }
        // Same mask as the read above, so the mower passed down is never the null default of a
        // skipped read; a null view model or an empty LiveData still passes null.
        if ((dirtyFlags & 0x119L) != 0) {

            this.mboundView11.setMower(mainViewmodelSelectedMowerGetValue);
            this.mboundView12.setMower(mainViewmodelSelectedMowerGetValue);
            this.mboundView13.setMower(mainViewmodelSelectedMowerGetValue);
        }
        // Continuing the example: 0x1 & 0x110 and 0x1 & 0x120 are both 0, so in that pass only the
        // mower setters run.
        if ((dirtyFlags & 0x110L) != 0) {

            this.mboundView12.setViewModel(mainViewmodel);
            this.mboundView13.setViewModel(mainViewmodel);
        }
        // Example: setApp alone sets 0x20, which fails every mask except 0x120, so only the
        // connect-info include receives the new descriptor.
        if ((dirtyFlags & 0x120L) != 0) {

            this.mboundView12.setApp(app);
        }
        if ((dirtyFlags & 0x116L) != 0) {

            // Only the winter service include receives the service model, under the same mask that
            // guarded its read.
            this.mboundView13.setService(mainViewmodelWinterServiceModelGetValue);
        }
        // Runs each include's pending bindings now, so the values just passed down appear in the
        // same frame.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
        executeBindingsOn(mboundView13);
    }
}
