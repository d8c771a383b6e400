/*
 * Keeps a layout with two switches and a cancel button in step with a PlayZrModel and a title
 * string, in both directions. The setters and the model's change callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears the bits under the lock
 * and updates only the views whose inputs changed. Toggling the noGrass or noPit switch writes
 * back into the model through setAutoMode or setRainMode. The model is observed as local field 0,
 * so its property changes come in through onFieldChange as dirty bits.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.commands.PlayZrFragment;

public class PlayZrLayoutBindingImpl extends PlayZrLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Places ok_btn, which has no bound expression, at slot 4 of the array mapBindings fills;
        // the constructor passes that slot as okBtn.
        sViewsWithIds.put(R.id.ok_btn, 4);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener noGrassandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the noGrass switch changes state and copies isChecked into the model with
        // setAutoMode; with no model set the new state is not stored.
        @Override
        public void onChange() {
            // Inverse of mSettings.autoMode
            boolean noGrassandroidChecked = noGrass.isChecked();
            // Inverse of mSettings
            PlayZrFragment.PlayZrModel settingsModel = mSettings;
            // Inverse of mSettings.autoMode
            boolean settingsModelSetAutoModeNoGrassNoGrassandroidChecked = false;
            // mSettings != null
            boolean settingsModelJavaLangObjectNull = false;
            // mSettings != null
            settingsModelJavaLangObjectNull = (settingsModel) != (null);
            if (settingsModelJavaLangObjectNull) {


                // mSettings.setAutoMode(((boolean) noGrassandroidChecked))
                settingsModelSetAutoModeNoGrassNoGrassandroidChecked = noGrassandroidChecked;
                // mSettings.setAutoMode(((boolean) noGrassandroidChecked))
                settingsModel.setAutoMode(((boolean) settingsModelSetAutoModeNoGrassNoGrassandroidChecked));
            }
        }
    };
    /**
     * Same write-back for the noPit switch, through setRainMode.
     */
    private androidx.databinding.InverseBindingListener noPitandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSettings.rainMode
            boolean noPitandroidChecked = noPit.isChecked();
            // Inverse of mSettings
            PlayZrFragment.PlayZrModel settingsModel = mSettings;
            // Inverse of mSettings.rainMode
            boolean settingsModelSetRainModeNoPitNoPitandroidChecked = false;
            // mSettings != null
            boolean settingsModelJavaLangObjectNull = false;
            // mSettings != null
            settingsModelJavaLangObjectNull = (settingsModel) != (null);
            if (settingsModelJavaLangObjectNull) {


                // mSettings.setRainMode(((boolean) noPitandroidChecked))
                settingsModelSetRainModeNoPitNoPitandroidChecked = noPitandroidChecked;
                // mSettings.setRainMode(((boolean) noPitandroidChecked))
                settingsModel.setRainMode(((boolean) settingsModelSetRainModeNoPitNoPitandroidChecked));
            }
        }
    };

    public PlayZrLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings gathers the 5 views of this layout into an array, which the private
        // constructor reads by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private PlayZrLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, the model; slots 1, 2, 3 and 4 become cancelBtn, noGrass,
        // noPit and okBtn.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            );
        // Removes the tags used to locate bound views during mapBindings.
        this.cancelBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.noGrass.setTag(null);
        this.noPit.setTag(null);
        setRootTag(root);
        // Requests the first full bind, which also attaches the write-back listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x10 is set, and every mask in executeBindings contains it, so the next
                // pass runs each step once.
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
        // Ids other than 300 and 332 are ignored and reported with false, so a caller can tell the
        // variable is not part of this layout.
        if (300 == variableId) {
            setSettings((PlayZrFragment.PlayZrModel) variable);
        }
        else if (332 == variableId) {
            setTitle((String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSettings(@Nullable PlayZrFragment.PlayZrModel Settings) {
        // Registers the new model as local field 0 and detaches the old one; passing null stops
        // observation.
        updateRegistration(0, Settings);
        this.mSettings = Settings;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(300);
        super.requestRebind();
    }
    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(332);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSettings((PlayZrFragment.PlayZrModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettings(PlayZrFragment.PlayZrModel Settings, int fieldId) {
        // fieldId 0 is a change of the whole model and marks 0x1; 21 marks 0x4 (autoMode) and 270
        // marks 0x8 (rainMode); other fields need no rebind and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 270) {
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the same lock keeps changes that arrive during this pass for the
            // next one.
            mDirtyFlags = 0;
        }
        PlayZrFragment.PlayZrModel settings = mSettings;
        java.lang.String title = mTitle;
        boolean settingsAutoMode = false;
        boolean settingsRainMode = false;

        // 0x1d covers init, model, autoMode and rainMode; a title-only change (0x2) skips reading
        // the model.
        if ((dirtyFlags & 0x1dL) != 0) {



                // 0x15 includes 0x4 but not 0x8, so a rainMode change (flags 0x8) leaves autoMode
                // unread; 0x8 & 0x19 is nonzero and rainMode is read below.
                if ((dirtyFlags & 0x15L) != 0) {
                        // With a null model both values stay false, which unchecks both switches.
                        if (settings != null) {
                            // read settings.autoMode
                            settingsAutoMode = settings.getAutoMode();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (settings != null) {
                            // read settings.rainMode
                            settingsRainMode = settings.getRainMode();
                        }
                }
        }
        // 0x12 is init or title; the title is set as the cancel button's text.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelBtn, title);
        }
        // On a full bind this runs before the listeners are attached just below.
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noGrass, settingsAutoMode);
        }
        // Only on a full bind, so the inverse listeners are installed once, with no plain checked
        // listener alongside.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.noGrass, (android.widget.CompoundButton.OnCheckedChangeListener)null, noGrassandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.noPit, (android.widget.CompoundButton.OnCheckedChangeListener)null, noPitandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noPit, settingsRainMode);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settings
        flag 1 (0x2L): title
        flag 2 (0x4L): settings.autoMode
        flag 3 (0x8L): settings.rainMode
        flag 4 (0x10L): null
    flag mapping end*/
}
