/*
 * Drives the camera screen from a view model: LiveData values for help, quality settings and
 * recording decide what the visibility helper is given for the capture, help, settings, status and
 * quality list views. Clicks on the help and settings buttons call toggle methods on the model.
 * Each LiveData and each nested binding is observed in a local slot from 0 to 5, and a change
 * there sets one bit in mDirtyFlags and schedules executeBindings. That pass copies and clears the
 * bits, re-reads only the values whose masks match, and updates the matching views. Invalidation,
 * the pending check and lifecycle owner setting are passed on to both nested bindings, and each
 * pass ends by running them.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.garden_eye.GardenEyeViewModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class FragmentCameraBindingImpl extends FragmentCameraBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots. The joystick and help layouts are included under the root slot 0, at
        // slots 6 and 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"overlay_joystick_layout", "mini_help_layout"},
            new int[] {6, 7},
            new int[] {R.layout.overlay_joystick_layout, R.layout.mini_help_layout});
        // view_finder and overlay are reached by id only and get no expressions, at slots 8 and 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.view_finder, 8);
        sViewsWithIds.put(R.id.overlay, 9);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback126;
    /**
     * Each click listener carries a source id, 1 for the help button and 2 for the settings
     * button, and both go to _internalCallbackOnClick.
     */
    private final android.view.View.OnClickListener mCallback127;

    public FragmentCameraBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FragmentCameraBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 local fields are slots 0 to 5 handled in onFieldChange. settingsBtn1 is given
        // null, so it stays null in this binding.
        super(bindingComponent, root, 6
            , (android.widget.ImageButton) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (MiniHelpLayoutBinding) bindings[7]
            , (OverlayJoystickLayoutBinding) bindings[6]
            , (android.view.View) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) null
            , (android.widget.TextView) bindings[2]
            , (androidx.camera.view.PreviewView) bindings[8]
            );
        this.captureButton.setTag(null);
        this.helpBtn.setTag(null);
        // Registers the included bindings as contained in this one, so a rebind they request is
        // routed through this binding.
        setContainedBinding(this.include3);
        setContainedBinding(this.joystickLayout);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.qualitySelection.setTag(null);
        this.settingsBtn.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        // listeners
        mCallback126 = new OnClickListener(this, 1);
        mCallback127 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x80 is the full-refresh bit. Every mask in executeBindings except 0x200
                // contains it, so a full refresh updates every view and attaches the listeners.
                mDirtyFlags = 0x80L;
        }
        // The nested bindings are invalidated too, so they also redraw fully in the next pass.
        joystickLayout.invalidateAll();
        include3.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Reports pending work if this binding or either nested binding has any.
        if (joystickLayout.hasPendingBindings()) {
            return true;
        }
        if (include3.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 353 is the view model's variable id. Any other id returns false.
        if (353 == variableId) {
            setViewModel((GardenEyeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable GardenEyeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 means the model was replaced. Masks 0xd1, 0xc4, 0xd0 and 0xe0 all include
            // it, so every LiveData is fetched again from the new model and re-registered.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passing the same owner to the nested bindings lets their LiveData expressions observe on
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        joystickLayout.setLifecycleOwner(lifecycleOwner);
        include3.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot used in updateLiveDataRegistration. For example, slot 4 is
        // isRecording as read for the settings and help buttons, and slot 5 is isRecording as read
        // for status.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowHelp((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeJoystickLayout((OverlayJoystickLayoutBinding) object, fieldId);
            case 2 :
                return onChangeViewModelShowQualitySettings((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeInclude3((MiniHelpLayoutBinding) object, fieldId);
            case 4 :
                return onChangeViewModelIsRecording((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeViewModelIsRecording1((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelShowHelp(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowHelp, int fieldId) {
        // fieldId 0 is the library's all-properties id for a whole-value change. Other ids return
        // false and mark nothing dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 falls in masks 0xd1 and 0xc1, so a showHelp change refreshes the
                    // capture button, the settings enabled state and the help button's visibility.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeJoystickLayout(OverlayJoystickLayoutBinding JoystickLayout, int fieldId) {
        // No mask in executeBindings tests 0x2 or 0x8. These bits only cause a pass, and that pass
        // ends by running the nested bindings through executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowQualitySettings(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowQualitySettings, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeInclude3(MiniHelpLayoutBinding Include3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRecording(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x10 falls in mask 0xd0 for the settings button and in 0xd1 for the help
                    // button.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsRecording1(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelIsRecording1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x20 falls only in mask 0xe0, so this slot drives only the status view.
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
            // Copying and clearing under the lock lets a change that arrives mid-pass set a new
            // bit for the next rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GardenEyeViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowHelp = null;
        java.lang.Boolean viewModelShowHelpGetValue = null;
        boolean viewModelShowHelpNotValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowQualitySettings = null;
        java.lang.Boolean viewModelShowQualitySettingsGetValue1 = null;
        boolean viewModelShowQualitySettingsGetValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRecording = null;
        java.lang.Boolean viewModelIsRecordingGetValue = null;
        boolean viewModelIsRecordingNotValue = false;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelIsRecording1 = null;
        java.lang.Boolean viewModelIsRecording1GetValue = null;
        boolean viewModelIsRecording1Value = false;
        boolean helpBtnVisible = false;

        // 0xf5 is the union of all value masks. When only the nested bits 0x2 or 0x8 are set, no
        // LiveData is read.
        if ((dirtyFlags & 0xf5L) != 0) {


            // Mask 0xd1 combines showHelp, isRecording, model replacement and full refresh,
            // because the help button depends on both values.
            if ((dirtyFlags & 0xd1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showHelp
                        viewModelShowHelp = viewModel.getShowHelp();
                    }

                    // Observes the given LiveData under slot 0 in place of any earlier one. When
                    // it is null, nothing is observed in that slot.
                    updateLiveDataRegistration(0, viewModelShowHelp);


                    if (viewModelShowHelp != null) {
                        // read viewModel.showHelp.getValue()
                        viewModelShowHelpGetValue = viewModelShowHelp.getValue();
                    }


                    // read !viewModel.showHelp.getValue().booleanValue()
                    viewModelShowHelpNotValue = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowHelpGetValue);
                // safeUnbox turns a null value into false, so a missing model or an unset value
                // counts as help hidden. The branch bits 0x200 for hidden and 0x100 for shown
                // exist only in this local copy.
                if((dirtyFlags & 0xd1L) != 0) {
                    if(viewModelShowHelpNotValue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
            }


            // Mask 0xc4 covers quality settings changes, model replacement and full refresh.
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showQualitySettings
                        viewModelShowQualitySettings = viewModel.getShowQualitySettings();
                    }

                    updateLiveDataRegistration(2, viewModelShowQualitySettings);


                    if (viewModelShowQualitySettings != null) {
                        // read viewModel.showQualitySettings.getValue()
                        viewModelShowQualitySettingsGetValue1 = viewModelShowQualitySettings.getValue();
                    }


                    // read viewModel.showQualitySettings.getValue().booleanValue()
                    viewModelShowQualitySettingsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowQualitySettingsGetValue1);
                }


            // Mask 0xd0 reads isRecording into slot 4 for the settings button and the help button.
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRecording
                        viewModelIsRecording = viewModel.isRecording();
                    }

                    updateLiveDataRegistration(4, viewModelIsRecording);


                    if (viewModelIsRecording != null) {
                        // read viewModel.isRecording.getValue()
                        viewModelIsRecordingGetValue = viewModelIsRecording.getValue();
                    }


                    // read !viewModel.isRecording.getValue().booleanValue()
                    viewModelIsRecordingNotValue = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRecordingGetValue);
            }


            // Mask 0xe0 reads isRecording again, this time into slot 5, for the status view.
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isRecording
                        viewModelIsRecording1 = viewModel.isRecording();
                    }

                    updateLiveDataRegistration(5, viewModelIsRecording1);


                    if (viewModelIsRecording1 != null) {
                        // read viewModel.isRecording.getValue()
                        viewModelIsRecording1GetValue = viewModelIsRecording1.getValue();
                    }


                    // read viewModel.isRecording.getValue().booleanValue()
                    viewModelIsRecording1Value = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRecording1GetValue);
                }
        }

        // isRecording is only needed for the help button while help is hidden
        if ((dirtyFlags & 0x200L) != 0) {

                // If only showHelp changed (dirty 0x1, help hidden, so 0x200 is set), the 0xd0
                // block was skipped, so isRecording is fetched and registered here before the help
                // visibility is computed.
                if (viewModel != null) {
                    // read viewModel.isRecording
                    viewModelIsRecording = viewModel.isRecording();
                }

                updateLiveDataRegistration(4, viewModelIsRecording);


                // read !viewModel.isRecording.getValue().booleanValue()
                viewModelIsRecordingNotValue = !androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsRecording != null ? viewModelIsRecording.getValue() : viewModelIsRecordingGetValue);
        }

        // The help button shows only when help is hidden and nothing is recording. For example,
        // showHelp false with isRecording true gives true ? false, which is false.
        if ((dirtyFlags & 0xd1L) != 0) {
                // read !viewModel.showHelp.getValue() ? !viewModel.isRecording.getValue() : false
                helpBtnVisible = viewModelShowHelpNotValue ? viewModelIsRecordingNotValue : false;
        }

        // The visibility helper gets true for the capture button, and the settings button is
        // enabled, exactly while help is hidden.
        if ((dirtyFlags & 0xc1L) != 0) {

            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.captureButton, viewModelShowHelpNotValue);
            this.settingsBtn.setEnabled(viewModelShowHelpNotValue);
        }
        // Listeners never change, so they are attached only on a full refresh.
        if ((dirtyFlags & 0x80L) != 0) {

            this.helpBtn.setOnClickListener(mCallback126);
            this.settingsBtn.setOnClickListener(mCallback127);
        }
        if ((dirtyFlags & 0xd1L) != 0) {

            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.helpBtn, helpBtnVisible);
        }
        // The help layout receives the same model whenever the model is replaced or on a full
        // refresh.
        if ((dirtyFlags & 0xc0L) != 0) {

            this.include3.setViewModel(viewModel);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.qualitySelection, viewModelShowQualitySettingsGetValue);
        }
        // The settings button gets true while not recording. Its enabled state follows help
        // separately, as set above.
        if ((dirtyFlags & 0xd0L) != 0) {

            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.settingsBtn, viewModelIsRecordingNotValue);
        }
        // The status view gets true while recording.
        if ((dirtyFlags & 0xe0L) != 0) {

            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.status, viewModelIsRecording1Value);
        }
        // The nested bindings run their own pending updates inside this same pass.
        executeBindingsOn(joystickLayout);
        executeBindingsOn(include3);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        boolean viewModelBoolean = false;
        GardenEyeViewModel viewModel = mViewModel;
        // A source id of 1 calls toggleHelpDialog and 2 calls toggleQualitySettings. With no model
        // set, the click does nothing.
        switch(sourceId) {
            case 1: {
                // viewModel != null
                viewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (viewModelBoolean) {
                    viewModel.toggleHelpDialog();
                }
                break;
            }
            case 2: {
                // viewModel != null
                viewModelBoolean = (viewModel) != (null);
                // viewModel != null
                if (viewModelBoolean) {
                    viewModel.toggleQualitySettings();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showHelp
        flag 1 (0x2L): joystickLayout
        flag 2 (0x4L): viewModel.showQualitySettings
        flag 3 (0x8L): include3
        flag 4 (0x10L): viewModel.isRecording
        flag 5 (0x20L): viewModel.isRecording
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): null
        flag 8 (0x100L): viewModel.showHelp is true
        flag 9 (0x200L): viewModel.showHelp is false
    flag mapping end*/
}
