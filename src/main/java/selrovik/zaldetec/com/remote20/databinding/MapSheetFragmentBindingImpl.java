/*
 * Binds the map sheet layout to a MapViewModel and a MainViewModel. It observes their LiveData,
 * shows or hides the container, error text, animation and two buttons, and routes the two button
 * clicks to dismiss and showMapDetail on the map model. One long, mDirtyFlags, is shared by every
 * path and guarded by synchronized(this). Setters and change callbacks set bits and request a
 * rebind; executeBindings then snapshots and clears the bits and updates only the views whose
 * inputs changed. The constructor must end with invalidateAll so that the first pass reads every
 * input and attaches the click listeners.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.button.MaterialButton;
import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;
import selrovik.zaldetec.com.remote20.maps.MapMode;
import selrovik.zaldetec.com.remote20.maps.MapViewModel;

public class MapSheetFragmentBindingImpl extends MapSheetFragmentBinding implements OnClickListener.Listener {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These two views are found by id rather than by tag, and 5 and 6 are their slots in the
        // bindings array that the constructor unpacks.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_container, 5);
        sViewsWithIds.put(R.id.title, 6);
    }
    // views
    @NonNull
    private final MaterialButton mboundView1;
    // click listeners
    @Nullable
    private final View.OnClickListener mCallback77;
    /**
     * Both listeners are created once in the constructor and attached only in a pass where bit
     * 0x200 is set.
     */
    @Nullable
    private final View.OnClickListener mCallback78;

    public MapSheetFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings searches root for 7 views and fills slots 0 to 6, which the private
        // constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MapSheetFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed slots, matching local field ids 0 to 5 in onFieldChange.
        // bindings[1] has no public field and is kept here as mboundView1.
        super(bindingComponent, root, 6
            , (LinearLayout) bindings[0]
            , (TextView) bindings[2]
            , (LottieAnimationView) bindings[3]
            , (LinearLayout) bindings[5]
            , (MaterialButton) bindings[4]
            , (TextView) bindings[6]
            );
        // Once a direct reference is held, the tag of each view that was found by tag is reset to
        // null.
        this.container.setTag(null);
        this.errorLl.setTag(null);
        this.mainAnimation.setTag(null);
        this.mboundView1 = (MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        this.showDetail.setTag(null);
        // Records this binding on the root view so the binding can later be found from that view.
        setRootTag(root);
        // listeners
        mCallback77 = new OnClickListener(this, 1);
        mCallback78 = new OnClickListener(this, 2);
        // Replaces the all-ones starting value of mDirtyFlags with 0x200, so the first
        // executeBindings reads every input.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. 0x200 alone forces a full pass, because every mask
                // tested in executeBindings except the local 0x800 branch bit includes it.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A nonzero value means some input changed since the last executeBindings cleared the
            // field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 353 and 207 are the ids that setViewModel and setMapViewModel pass to
        // notifyPropertyChanged. Any other id returns false and the value is ignored, and a value
        // of the wrong type fails the cast with a ClassCastException.
        if (353 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else if (207 == variableId) {
            setMapViewModel((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x40, which only mask 0x366 contains. The next pass therefore rereads
     * selectedMower, validConnect and enabled and leaves the map model's views alone.
     */
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }
    /**
     * Sets bit 0x80, which is in 0x299 and its three sub-masks but not in 0x366. Only showError,
     * mode and showAnimation are reread.
     */
    public void setMapViewModel(@Nullable MapViewModel MapViewModel) {
        this.mMapViewModel = MapViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(207);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot that executeBindings gave to updateRegistration or
        // updateLiveDataRegistration. Each handler turns a change into its dirty bit and returns
        // true so that a rebind follows. An unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeMapViewModelShowError((LiveData<Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectedMowerGetValue((MowerBindingModel) object, fieldId);
            case 2 :
                return onChangeViewModelSelectedMower((LiveData<MowerBindingModel>) object, fieldId);
            case 3 :
                return onChangeMapViewModelMode((LiveData<MapMode>) object, fieldId);
            case 4 :
                return onChangeMapViewModelShowAnimation((LiveData<Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelEnabled((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMapViewModelShowError(LiveData<Boolean> MapViewModelShowError, int fieldId) {
        // fieldId 0 means the observed value as a whole changed; any other id is ignored here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMowerGetValue(MowerBindingModel ViewModelSelectedMowerGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 350) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedMower(LiveData<MowerBindingModel> ViewModelSelectedMower, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapViewModelMode(LiveData<MapMode> MapViewModelMode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapViewModelShowAnimation(LiveData<Boolean> MapViewModelShowAnimation, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEnabled(MutableLiveData<Boolean> ViewModelEnabled, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Bits are copied and cleared under the lock. A change that arrives during the pass
            // then sets fresh bits for the next pass instead of being wiped out.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        MapViewModel mapViewModel = mMapViewModel;
        boolean viewModelSelectedMowerGetValueValidConnect = false;
        LiveData<MapMode> mapViewModelMode = null;
        LiveData<MowerBindingModel> viewModelSelectedMower = null;
        LiveData<Boolean> mapViewModelShowError = null;
        MutableLiveData<Boolean> viewModelEnabled = null;
        boolean mapViewModelModeExpanded = false;
        Boolean mapViewModelShowErrorGetValue = null;
        boolean safeUnboxMapViewModelShowErrorGetValue = false;
        LiveData<Boolean> mapViewModelShowAnimation = null;
        Boolean mapViewModelShowAnimationGetValue = null;
        boolean safeUnboxMapViewModelShowAnimationGetValue = false;
        MowerBindingModel viewModelSelectedMowerGetValue = null;
        Boolean viewModelEnabledGetValue = null;
        boolean safeUnboxViewModelEnabledGetValue = false;
        boolean viewModelEnabledGetValueViewModelSelectedMowerGetValueValidConnect = false;
        MapMode mapViewModelModeGetValue = null;

        // Mask 0x366 covers viewModel, selectedMower, the mower value, validConnect, enabled and
        // the full-pass bit 0x200. For example, a change of enabled sets 0x20, and 0x20 & 0x366 is
        // nonzero, so the mower chain is reread before enabled.
        if ((dirtyFlags & 0x366L) != 0) {



                if (viewModel != null) {
                    // read viewModel.selectedMower
                    viewModelSelectedMower = viewModel.getSelectedMower();
                }
                // Slot 2 now observes the current selectedMower LiveData, and later changes to it
                // arrive through onFieldChange case 2.
                updateLiveDataRegistration(2, viewModelSelectedMower);


                if ((dirtyFlags & 0x366L) != 0) {
                    if (viewModelSelectedMower != null) {
                        // read viewModel.selectedMower.getValue()
                        viewModelSelectedMowerGetValue = viewModelSelectedMower.getValue();
                    }
                    // The mower value itself is observed in slot 1, so property changes on it,
                    // such as id 350, also lead to rebinds.
                    updateRegistration(1, viewModelSelectedMowerGetValue);


                    if ((dirtyFlags & 0x366L) != 0) {
                        // A null viewModel, LiveData or value leaves validConnect false.
                        if (viewModelSelectedMowerGetValue != null) {
                            // read viewModel.selectedMower.getValue().validConnect
                            viewModelSelectedMowerGetValueValidConnect = viewModelSelectedMowerGetValue.getValidConnect();
                        }
                    }
            }
            if ((dirtyFlags & 0x366L) != 0) {
                // viewModel.enabled is only read when validConnect holds
                if (viewModelSelectedMowerGetValueValidConnect) {
                    dirtyFlags |= 0x800L;
                }
                else {
                    // 0x400 is not tested again later. On this path enabled is not read and its
                    // unboxed value stays false, which gives the container false.
                    dirtyFlags |= 0x400L;
                }
            }
        }
        // 0x299 is the union of the three map-model masks below: 0x281 for showError, 0x288 for
        // mode and 0x290 for showAnimation. Each also contains 0x80 for a new map model and 0x200
        // for a full pass.
        if ((dirtyFlags & 0x299L) != 0) {


                if ((dirtyFlags & 0x281L) != 0) {

                        if (mapViewModel != null) {
                            // read mapViewModel.showError
                            mapViewModelShowError = mapViewModel.getShowError();
                        }
                        // Slot 0 now observes showError, so its changes come back through
                        // onFieldChange case 0.
                        updateLiveDataRegistration(0, mapViewModelShowError);


                        // safeUnbox turns a null Boolean into false, so a missing model or an
                        // unset value passes false for the error text.
                        if (mapViewModelShowError != null) {
                            // read mapViewModel.showError.getValue()
                            mapViewModelShowErrorGetValue = mapViewModelShowError.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(mapViewModel.showError.getValue())
                        safeUnboxMapViewModelShowErrorGetValue = ViewDataBinding.safeUnbox(mapViewModelShowErrorGetValue);
                }


                if ((dirtyFlags & 0x288L) != 0) {

                        if (mapViewModel != null) {
                            // read mapViewModel.mode
                            mapViewModelMode = mapViewModel.getMode();
                        }
                        // Slot 3 observes mode, and its changes come back as bit 0x8.
                        updateLiveDataRegistration(3, mapViewModelMode);

                        // A null mode compares unequal to MapMode.EXPANDED, so both buttons get
                        // false.
                        if (mapViewModelMode != null) {
                            // read mapViewModel.mode.getValue()
                            mapViewModelModeGetValue = mapViewModelMode.getValue();
                        }
                        // read (mapViewModel.mode.getValue()) == (MapMode.EXPANDED)
                        mapViewModelModeExpanded = ((mapViewModelModeGetValue) == (MapMode.EXPANDED));
                    }


                if ((dirtyFlags & 0x290L) != 0) {

                        if (mapViewModel != null) {
                            // read mapViewModel.showAnimation
                            mapViewModelShowAnimation = mapViewModel.getShowAnimation();
                        }
                        // Slot 4 observes showAnimation, and its changes come back as bit 0x10.
                        updateLiveDataRegistration(4, mapViewModelShowAnimation);

                        if (mapViewModelShowAnimation != null) {
                            // read mapViewModel.showAnimation.getValue()
                            mapViewModelShowAnimationGetValue = mapViewModelShowAnimation.getValue();
                        }
                        // read androidx.databinding.ViewDataBinding.safeUnbox(mapViewModel.showAnimation.getValue())
                        safeUnboxMapViewModelShowAnimationGetValue = ViewDataBinding.safeUnbox(mapViewModelShowAnimationGetValue);
                }
        }
        // Reached only when validConnect was true on this pass. Only that branch sets 0x800, and
        // only in the local copy: mDirtyFlags never holds it, since its highest bit is 0x200.
        if ((dirtyFlags & 0x800L) != 0) {



                if (viewModel != null) {
                    // read viewModel.enabled
                    viewModelEnabled = viewModel.getEnabled();
                }
                // Slot 5 observes enabled, and its changes come back as bit 0x20, which is part of
                // mask 0x366.
                updateLiveDataRegistration(5, viewModelEnabled);


                if (viewModelEnabled != null) {
                    // read viewModel.enabled.getValue()
                    viewModelEnabledGetValue = viewModelEnabled.getValue();
                }
                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue())
                safeUnboxViewModelEnabledGetValue = ViewDataBinding.safeUnbox(viewModelEnabledGetValue);
        }

        // Worked case: enabled true and validConnect true give true. With validConnect false the
        // read is skipped and enabled stays false, so the result is false whatever enabled holds.
        if ((dirtyFlags & 0x366L) != 0) {
            // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.enabled.getValue()) && viewModel.selectedMower.getValue().validConnect
            viewModelEnabledGetValueViewModelSelectedMowerGetValueValidConnect = safeUnboxViewModelEnabledGetValue && viewModelSelectedMowerGetValueValidConnect;
        }
        // The container is updated whenever anything in mask 0x366 changed, even if the combined
        // value is the same as before.
        if ((dirtyFlags & 0x366L) != 0) {
            // api target 1

            BindingUtilsKt.updateVisibility(this.container, viewModelEnabledGetValueViewModelSelectedMowerGetValueValidConnect);
        }
        // Runs for a showError change, a new map model or a full pass.
        if ((dirtyFlags & 0x281L) != 0) {
            // api target 1

            BindingUtilsKt.updateVisibility(this.errorLl, safeUnboxMapViewModelShowErrorGetValue);
        }
        // Runs for a showAnimation change, a new map model or a full pass.
        if ((dirtyFlags & 0x290L) != 0) {
            // api target 1

            BindingUtilsKt.updateVisibility(this.mainAnimation, safeUnboxMapViewModelShowAnimationGetValue);
        }
        // Listeners are attached only on a full pass. They read mMapViewModel when clicked, so
        // replacing the map model needs no reattaching.
        if ((dirtyFlags & 0x200L) != 0) {
            // api target 1

            this.mboundView1.setOnClickListener(mCallback77);
            this.showDetail.setOnClickListener(mCallback78);
        }
        // Both buttons follow the same EXPANDED test, so they are shown or hidden together.
        if ((dirtyFlags & 0x288L) != 0) {
            // api target 1

            BindingUtilsKt.updateVisibility(this.mboundView1, mapViewModelModeExpanded);
            BindingUtilsKt.updateVisibility(this.showDetail, mapViewModelModeExpanded);
        }
    }
    /**
     * sourceId 1 comes from mCallback77 on mboundView1, and 2 comes from mCallback78 on
     * showDetail. The map model is read once into a local, so the null check and the call see the
     * same object. With no map model the click does nothing, and any other id is ignored.
     */
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // mapViewModel != null
        boolean mapViewModelJavaLangObjectNull = false;
        // mapViewModel
        MapViewModel mapViewModel = mMapViewModel;



        switch(sourceId) {
            case 1: {
                // mapViewModel != null
                mapViewModelJavaLangObjectNull = (mapViewModel) != (null);
                if (mapViewModelJavaLangObjectNull) {




                    mapViewModel.dismiss();
                }
                break;
            }
            case 2: {
                // mapViewModel != null
                mapViewModelJavaLangObjectNull = (mapViewModel) != (null);
                if (mapViewModelJavaLangObjectNull) {




                    mapViewModel.showMapDetail();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mapViewModel.showError
        flag 1 (0x2L): viewModel.selectedMower.getValue()
        flag 2 (0x4L): viewModel.selectedMower
        flag 3 (0x8L): mapViewModel.mode
        flag 4 (0x10L): mapViewModel.showAnimation
        flag 5 (0x20L): viewModel.enabled
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): mapViewModel
        flag 8 (0x100L): viewModel.selectedMower.getValue().validConnect
        flag 9 (0x200L): null
        flag 10 (0x400L): viewModel.selectedMower.getValue().validConnect is false
        flag 11 (0x800L): viewModel.selectedMower.getValue().validConnect is true
    flag mapping end*/
}
