/*
 * Binds the robot-info pager page to a mower view model and a main view model. A dirty bit is
 * raised when either variable is set, or when one of three observed sources reports a change: the
 * mower binding-model LiveData, the mower-info LiveData, or the binding-model value itself.
 * executeBindings then recomputes only the groups those bits touch. The info group fills the
 * device list, toggles four views by whether info exists, and passes the info into the included
 * warranty and stats bindings, which run at the end of the same pass. The binding-model group
 * shows the stats button only when a syslog report exists and the mower is connected, and clicking
 * that button hands the current binding model to the main view model.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo;
import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.robotdetail.RobotInfoBottomSheetKt;
import selrovik.zaldetec.com.remote20.authenticated.main.MainViewModel;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

public class RobotInfoViewpagerLayoutBindingImpl extends RobotInfoViewpagerLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots; slot 1, the inner LinearLayout, contains the two included layouts,
        // whose bindings are stored at slots 7 and 8.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, 
            new String[] {"robot_info_warranty_layout", "robot_info_stat_layout"},
            new int[] {7, 8},
            new int[] { R.layout.robot_info_warranty_layout,
                R.layout.robot_info_stat_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The close button has an id but no expression, so it sits at slot 9 and is not bound
        // here.
        sViewsWithIds.put(R.id.close_btn, 9);
    }
    // views
    @NonNull
    private final androidx.core.widget.NestedScrollView mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final RobotInfoWarrantyLayoutBinding mboundView11;
    @NonNull
    private final RobotInfoStatLayoutBinding mboundView12;
    /**
     * The stats button; its visibility and its click listener are the only things bound on it.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView4;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback33;

    public RobotInfoViewpagerLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RobotInfoViewpagerLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Three local fields match the three observation slots used in onFieldChange and
        // executeBindings: 0 is the binding-model LiveData, 1 is the info LiveData, and 2 is the
        // binding-model value.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.devicesLl.setTag(null);
        this.devicesTxt.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (RobotInfoWarrantyLayoutBinding) bindings[7];
        // Marks the include as contained in this binding; its pass is then driven from here
        // through executeBindingsOn at the end of executeBindings.
        setContainedBinding(this.mboundView11);
        this.mboundView12 = (RobotInfoStatLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView12);
        this.mboundView4 = (com.google.android.material.button.MaterialButton) bindings[4];
        this.mboundView4.setTag(null);
        this.statsTxt.setTag(null);
        this.warrantyTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback33 = new OnClickListener(this, 1);
        // The click callback, source id 1, already exists at this point, so the full rebind
        // requested here can attach it to the stats button.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A full rebind sets 0x20 alone; every branch mask in executeBindings includes
                // 0x20, so all groups are recomputed and the click listener is attached again.
                mDirtyFlags = 0x20L;
        }
        // The includes are invalidated as well, so their views are rebuilt in the same pass.
        mboundView11.invalidateAll();
        mboundView12.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending work for the whole page.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        if (mboundView12.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 203 and 354 are the two accepted variable ids; any other id returns false, and a value
        // of the wrong type throws ClassCastException.
        if (203 == variableId) {
            setMainViewModel((MainViewModel) variable);
        }
        else if (354 == variableId) {
            setViewmodel((MowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMainViewModel(@Nullable MainViewModel MainViewModel) {
        this.mMainViewModel = MainViewModel;
        synchronized(this) {
            // Bit 0x8 selects no branch in executeBindings, because the main view model is read
            // only at click time; the rebind still runs the includes.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(203);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable MowerViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x10 reruns both the binding-model group and the info group, since both LiveData
            // come from this view model and must be registered again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The includes get the same owner; LiveData registered through updateLiveDataRegistration
        // is observed only while a lifecycle owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
        mboundView12.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration or updateRegistration; a
        // true result tells the framework to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelMowerBindingModel((LiveData<MowerBindingModel>) object, fieldId);
            case 1 :
                return onChangeViewmodelMowerInfo((androidx.lifecycle.LiveData<com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo>) object, fieldId);
            case 2 :
                return onChangeViewmodelMowerBindingModelGetValue((MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelMowerBindingModel(LiveData<MowerBindingModel> ViewmodelMowerBindingModel, int fieldId) {
        // Only field id 0 marks the slot dirty; a notification carrying any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMowerInfo(androidx.lifecycle.LiveData<com.valdalor.mowercontrollerlibrary.mower.model.Pd4RobotInfo> ViewmodelMowerInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelMowerBindingModelGetValue(MowerBindingModel ViewmodelMowerBindingModelGetValue, int fieldId) {
        // Only a notification with field id 0 sets 0x4; a change reported for a single property
        // under a different id does not rerun the button group.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a change that arrives during the pass raises
            // new bits and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<MowerBindingModel> viewmodelMowerBindingModel = null;
        MowerViewModel viewmodel = mViewmodel;
        boolean viewmodelMowerBindingModelGetValueHasSyslogReport = false;
        boolean viewmodelIsConnected = false;
        LiveData<Pd4RobotInfo> viewmodelMowerInfo = null;
        Pd4RobotInfo viewmodelMowerInfoGetValue = null;
        MowerBindingModel viewmodelMowerBindingModelGetValue = null;
        MainViewModel mainViewModel = mMainViewModel;
        boolean viewmodelMowerInfoGetValueJavaLangObjectNull = false;
        boolean mboundView4Visible = false;

        // 0x37 covers every bit except 0x8. Below, 0x35 means the binding-model LiveData, its
        // value, the view model or a full rebind, and 0x32 means the info LiveData, the view model
        // or a full rebind.
        if ((dirtyFlags & 0x37L) != 0) {

                if ((dirtyFlags & 0x35L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.mowerBindingModel
                            viewmodelMowerBindingModel = viewmodel.getMowerBindingModel();
                        }
                    // Registering slot 0 again moves the observer to the current view model's
                    // LiveData, or drops it when the view model or its LiveData is null.
                    updateLiveDataRegistration(0, viewmodelMowerBindingModel);


                        // read viewmodel.mowerBindingModel.getValue()
                        viewmodelMowerBindingModelGetValue = viewmodelMowerBindingModel != null ? viewmodelMowerBindingModel.getValue() : null;
                        // The value itself is observed too, so changes inside the current binding
                        // model reach onFieldChange through slot 2.
                        updateRegistration(2, viewmodelMowerBindingModelGetValue);


                        // read viewmodel.mowerBindingModel.getValue().hasSyslogReport
                        viewmodelMowerBindingModelGetValueHasSyslogReport = viewmodelMowerBindingModelGetValue != null ? viewmodelMowerBindingModelGetValue.getHasSyslogReport() : false;
                        // Records which side of the condition holds; only the true bit 0x80 causes
                        // isConnected to be read below.
                        if ((dirtyFlags & 0x35L) != 0) {
                            if(viewmodelMowerBindingModelGetValueHasSyslogReport) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.mowerInfo
                            viewmodelMowerInfo = viewmodel.getMowerInfo();
                        }
                    // Same re-registration for slot 1, so only the current view model's info
                    // LiveData is observed.
                    updateLiveDataRegistration(1, viewmodelMowerInfo);


                        if (viewmodelMowerInfo != null) {
                            // read viewmodel.mowerInfo.getValue()
                            viewmodelMowerInfoGetValue = viewmodelMowerInfo.getValue();
                        }


                        // read viewmodel.mowerInfo.getValue() != null
                        viewmodelMowerInfoGetValueJavaLangObjectNull = (viewmodelMowerInfoGetValue) != (null);
                }
        }
        // isConnected is called only when a syslog report exists, and nothing is registered for
        // it, so a change in connection state alone does not trigger a rebind here.
        if ((dirtyFlags & 0x80L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.isConnected()
                    viewmodelIsConnected = viewmodel.isConnected();
                }
        }
        // Example: hasSyslogReport true with isConnected false gives false and hides the button;
        // hasSyslogReport false gives false without isConnected being called.
        if ((dirtyFlags & 0x35L) != 0) {

                // the stats button needs a syslog report and a connected mower
                mboundView4Visible = viewmodelMowerBindingModelGetValueHasSyslogReport ? viewmodelIsConnected : false;
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Fills the device list from the info, which may be null; the list, its title and the
            // stats and warranty titles are shown only when the info is non-null.
            RobotInfoBottomSheetKt.devices(this.devicesLl, viewmodelMowerInfoGetValue);
            BindingUtilsKt.updateVisibility(this.devicesLl, viewmodelMowerInfoGetValueJavaLangObjectNull);
            BindingUtilsKt.updateVisibility(this.devicesTxt, viewmodelMowerInfoGetValueJavaLangObjectNull);
                // Handing the info to both includes marks them dirty, and their pass runs at the
                // end of this method, so they show the new info in this same frame.
                this.mboundView11.setInfo(viewmodelMowerInfoGetValue);
                this.mboundView12.setInfo(viewmodelMowerInfoGetValue);
            BindingUtilsKt.updateVisibility(this.statsTxt, viewmodelMowerInfoGetValueJavaLangObjectNull);
            BindingUtilsKt.updateVisibility(this.warrantyTxt, viewmodelMowerInfoGetValueJavaLangObjectNull);
        }
        if ((dirtyFlags & 0x35L) != 0) {

                BindingUtilsKt.updateVisibility(this.mboundView4, mboundView4Visible);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The listener is attached only on a full rebind, because it is created once in the
            // constructor and never replaced.
            this.mboundView4.setOnClickListener(mCallback33);
        }
        // The includes run after this binding has passed them their info.
        executeBindingsOn(mboundView11);
        executeBindingsOn(mboundView12);
    }
    /**
     * Called by the stats button's listener; sourceId is not checked because this binding has one
     * callback. It reads both variables at click time and needs both to be non-null. It then
     * passes the binding model's current value, which can be null, to showWorkingStats. If either
     * view model or the LiveData is null, the click does nothing.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // mMainViewModel
        MainViewModel mainViewModel = mMainViewModel;
        // mainViewModel != null
        boolean mainViewModelJavaLangObjectNull = false;
        // mViewmodel
        MowerViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel.mowerBindingModel
        LiveData<MowerBindingModel> viewmodelMowerBindingModel = null;



        mainViewModelJavaLangObjectNull = (mainViewModel) != (null);
        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if ((mainViewModelJavaLangObjectNull) && (viewmodelJavaLangObjectNull)) {


            viewmodelMowerBindingModel = viewmodel.getMowerBindingModel();

            if ((viewmodelMowerBindingModel) != (null)) {


                mainViewModel.showWorkingStats(viewmodelMowerBindingModel.getValue());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        0x1L: viewmodel.mowerBindingModel
        0x2L: viewmodel.mowerInfo
        0x4L: viewmodel.mowerBindingModel.getValue()
        0x8L: mainViewModel
        0x10L: viewmodel
        0x20L: full rebind
        0x40L: hasSyslogReport is false
        0x80L: hasSyslogReport is true
    flag mapping end*/
}
