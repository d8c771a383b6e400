/*
 * Binds a mower card layout to three variables (a MowerBindingModel, an
 * ApplicationFunctionalityDescriptor and a MowerViewModel). It fills the name, model, revision and
 * image views and toggles the infinity icon and the info button. Setters and field-change
 * callbacks only OR bits into mDirtyFlags and request a rebind; executeBindings later takes and
 * clears those bits and updates only the views whose mask overlaps them. The mower object (slot 0)
 * and the view model's mowerInfo LiveData (slot 1) are observed, so their changes arrive through
 * onFieldChange. A click on the info button goes through _internalCallbackOnClick to the view
 * model, together with the current mower.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

/**
 * Implements OnClickListener.Listener so the click wrapper mCallback9 can call back into
 * _internalCallbackOnClick with its source id.
 */
public class MowerDescriptionLayoutBindingImpl extends MowerDescriptionLayoutBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * No id-only views are mapped here, so every slot of the seven-element bindings array is
     * filled from the layout's tagged views.
     */
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.card.MaterialCardView mboundView0;
    // listeners
    private final View.OnClickListener mCallback9;

    public MowerDescriptionLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven is the size of the bindings array; the private constructor casts indices 0 to 6 to
        // their concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MowerDescriptionLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observer slots, 0 for the mower object and 1 for viewModel.mowerInfo,
        // matching the cases in onFieldChange; bindings[1] becomes infoBtn and bindings[2]
        // mowerImage, so the index order must match the argument order.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        // Clearing each tag removes the marker that mapBindings used to find the view, so the view
        // carries no leftover binding tag.
        this.infinity.setTag(null);
        this.infoBtn.setTag(null);
        this.mboundView0 = (com.google.android.material.card.MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.model.setTag(null);
        this.mowerImage.setTag(null);
        this.name.setTag(null);
        this.revision.setTag(null);
        // Stores this binding on the root so DataBindingUtil can find it again from the view.
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        // This starts a full first bind: invalidateAll sets bit 0x80, and every mask in
        // executeBindings includes that bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR is enough, because 0x80 alone already matches
                // every mask.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including bits that field callbacks add before
            // executeBindings runs.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Each id is the one its setter notifies; an unknown id returns false so the caller knows
        // the variable does not belong to this layout.
        if (222 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else if (9 == variableId) {
            setApp((selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor) variable);
        }
        else if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        // Moves the slot-0 registration from the previous mower to this one, so property changes
        // of the new object reach onChangeMower; bit 0x1 appears in the model, programId, name and
        // version masks, so all four are read again.
        updateRegistration(0, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    @Override
    public void setApp(@Nullable selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor App) {
        // App is never registered for observation, so the infinity icon updates only when this
        // setter is called again; bit 0x4 appears only in mask 0x84.
        this.mApp = App;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel viewModel) {
        // Bit 0x8 (mask 0x8a) makes executeBindings fetch mowerInfo from the new view model and
        // move the slot-1 LiveData registration to it.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration; the
        // return value tells ViewDataBinding whether a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
            case 1 :
                return onChangeViewModelMowerInfo((androidx.lifecycle.LiveData<com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        // fieldId 0 means the whole object changed and marks everything read from the mower; 259
        // sets 0x10 (programId image), 224 sets 0x20 (name) and 212 sets 0x40 (model text); any
        // other id returns false and triggers nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 212) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMowerInfo(androidx.lifecycle.LiveData<com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo> viewModelMowerInfo, int fieldId) {
        // A new LiveData value arrives as fieldId 0; bit 0x2 appears only in mask 0x8a, so only
        // the info button's visibility is recomputed.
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
        // The bits are copied and cleared under the lock, so a change that lands while binding
        // runs sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String AndroidStringResourceViewModelMowerResourceValue = null;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower = mMower;
        selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor App = mApp;
        boolean MowerViewability = false;
        selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel ViewModel = mViewModel;
        androidx.lifecycle.LiveData<com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo> ViewModelMowerInfo = null;
        java.lang.String ViewModelMowerModel = null;
        boolean AppInfinitySupportBoolean = false;
        java.lang.String ViewModelName = null;
        com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo ViewModelMowerInfoValue = null;
        java.lang.String ViewModelRevision = null;
        int ViewModelId = 0;

        // 0xf1 is the union of the four mower masks below. After a name-only change (0x20), only
        // 0xa1 matches, so just mower.name is read, and further down only the name view is
        // updated.
        if ((dirtyFlags & 0xf1L) != 0) {

            if((dirtyFlags & 0xc1L) != 0) {
                // read mower.model
                ViewModelMowerModel = (Mower != null) ? Mower.getModel() : null;
                // read @string/model
                AndroidStringResourceViewModelMowerResourceValue = model.getResources().getString(R.string.model);
                // read @string/model + ' ' + mower.model
                ViewModelMowerModel = AndroidStringResourceViewModelMowerResourceValue + " " + ViewModelMowerModel;
            }
            // Mask 0x91 is full bind, property 259 or whole mower; with no mower the id stays 0.
            if((dirtyFlags & 0x91L) != 0) {
                // read mower.programId
                ViewModelId = (Mower != null) ? Mower.getProgramId() : 0;
            }
            if((dirtyFlags & 0xa1L) != 0) {
                // read mower.name
                ViewModelName = (Mower != null) ? Mower.getName() : null;
            }
            // Revision has no property-specific bit, so it refreshes only on a whole-mower change
            // or a full bind.
            if((dirtyFlags & 0x81L) != 0) {
                // read mower.version
                ViewModelRevision = (Mower != null) ? Mower.getVersion() : null;
            }
        }
        // Runs again when the view model, its LiveData value or everything has changed; the button
        // is visible only while mowerInfo holds a non-null value.
        if ((dirtyFlags & 0x8aL) != 0) {

                if (ViewModel != null) {
                    // read viewModel.mowerInfo
                    ViewModelMowerInfo = ViewModel.getMowerInfo();
                }
                // This is called even when ViewModelMowerInfo is null, which drops the old
                // LiveData from slot 1.
                updateLiveDataRegistration(1, ViewModelMowerInfo);


                // read viewModel.mowerInfo.value
                ViewModelMowerInfoValue = (ViewModelMowerInfo != null) ? ViewModelMowerInfo.getValue() : null;

                // read viewModel.mowerInfo.value != null
                MowerViewability = (ViewModelMowerInfoValue) != (null);
        }
        if ((dirtyFlags & 0x84L) != 0) {

                if (App != null) {
                    // read app.hasInfinitySupport
                    AppInfinitySupportBoolean = App.getHasInfinitySupport();
                }
        }

        if ((dirtyFlags & 0x84L) != 0) {

            // Same mask as the read above, so the stored boolean is fresh whenever this runs.
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.infinity, AppInfinitySupportBoolean);
        }
        if ((dirtyFlags & 0x8aL) != 0) {

            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.infoBtn, MowerViewability);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener is attached only on a full bind; mCallback9 never changes and reads the
            // view model at click time.
            this.infoBtn.setOnClickListener(mCallback9);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.model, ViewModelMowerModel);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            // The id read under mask 0x91 drives the image; without a mower, 0 is passed.
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImageFromProgramId(this.mowerImage, ViewModelId, 0);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.name, ViewModelName);
        }
        if ((dirtyFlags & 0x81L) != 0) {

            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setMowerRevision(this.revision, ViewModelRevision);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // mower
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower = mMower;
        // viewModel
        selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel ViewModel = mViewModel;
        // viewModel != null
        boolean ViewModelJavaLangObjectNull = false;



        // With no view model the click is dropped; the mower is passed as it is and may be null.
        ViewModelJavaLangObjectNull = (ViewModel) != (null);
        if (ViewModelJavaLangObjectNull) {


            ViewModel.showMowerInfo(Mower);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
