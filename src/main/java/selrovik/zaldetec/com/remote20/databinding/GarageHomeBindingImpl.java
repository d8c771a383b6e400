/*
 * Connects a garage screen layout to a GarageViewModel. Three LiveData values from the view model
 * (edit mode, whether the garage is empty, and the list of mowers) set the visibility of several
 * views and the contents of the garage list, and three buttons send clicks back to the view model.
 * Each change is recorded as a bit in mDirtyFlags, whether it comes from setViewmodel, from
 * onFieldChange when an observed LiveData changes, or from invalidateAll. executeBindings later
 * takes and clears those bits under the object lock and reapplies only the view updates whose
 * inputs are marked. The flag mapping at the end of the class says which bit stands for which
 * input.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class GarageHomeBindingImpl extends GarageHomeBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have an id but no binding expression. The numbers are their slots in the
        // bindings array, 9 through 13, which the constructor passes to the superclass as the top
        // layout, search field, separator, title and slogan.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.top_ll, 9);
        sViewsWithIds.put(R.id.search_txt, 10);
        sViewsWithIds.put(R.id.title_separator, 11);
        sViewsWithIds.put(R.id.title, 12);
        sViewsWithIds.put(R.id.slogan, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView6;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback146;
    @Nullable
    private final android.view.View.OnClickListener mCallback144;
    @Nullable
    private final android.view.View.OnClickListener mCallback145;

    public GarageHomeBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 14-slot array with one slot per view this binding references,
        // including the id-only views listed in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GarageHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of local fields, matching the three LiveData registration slots 0, 1
        // and 2 used by executeBindings and onFieldChange.
        super(bindingComponent, root, 3
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (android.widget.LinearLayout) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (com.google.android.material.textfield.TextInputLayout) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.view.View) bindings[11]
            , (android.widget.RelativeLayout) bindings[9]
            );
        this.addBtn2.setTag(null);
        this.emptyLl.setTag(null);
        this.garage.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.pairButton2.setTag(null);
        this.searchBtn.setTag(null);
        this.searchLl.setTag(null);
        setRootTag(root);
        // listeners
        mCallback146 = new OnClickListener(this, 3);
        mCallback144 = new OnClickListener(this, 1);
        mCallback145 = new OnClickListener(this, 2);
        // Schedules a first full binding pass, so the first executeBindings applies every
        // visibility, the list and the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, but every input mask tested in executeBindings (0x19,
                // 0x1a, 0x1b, 0x1c, 0x1f) includes it, so one pass refreshes everything, including
                // the click listeners that are attached only under this bit.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any recorded change has not yet been applied by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 354 is the variable id this binding accepts for its view model. Any other id leaves the
        // value unused and returns false.
        if (354 == variableId) {
            setViewmodel((selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel Viewmodel) {
        // The field is written before the dirty bit is set, so the next executeBindings reads the
        // new view model. Bit 0x8 is in every input mask, so a new view model re-reads all three
        // LiveData values and re-registers their observers.
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 is edit mode, 1 is
        // garage-empty and 2 is the garage list. Returning true requests a rebind; an unknown slot
        // returns false and nothing is redrawn.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelEditMode((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelGarageEmpty((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelGarage((androidx.lifecycle.LiveData<java.util.List<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelEditMode(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelEditMode, int fieldId) {
        // Only fieldId 0 marks bit 0x1. Other field ids return false and cause no rebind.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelGarageEmpty(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelGarageEmpty, int fieldId) {
        // Same rule as for edit mode, but it marks the garage-empty bit 0x2.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewmodelGarage(androidx.lifecycle.LiveData<java.util.List<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>> ViewmodelGarage, int fieldId) {
        // Same rule again, marking the garage-list bit 0x4.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and zeroed under the lock, so a change that arrives during this
            // pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewmodelGarageEmptyBoolean = false;
        boolean viewmodelEditModeBoolean = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelGarageEmpty = null;
        boolean viewmodelNotEditMode = false;
        java.lang.Boolean viewmodelEditModeGetValue = null;
        selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel viewmodel = mViewmodel;
        java.util.List<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> viewmodelGarageGetValue = null;
        boolean viewmodelGarageNotEmpty = false;
        java.lang.Boolean viewmodelGarageEmptyGetValue = null;
        androidx.lifecycle.LiveData<java.util.List<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>> viewmodelGarage = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelEditMode = null;
        boolean viewmodelGarageVisible = false;
        boolean emptyLlVisible = false;
        boolean mboundView2Visible = false;
        boolean mboundView6Visible = false;

        // 0x1f covers all five input bits. Inside it, each LiveData is read only when its own bit,
        // the view-model bit 0x8 or the full-refresh bit 0x10 is set.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.editMode
                        viewmodelEditMode = viewmodel.getEditMode();
                    }
                    // Registering in slot 0 makes later changes to this LiveData arrive in
                    // onFieldChange with localFieldId 0. When the view model is null, the null
                    // LiveData is passed as is.
                    updateLiveDataRegistration(0, viewmodelEditMode);


                    if (viewmodelEditMode != null) {
                        // read viewmodel.editMode.getValue()
                        viewmodelEditModeGetValue = viewmodelEditMode.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.editMode.getValue())
                    viewmodelEditModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEditModeGetValue);
            }
            if ((dirtyFlags & 0x1bL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.garageEmpty
                        viewmodelGarageEmpty = viewmodel.getGarageEmpty();
                    }
                    updateLiveDataRegistration(1, viewmodelGarageEmpty);


                    if (viewmodelGarageEmpty != null) {
                        // read viewmodel.garageEmpty.getValue()
                        viewmodelGarageEmptyGetValue = viewmodelGarageEmpty.getValue();
                    }
                    // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.garageEmpty.getValue())
                    viewmodelGarageEmptyBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelGarageEmptyGetValue);
                // Bits 0x20 to 0x400 are not inputs: they record which branch of a conditional was
                // taken, so the later 0x540 and 0x500 blocks know to read edit mode. For example,
                // garageEmpty true sets 0x40 and 0x100, and its negation then sets 0x200.
                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewmodelGarageEmptyBoolean) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                }


                // read !viewmodel.garageEmpty.getValue()
                viewmodelGarageNotEmpty = !viewmodelGarageEmptyBoolean;
                if((dirtyFlags & 0x1bL) != 0) {
                    if(viewmodelGarageNotEmpty) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

            if ((dirtyFlags & 0x1aL) != 0) {

                    // read androidx.databinding.ViewDataBinding.safeUnbox(!viewmodel.garageEmpty.getValue())
                    viewmodelGarageVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelGarageNotEmpty);
            }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewmodel != null) {
                        // read viewmodel.garage
                        viewmodelGarage = viewmodel.getGarage();
                    }
                    updateLiveDataRegistration(2, viewmodelGarage);


                    if (viewmodelGarage != null) {
                        // read viewmodel.garage.getValue()
                        viewmodelGarageGetValue = viewmodelGarage.getValue();
                    }
            }
        }
        // Edit mode is read again here because the visibility expressions below need it whenever
        // garage-empty was evaluated. If only bit 0x2 is dirty, the 0x19 block above is skipped,
        // but 0x1b sets one of the branch bits, so this block still runs.
        if ((dirtyFlags & 0x540L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.editMode
                    viewmodelEditMode = viewmodel.getEditMode();
                }
                updateLiveDataRegistration(0, viewmodelEditMode);


                if (viewmodelEditMode != null) {
                    // read viewmodel.editMode.getValue()
                    viewmodelEditModeGetValue = viewmodelEditMode.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewmodel.editMode.getValue())
                viewmodelEditModeBoolean = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelEditModeGetValue);
            if ((dirtyFlags & 0x500L) != 0) {

                    // read !viewmodel.editMode.getValue()
                    viewmodelNotEditMode = !viewmodelEditModeBoolean;
            }
        }
        // Worked case: garageEmpty true and editMode false shows emptyLl and hides mboundView6 and
        // mboundView2. With editMode true, only mboundView6 shows. With a non-empty garage, only
        // mboundView2 can show, and only outside edit mode.
        if ((dirtyFlags & 0x1bL) != 0) {

                // read viewmodel.garageEmpty ? viewmodel.editMode : false
                mboundView6Visible = viewmodelGarageEmptyBoolean ? viewmodelEditModeBoolean : false;
                // read viewmodel.garageEmpty ? !viewmodel.editMode : false
                emptyLlVisible = viewmodelGarageEmptyBoolean ? viewmodelNotEditMode : false;
                // read !viewmodel.garageEmpty ? !viewmodel.editMode : false
                mboundView2Visible = viewmodelGarageNotEmpty ? viewmodelNotEditMode : false;
        }
        // Listeners are attached only on a full refresh, which the constructor's invalidateAll
        // requests, so they are set on the first pass and not on ordinary changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.addBtn2.setOnClickListener(mCallback145);
            this.pairButton2.setOnClickListener(mCallback146);
            this.searchBtn.setOnClickListener(mCallback144);
        }
        if ((dirtyFlags & 0x1bL) != 0) {

            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.emptyLl, emptyLlVisible);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.mboundView2, mboundView2Visible);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.mboundView6, mboundView6Visible);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.garage, viewmodelGarageVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The list is null when the view model, its garage LiveData or that LiveData's value
            // is null, and it is passed to setGarage unchanged.
            selrovik.zaldetec.com.remote20.authenticated.garage.GarageFragmentKt.setGarage(this.garage, viewmodelGarageGetValue);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // The search layout is shown only while edit mode is true.
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.searchLl, viewmodelEditModeBoolean);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Every case reads mViewmodel once and does nothing when it is null, so clicks before
        // setViewmodel have no effect.
        switch(sourceId) {
            case 1: {
                // searchBtn
                selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.setEditMode(true);
                }
                break;
            }
            case 2: {
                // addBtn2
                selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    viewmodel.addRobot();
                }
                break;
            }
            case 3: {
                // pairButton2
                selrovik.zaldetec.com.remote20.authenticated.garage.GarageViewModel viewmodel = mViewmodel;
                if (viewmodel != null) {
                    // The pair button makes the same addRobot call as the add button.
                    viewmodel.addRobot();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewmodel.editMode
        flag 1 (0x2L): viewmodel.garageEmpty
        flag 2 (0x4L): viewmodel.garage
        flag 3 (0x8L): viewmodel
        flag 4 (0x10L): null
    flag mapping end*/
}
