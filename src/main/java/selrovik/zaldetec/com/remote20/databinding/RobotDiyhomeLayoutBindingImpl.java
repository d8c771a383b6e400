/*
 * Keeps the robot home screen's views in step with a MowerViewModel and with four values set from
 * outside: states, onLine, images and signalImages. Each setter, and each observed change, ORs a
 * bit into mDirtyFlags and asks for a rebind. executeBindings then takes and clears the flags
 * under the lock and re-reads only the view-model paths whose bits are set. It renews its LiveData
 * and observable registrations and writes the views. It then pushes onLine, status, states and
 * images into the included status binding and runs that binding's pass. A tap on the connect
 * button sends the current mower binding model to requestBtConnection.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class RobotDiyhomeLayoutBindingImpl extends RobotDiyhomeLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout has 16 binding slots: slot 1, the LinearLayout held in mboundView1, hosts
        // robot_diystatus_layout, and that layout's binding lands in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(16);
        sIncludes.setIncludes(1, 
            new String[] {"robot_diystatus_layout"},
            new int[] {8},
            new int[] {R.layout.robot_diystatus_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no binding expression take slots 9 to 15.
        sViewsWithIds.put(R.id.layout_main, 9);
        sViewsWithIds.put(R.id.gps, 10);
        sViewsWithIds.put(R.id.lock, 11);
        sViewsWithIds.put(R.id.center, 12);
        sViewsWithIds.put(R.id.view19, 13);
        sViewsWithIds.put(R.id.model_label, 14);
        sViewsWithIds.put(R.id.revision_label, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    /**
     * Binding of the included status layout: this class feeds it onLine, status, states and
     * images, and runs its pending bindings at the end of each pass.
     */
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.RobotDiystatusLayoutBinding mboundView11;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback91;

    /**
     * mapBindings walks the inflated tree once and fills a 16-slot array using sIncludes and
     * sViewsWithIds; the private constructor then casts each slot to its view type.
     */
    public RobotDiyhomeLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private RobotDiyhomeLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observable slots this binding may register, matching localFieldId
        // 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.ImageView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[15]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.ImageView) bindings[4]
            , (android.view.View) bindings[13]
            );
        // Clears the tag each written view carried so mapBindings could find it; setRootTag then
        // ties the root view to this binding.
        this.connectBtn.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (selrovik.zaldetec.com.remote20.databinding.RobotDiystatusLayoutBinding) bindings[8];
        // setContainedBinding links the child to this binding, so a rebind the child asks for is
        // routed here and handled in this class's pass.
        setContainedBinding(this.mboundView11);
        this.model.setTag(null);
        this.mowerImage.setTag(null);
        this.mowerName.setTag(null);
        this.revision.setTag(null);
        this.scroll.setTag(null);
        this.signal.setTag(null);
        setRootTag(root);
        // listeners
        mCallback91 = new OnClickListener(this, 1);
        // Runs last, after every view field and mCallback91 are assigned, because it marks
        // everything dirty and schedules the first pass, which installs the click listener.
        invalidateAll();
    }

    /**
     * Replaces the dirty mask, including its all-ones start value, with 0x2000. Every mask tested
     * in executeBindings contains that bit, so the next pass rewrites all views; the included
     * binding is invalidated too.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    /**
     * Reports work pending here or in the included binding; this binding's lock is released before
     * the child is asked.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a variable id to its setter and returns false for any other id, so the caller can
     * tell the value was not taken. A value of the wrong type fails at the cast; ids 158 and 309
     * also need a non-null value, since the Integer is unboxed for the int setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (315 == variableId) {
            setStates((java.lang.String[]) variable);
        }
        else if (239 == variableId) {
            setOnLine((java.lang.Boolean) variable);
        }
        else if (158 == variableId) {
            setImages((java.lang.Integer) variable);
        }
        else if (309 == variableId) {
            setSignalImages((java.lang.Integer) variable);
        }
        else if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Each setter stores the value, ORs its own bit under the lock, notifies observers of this
     * binding and asks for a pass: states 0x20, onLine 0x40, images 0x80, signalImages 0x100,
     * viewModel 0x200.
     */
    public void setStates(@Nullable java.lang.String[] States) {
        this.mStates = States;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(315);
        super.requestRebind();
    }
    public void setOnLine(@Nullable java.lang.Boolean OnLine) {
        this.mOnLine = OnLine;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(239);
        super.requestRebind();
    }
    public void setImages(int Images) {
        this.mImages = Images;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    public void setSignalImages(int SignalImages) {
        this.mSignalImages = SignalImages;
        synchronized(this) {
            mDirtyFlags |= 0x100L;
        }
        notifyPropertyChanged(309);
        super.requestRebind();
    }
    /**
     * 0x200 lies in every view-model mask, so the next pass re-reads all three LiveData fields and
     * moves the registrations from the old model's LiveData to the new one's.
     */
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    /**
     * Forwards the owner to the included binding, so its observers follow the same lifecycle as
     * this one.
     */
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
     * executeBindings: 0 robot status value, 1 mower binding model LiveData, 2 device status
     * LiveData, 3 robot status LiveData, 4 mower binding model value. Returning true asks for a
     * rebind; for an unknown slot or field it returns false and the views stay as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRobotStatusGetValue((it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus) object, fieldId);
            case 1 :
                return onChangeViewModelMowerBindingModel((androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel>) object, fieldId);
            case 2 :
                return onChangeViewModelDeviceStatus((androidx.lifecycle.LiveData<com.valdalor.mowercontrollerlibrary.mower.model.DeviceStatus>) object, fieldId);
            case 3 :
                return onChangeViewModelRobotStatus((androidx.lifecycle.LiveData<it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus>) object, fieldId);
            case 4 :
                return onChangeViewModelMowerBindingModelGetValue((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
        }
        return false;
    }
    /**
     * This handler and the three after it mark their bit only for a whole-object change (BR._all);
     * a change to one named property is ignored, except in the mower binding model value handler.
     */
    private boolean onChangeViewModelRobotStatusGetValue(it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus ViewModelRobotStatusGetValue, int fieldId) {
        if (fieldId == selrovik.zaldetec.com.remote20.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMowerBindingModel(androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> ViewModelMowerBindingModel, int fieldId) {
        if (fieldId == selrovik.zaldetec.com.remote20.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDeviceStatus(androidx.lifecycle.LiveData<com.valdalor.mowercontrollerlibrary.mower.model.DeviceStatus> ViewModelDeviceStatus, int fieldId) {
        if (fieldId == selrovik.zaldetec.com.remote20.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRobotStatus(androidx.lifecycle.LiveData<it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus> ViewModelRobotStatus, int fieldId) {
        if (fieldId == selrovik.zaldetec.com.remote20.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Besides BR._all (0x10), three property ids get their own bits, so a single property change
     * redraws only the view that uses it. Id 224 sets 0x400, used only by the name mask; 212 sets
     * 0x800, only by the model mask; 259 sets 0x1000, only by the program id mask. Version has no
     * bit of its own.
     */
    private boolean onChangeViewModelMowerBindingModelGetValue(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel ViewModelMowerBindingModelGetValue, int fieldId) {
        if (fieldId == selrovik.zaldetec.com.remote20.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 212) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Dirty bits: 0x1 robot status value, 0x2 mower model LiveData, 0x4 device status LiveData,
     * 0x8 robot status LiveData, 0x10 mower model value, 0x20 to 0x200 the five setters, 0x400 to
     * 0x1000 mower model properties, 0x2000 full invalidate. Each mask below is the OR of the bits
     * its value depends on; for example 0x2612 is 0x2000, 0x400, 0x200, 0x10 and 0x2, the inputs
     * of the mower name.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared in one locked step, so a setter running during the pass
        // sets bits for the next pass instead of having them lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String[] states = mStates;
        java.lang.Boolean onLine = mOnLine;
        int images = mImages;
        int signalImages = mSignalImages;
        selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel viewModel = mViewModel;
        boolean onLineNot = false;
        java.lang.String viewModelMowerBindingModelGetValueModel = null;
        java.lang.String viewModelMowerBindingModelGetValueName = null;
        java.lang.String viewModelMowerBindingModelGetValueVersion = null;
        int viewModelMowerBindingModelGetValueProgramId = 0;
        int viewModelDeviceStatusGetValueSignal = 0;
        it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus viewModelRobotStatusValue = null;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel viewModelMowerBindingModelGetValue = null;
        com.valdalor.mowercontrollerlibrary.mower.model.DeviceStatus deviceStatusValue = null;
        androidx.lifecycle.LiveData<it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus> viewModelRobotStatus = null;
        androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> viewModelMowerBindingModel = null;
        androidx.lifecycle.LiveData<com.valdalor.mowercontrollerlibrary.mower.model.DeviceStatus> viewModelDeviceStatus = null;

        // safeUnbox turns a null onLine into false, so with no value set onLineNot is true; with
        // onLine true it is false.
        if ((dirtyFlags & 0x2040L) != 0) {
            // read !onLine
            onLineNot = !androidx.databinding.ViewDataBinding.safeUnbox(onLine);
        }
        // 0x3f1f is the OR of every bit that reaches the view model; the three inner blocks each
        // re-read only the branch whose bits are set.
        if ((dirtyFlags & 0x3f1fL) != 0) {

            if ((dirtyFlags & 0x3e12L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mowerBindingModel
                    viewModelMowerBindingModel = viewModel.getMowerBindingModel();
                }
                // Registration runs even when the LiveData is null, which drops the observer of
                // the previous LiveData; the read values then stay at their null or zero defaults.
                updateLiveDataRegistration(1, viewModelMowerBindingModel);

                if (viewModelMowerBindingModel != null) {
                    // read viewModel.mowerBindingModel.getValue()
                    viewModelMowerBindingModelGetValue = viewModelMowerBindingModel.getValue();
                }
                // The value object is observed in slot 4, so property changes on the current
                // MowerBindingModel reach onChangeViewModelMowerBindingModelGetValue.
                updateRegistration(4, viewModelMowerBindingModelGetValue);

                if (viewModelMowerBindingModelGetValue != null) {
                    // Example: a change with field id 224 sets only 0x400. Of these four reads
                    // only name runs, since 0x2612 contains 0x400 and the other masks do not, so
                    // only mowerName is rewritten.
                    if ((dirtyFlags & 0x2a12L) != 0) {
                        // read viewModel.mowerBindingModel.getValue().model
                        viewModelMowerBindingModelGetValueModel = viewModelMowerBindingModelGetValue.getModel();
                    }
                    if ((dirtyFlags & 0x2612L) != 0) {
                        // read viewModel.mowerBindingModel.getValue().name
                        viewModelMowerBindingModelGetValueName = viewModelMowerBindingModelGetValue.getName();
                    }
                    if ((dirtyFlags & 0x2212L) != 0) {
                        // read viewModel.mowerBindingModel.getValue().version
                        viewModelMowerBindingModelGetValueVersion = viewModelMowerBindingModelGetValue.getVersion();
                    }
                    if ((dirtyFlags & 0x3212L) != 0) {
                        // read viewModel.mowerBindingModel.getValue().programId
                        viewModelMowerBindingModelGetValueProgramId = viewModelMowerBindingModelGetValue.getProgramId();
                    }
                }
            }
            // signalImages (0x100) is in this mask because the signal view takes both it and the
            // device signal, so a change to either re-reads the current device status. A null view
            // model, LiveData or value leaves the signal at 0.
            if ((dirtyFlags & 0x2304L) != 0) {

                if (viewModel != null) {
                    // read viewModel.deviceStatus
                    viewModelDeviceStatus = viewModel.getDeviceStatus();
                }
                updateLiveDataRegistration(2, viewModelDeviceStatus);

                if (viewModelDeviceStatus != null) {
                    // read viewModel.deviceStatus.value
                    deviceStatusValue = viewModelDeviceStatus.getValue();
                }

                if (deviceStatusValue != null) {
                    // read viewModel.deviceStatus.value.signal
                    viewModelDeviceStatusGetValueSignal = deviceStatusValue.getSignal();
                }
            }
            if ((dirtyFlags & 0x2209L) != 0) {

                if (viewModel != null) {
                    // read viewModel.robotStatus
                    viewModelRobotStatus = viewModel.getRobotStatus();
                }
                updateLiveDataRegistration(3, viewModelRobotStatus);

                if (viewModelRobotStatus != null) {
                    // read viewModel.robotStatus.value
                    viewModelRobotStatusValue = viewModelRobotStatus.getValue();
                }
                // Slot 0 follows the current robot status value, so its whole-object changes set
                // 0x1 and reach the included binding's setStatus below.
                updateRegistration(0, viewModelRobotStatusValue);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x2040L) != 0) {
            // Both users of onLine run together: the connect button gets the negation, and the
            // included binding gets the raw value, null included.
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.connectBtn, onLineNot);
            this.mboundView11.setOnLine(onLine);
        }
        // The click listener is set only on a full invalidate, since mCallback91 is assigned once,
        // in the constructor.
        if ((dirtyFlags & 0x2000L) != 0) {
            this.connectBtn.setOnClickListener(mCallback91);
        }
        if ((dirtyFlags & 0x2209L) != 0) {
            // Passes the status, possibly null, to the child, whose setStatus registers it and
            // marks the child's status views dirty.
            this.mboundView11.setStatus(viewModelRobotStatusValue);
        }
        if ((dirtyFlags & 0x2020L) != 0) {
            this.mboundView11.setStates(states);
        }
        if ((dirtyFlags & 0x2080L) != 0) {
            this.mboundView11.setImages(images);
        }
        if ((dirtyFlags & 0x2a12L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.model, viewModelMowerBindingModelGetValueModel);
        }
        if ((dirtyFlags & 0x3212L) != 0) {
            // programId is 0 when the view model, LiveData or value is null.
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImageFromProgramId(this.mowerImage, viewModelMowerBindingModelGetValueProgramId, 0);
        }
        if ((dirtyFlags & 0x2612L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mowerName, viewModelMowerBindingModelGetValueName);
        }
        if ((dirtyFlags & 0x2212L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.revision, viewModelMowerBindingModelGetValueVersion);
        }
        if ((dirtyFlags & 0x2304L) != 0) {
            selrovik.zaldetec.com.remote20.bindingmodels.ImageBindingAdapterKt.setAnimatedDrawable(this.signal, signalImages, viewModelDeviceStatusGetValueSignal);
        }
        // Runs the child's pending bindings now, after the values above were pushed, so both
        // layouts update in the same pass.
        executeBindingsOn(mboundView11);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.mowerBindingModel != null
        boolean viewModelMowerBindingModelJavaLangObjectNull = false;

        // sourceId is not checked; mCallback91, created with id 1, is the only callback that
        // reaches here. The model is read from the LiveData at click time, so the latest value is
        // sent even if no pass has run since it changed. That value may be null; a null view model
        // or LiveData makes the click do nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            // read viewModel.mowerBindingModel
            androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> viewModelMowerBindingModel = viewModel.getMowerBindingModel();

            viewModelMowerBindingModelJavaLangObjectNull = (viewModelMowerBindingModel) != (null);
            if (viewModelMowerBindingModelJavaLangObjectNull) {
                viewModel.requestBtConnection(viewModelMowerBindingModel.getValue());
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
