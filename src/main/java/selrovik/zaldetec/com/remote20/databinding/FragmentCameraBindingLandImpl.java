/*
 * Binds the landscape camera screen's views to a GardenEyeViewModel. Its help, quality-settings
 * and recording LiveData drive the visibility and enabled state of the capture, help, settings and
 * quality-selection controls and the status text. Each change reaches setViewModel or
 * onFieldChange, which OR a bit into mDirtyFlags. executeBindings later takes the flags and zeroes
 * them under the lock, then reapplies only the views whose masks intersect them. The joystick
 * overlay and mini help includes share this binding's lifecycle owner, invalidation and
 * pending-binding checks and are executed after its own views, while help and settings clicks
 * reach the view model through _internalCallbackOnClick.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.garden_eye.GardenEyeViewModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class FragmentCameraBindingLandImpl extends FragmentCameraBinding implements OnClickListener.Listener {

    /**
     * Records which layouts are included under which parent slot; filled in by the static block.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids that carry no binding expressions to their slot in the bindings array.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Pending-change bits: 1 showHelp, 2 joystick binding, 4 showQualitySettings, 8 mini help
     * binding, 16 and 32 the two isRecording registrations, 64 view model, 128 full rebind. Bits
     * 256 and 512 are set only inside executeBindings. It is always read and written under
     * synchronized(this).
     */
    private long mDirtyFlags;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Mini help include taken from slot 8; it receives the same view model during executeBindings.
     */
    @NonNull
    private final MiniHelpLayoutBinding mboundView01;
    /**
     * Carries source id 1 and is attached to helpBtn, so a click runs toggleHelpDialog.
     */
    private final View.OnClickListener mCallback84;
    /**
     * Carries source id 2 and is attached to settingsBtn, so a click runs toggleQualitySettings.
     */
    private final View.OnClickListener mCallback85;

    /**
     * Passes the owner on to both includes so that their LiveData observation follows the same
     * lifecycle as this binding.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        this.joystickLayout.setLifecycleOwner(owner);
        this.mboundView01.setLifecycleOwner(owner);
    }

    /**
     * mapBindings resolves the root's ten views into slots using the include and id tables, then
     * hands that array to the private constructor.
     */
    public FragmentCameraBindingLandImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private FragmentCameraBindingLandImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 passed as the local field count matches the six localFieldIds that onFieldChange
        // handles. Two superclass slots receive null in this layout.
        super(bindingComponent, root, 6, (ImageButton) bindings[2], (AppCompatImageButton) bindings[4], null, (OverlayJoystickLayoutBinding) bindings[7], (View) bindings[9], (RecyclerView) bindings[5], (AppCompatImageButton) bindings[6], null, (TextView) bindings[3], (PreviewView) bindings[1]);
        // Every bit stays set until invalidateAll below replaces the value with 128.
        this.mDirtyFlags = -1;
        this.captureButton.setTag(null);
        this.helpBtn.setTag(null);
        // Registering the include lets this binding track its changes and count it in
        // hasPendingBindings.
        setContainedBinding(this.joystickLayout);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (MiniHelpLayoutBinding) bindings[8];
        setContainedBinding(this.mboundView01);
        this.qualitySelection.setTag(null);
        this.settingsBtn.setTag(null);
        this.status.setTag(null);
        this.viewFinder.setTag(null);
        setRootTag(root);
        // The source id tells _internalCallbackOnClick which action a click should run.
        this.mCallback84 = new OnClickListener(this, 1);
        this.mCallback85 = new OnClickListener(this, 2);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Assigning 128 rather than OR-ing it works because every mask in executeBindings
            // contains 128, so every branch runs and the click listeners get attached.
            this.mDirtyFlags = 128;
        }
        this.joystickLayout.invalidateAll();
        this.mboundView01.invalidateAll();
        requestRebind();
    }

    /**
     * Own dirty bits are checked under the lock; the two includes are asked after that, outside
     * it.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.joystickLayout.hasPendingBindings()) {
            return true;
        } else if (this.mboundView01.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only 353 is accepted, the same id that setViewModel notifies. A non-null value of
        // another type would throw ClassCastException on the cast below.
        if (353 != variableId) {
            return false;
        }
        setViewModel((GardenEyeViewModel) variable);
        return true;
    }

    /**
     * Bit 64 is in every view-model mask, so the next pass re-reads all LiveData. A null model
     * makes every value unbox to false.
     */
    public void setViewModel(@Nullable GardenEyeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration or setContainedBinding.
     * Returning true marks the binding for rebind, and unknown slots return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeViewModelShowHelp((LiveData<Boolean>) object, fieldId);
            case 1:
                return onChangeJoystickLayout((OverlayJoystickLayoutBinding) object, fieldId);
            case 2:
                return onChangeViewModelShowQualitySettings((LiveData<Boolean>) object, fieldId);
            case 3:
                return onChangeInclude3((MiniHelpLayoutBinding) object, fieldId);
            case 4:
                return onChangeViewModelIsRecording((LiveData<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelIsRecording1((LiveData<Boolean>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModelShowHelp(@Nullable LiveData<Boolean> ViewModelShowHelp, int fieldId) {
        // Only fieldId 0, a change of the whole object, sets the bit; any other property id
        // returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    /**
     * The joystick views themselves are refreshed by executeBindingsOn at the end of
     * executeBindings.
     */
    private boolean onChangeJoystickLayout(OverlayJoystickLayoutBinding JoystickLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelShowQualitySettings(@Nullable LiveData<Boolean> ViewModelShowQualitySettings, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeInclude3(MiniHelpLayoutBinding Include3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    /**
     * Slot 4 is the isRecording registration made only while help is hidden, and slot 5 is the one
     * made for the status text; both watch the same LiveData.
     */
    private boolean onChangeViewModelIsRecording(@Nullable LiveData<Boolean> ViewModelIsRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelIsRecording1(@Nullable LiveData<Boolean> ViewModelIsRecording, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the flags together means changes made during this pass set fresh
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        GardenEyeViewModel viewModel = this.mViewModel;
        boolean helpHidden;
        boolean qualitySettingsShown;
        boolean qualitySettingsHidden;
        boolean recording;
        // 245 = 1+4+16+32+64+128, so the block runs on any LiveData, model or full-rebind change.
        if ((245 & dirtyFlags) != 0) {
            // 209 = 1+16+64+128. Example: with help hidden, an isRecording change sets 16,
            // re-enters here, sets 512, and notRecording then re-reads the value.
            if ((209 & dirtyFlags) != 0) {
                LiveData<Boolean> viewModelShowHelp = viewModel != null ? viewModel.getShowHelp() : null;
                // Re-registering slot 0 replaces whatever LiveData it watched before, so swapping
                // models stops observing the old showHelp.
                updateLiveDataRegistration(0, viewModelShowHelp);
                // safeUnbox turns null into false, so with no model or no value yet the help
                // counts as hidden.
                helpHidden = !ViewDataBinding.safeUnbox(viewModelShowHelp != null ? viewModelShowHelp.getValue() : null);
                // Flag 512 requests the recording state, needed only while the help is hidden
                if (helpHidden) {
                    dirtyFlags |= 512;
                } else {
                    dirtyFlags |= 256;
                }
            } else {
                helpHidden = false;
            }
            // 196 = 4+64+128.
            if ((196 & dirtyFlags) != 0) {
                LiveData<Boolean> viewModelShowQualitySettings = viewModel != null ? viewModel.getShowQualitySettings() : null;
                updateLiveDataRegistration(2, viewModelShowQualitySettings);
                qualitySettingsShown = ViewDataBinding.safeUnbox(viewModelShowQualitySettings != null ? viewModelShowQualitySettings.getValue() : null);
                qualitySettingsHidden = !qualitySettingsShown;
            } else {
                qualitySettingsHidden = false;
                qualitySettingsShown = false;
            }
            // 224 = 32+64+128.
            if ((224 & dirtyFlags) != 0) {
                LiveData<Boolean> viewModelIsRecording = viewModel != null ? viewModel.isRecording() : null;
                updateLiveDataRegistration(5, viewModelIsRecording);
                recording = ViewDataBinding.safeUnbox(viewModelIsRecording != null ? viewModelIsRecording.getValue() : null);
            } else {
                recording = false;
            }
        } else {
            helpHidden = false;
            qualitySettingsHidden = false;
            qualitySettingsShown = false;
            recording = false;
        }
        boolean notRecording;
        // When help is shown, 512 is never set, so slot 4 is not re-registered and notRecording
        // stays false.
        if ((dirtyFlags & 512) != 0) {
            LiveData<Boolean> viewModelIsRecording = viewModel != null ? viewModel.isRecording() : null;
            updateLiveDataRegistration(4, viewModelIsRecording);
            notRecording = !ViewDataBinding.safeUnbox(viewModelIsRecording != null ? viewModelIsRecording.getValue() : null);
        } else {
            notRecording = false;
        }
        boolean visible;
        if ((209 & dirtyFlags) != 0) {
            // Example: with help hidden and not recording this is true, so helpBtn and settingsBtn
            // show. If recording, or if help is shown, it is false.
            visible = helpHidden ? notRecording : false;
        } else {
            visible = false;
        }
        // 193 = 1+64+128: the capture button shows and settings is enabled only while help is
        // hidden.
        if ((193 & dirtyFlags) != 0) {
            BindingUtilsKt.updateVisibility(this.captureButton, helpHidden);
            this.settingsBtn.setEnabled(helpHidden);
        }
        // Listeners are attached only on a full rebind, meaning after construction or
        // invalidateAll.
        if ((128 & dirtyFlags) != 0) {
            this.helpBtn.setOnClickListener(this.mCallback84);
            this.settingsBtn.setOnClickListener(this.mCallback85);
        }
        if ((209 & dirtyFlags) != 0) {
            BindingUtilsKt.updateVisibility(this.helpBtn, visible);
            BindingUtilsKt.updateVisibility(this.settingsBtn, visible);
        }
        if ((196 & dirtyFlags) != 0) {
            // The help button is disabled while the quality settings are shown.
            this.helpBtn.setEnabled(qualitySettingsHidden);
            BindingUtilsKt.updateVisibility(this.qualitySelection, qualitySettingsShown);
        }
        // 192 = 64+128, the model or a full rebind.
        if ((192 & dirtyFlags) != 0) {
            this.mboundView01.setViewModel(viewModel);
        }
        if ((dirtyFlags & 224) != 0) {
            BindingUtilsKt.updateVisibility(this.status, recording);
        }
        // The includes run after this binding, so the mini help sees the model just passed to it.
        ViewDataBinding.executeBindingsOn(this.joystickLayout);
        ViewDataBinding.executeBindingsOn(this.mboundView01);
    }

    /**
     * Source 1 (helpBtn) toggles the help dialog and source 2 (settingsBtn) toggles the quality
     * settings. Any other id, or a null model, does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        boolean viewModelNonNull = true;
        if (sourceId != 1) {
            if (sourceId == 2) {
                GardenEyeViewModel viewModel = this.mViewModel;
                if (viewModel == null) {
                    viewModelNonNull = false;
                }
                if (viewModelNonNull) {
                    viewModel.toggleQualitySettings();
                }
            }
        } else {
            GardenEyeViewModel viewModel2 = this.mViewModel;
            if (viewModel2 == null) {
                viewModelNonNull = false;
            }
            if (viewModelNonNull) {
                viewModel2.toggleHelpDialog();
            }
        }
    }

    static {
        // Ten slots, matching the count given to mapBindings.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(10);
        sIncludes = includedLayouts;
        // mini_help_layout is included under the root view at slot 0 and bound at slot 8.
        includedLayouts.setIncludes(0, new String[]{"mini_help_layout"}, new int[]{8}, new int[]{R.layout.mini_help_layout});
        // overlay_joystick_layout is included under the view at slot 1 and bound at slot 7.
        sIncludes.setIncludes(1, new String[]{"overlay_joystick_layout"}, new int[]{7}, new int[]{R.layout.overlay_joystick_layout});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The overlay view has an id but no expressions; mapBindings places it at slot 9.
        sparseIntArray.put(R.id.overlay, 9);
    }
}
