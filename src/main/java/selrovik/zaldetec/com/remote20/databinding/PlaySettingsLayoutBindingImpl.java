/*
 * Keeps a layout with two switches, a cancel button and two help texts in step with a
 * PlaySettingsModel and a title string, in both directions. The setters and the model's change
 * callbacks only set bits in mDirtyFlags and ask for a rebind. executeBindings later takes and
 * clears those bits under the lock and pushes into the views only the values whose bits are set.
 * Toggling a switch flows back the other way, through two inverse listeners that write the new
 * state into the model. The model is observed as local field 0, so its property changes arrive in
 * onFieldChange and become the same dirty bits.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.text.Html;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.commands.PlaySettingsFragment;

public class PlaySettingsLayoutBindingImpl extends PlaySettingsLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Puts ok_btn, which has no bound expression, at slot 6 of the array mapBindings fills,
        // and the constructor hands that slot on as okBtn.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ok_btn, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView5;
    // Inverse Binding Event Handlers
    private androidx.databinding.InverseBindingListener noGrassandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        // Runs when the noGrass switch changes state and copies isChecked into the model through
        // setNoGrass; while no model is set, the toggle is not recorded anywhere.
        @Override
        public void onChange() {
            // Inverse of mSettings.noGrass
            boolean noGrassandroidChecked = noGrass.isChecked();
            // Inverse of mSettings
            PlaySettingsFragment.PlaySettingsModel settingsModel = mSettings;
            // Inverse of mSettings.noGrass
            boolean settingsModelSetNoGrassNoGrassandroidChecked = false;
            // mSettings != null
            boolean settingsModelJavaLangObjectNull = false;
            // mSettings != null
            settingsModelJavaLangObjectNull = (settingsModel) != (null);
            if (settingsModelJavaLangObjectNull) {


                // mSettings.setNoGrass(((boolean) noGrassandroidChecked))
                settingsModelSetNoGrassNoGrassandroidChecked = noGrassandroidChecked;
                // mSettings.setNoGrass(((boolean) noGrassandroidChecked))
                settingsModel.setNoGrass(((boolean) settingsModelSetNoGrassNoGrassandroidChecked));
            }
        }
    };
    /**
     * Same write-back as above, for the noPit switch and setNoPit.
     */
    private androidx.databinding.InverseBindingListener noPitandroidCheckedAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mSettings.noPit
            boolean noPitandroidChecked = noPit.isChecked();
            // Inverse of mSettings
            PlaySettingsFragment.PlaySettingsModel settingsModel = mSettings;
            // Inverse of mSettings.noPit
            boolean settingsModelSetNoPitNoPitandroidChecked = false;
            // mSettings != null
            boolean settingsModelJavaLangObjectNull = false;
            // mSettings != null
            settingsModelJavaLangObjectNull = (settingsModel) != (null);
            if (settingsModelJavaLangObjectNull) {


                // mSettings.setNoPit(((boolean) noPitandroidChecked))
                settingsModelSetNoPitNoPitandroidChecked = noPitandroidChecked;
                // mSettings.setNoPit(((boolean) noPitandroidChecked))
                settingsModel.setNoPit(((boolean) settingsModelSetNoPitNoPitandroidChecked));
            }
        }
    };

    public PlaySettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 7 views of this layout into an array, by binding tag or through
        // sViewsWithIds, and the private constructor picks them out by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private PlaySettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, the settings model only; slots 1, 2, 4 and
        // 6 become cancelBtn, noGrass, noPit and okBtn in that order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            );
        // Clears the tags mapBindings used to find bound views, so they do not stay on the views.
        this.cancelBtn.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.noGrass.setTag(null);
        this.noPit.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the views get their texts, listeners and checked
        // states before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x10; every mask in executeBindings includes 0x10, so the next
                // pass runs every step, for example 0x10 & 0x15 = 0x10 reads and sets noGrass even
                // with a null model.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 300 and 332 are the same ids setSettings and setTitle pass to notifyPropertyChanged; any
        // other id leaves the binding unchanged and returns false.
        if (300 == variableId) {
            setSettings((PlaySettingsFragment.PlaySettingsModel) variable);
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
    public void setSettings(@Nullable PlaySettingsFragment.PlaySettingsModel Settings) {
        // Moves the observer to the new model, so changes on the old one stop reaching
        // onFieldChange; a null model only drops the old observer.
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
                // Local field 0 is the one registered in setSettings; no other local fields exist,
                // so every other id returns false.
                return onChangeSettings((PlaySettingsFragment.PlaySettingsModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSettings(PlaySettingsFragment.PlaySettingsModel Settings, int fieldId) {
        // fieldId 0 means the whole model changed and marks it like a new model (0x1); 234 marks
        // only noGrass (0x4) and 235 only noPit (0x8).
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 235) {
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
            // Taking and clearing the bits together under the lock means a change made while this
            // pass runs sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PlaySettingsFragment.PlaySettingsModel settings = mSettings;
        java.lang.String title = mTitle;
        boolean settingsNoGrass = false;
        boolean settingsNoPit = false;

        // 0x1d is 0x10 | 0x8 | 0x4 | 0x1; when only the title changed, flags are 0x2, 0x2 & 0x1d
        // is 0, and the model is not read at all.
        if ((dirtyFlags & 0x1dL) != 0) {



                // 0x15 is init, model or noGrass; after a noGrass change, flags 0x4 pass here, but
                // 0x4 & 0x19 is 0, so noPit is neither read nor reset.
                if ((dirtyFlags & 0x15L) != 0) {
                        // With no model the value stays false, so the switch is shown unchecked.
                        if (settings != null) {
                            // read settings.noGrass
                            settingsNoGrass = settings.getNoGrass();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {
                        if (settings != null) {
                            // read settings.noPit
                            settingsNoPit = settings.getNoPit();
                        }
                }
        }
        // 0x12 is init or title; a null title is passed on as is.
        if ((dirtyFlags & 0x12L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.cancelBtn, title);
        }
        // Runs only on a full bind, so both help texts are parsed from the HTML string resource
        // and the listeners are attached once, not on every model change.
        if ((dirtyFlags & 0x10L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, Html.fromHtml(mboundView3.getResources().getString(R.string.area_ecomode_help)));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, Html.fromHtml(mboundView5.getResources().getString(R.string.area_ecomode_help)));
            // No plain checked listener is installed, only the inverse listener that writes the
            // state back to the model.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.noGrass, (android.widget.CompoundButton.OnCheckedChangeListener)null, noGrassandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.noPit, (android.widget.CompoundButton.OnCheckedChangeListener)null, noPitandroidCheckedAttrChanged);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noGrass, settingsNoGrass);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.noPit, settingsNoPit);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): settings
        flag 1 (0x2L): title
        flag 2 (0x4L): settings.noGrass
        flag 3 (0x8L): settings.noPit
        flag 4 (0x10L): null
    flag mapping end*/
}
