/*
 * Keeps the grass sensitivity screen's views in step with an L60Configuration held in mConfig, and
 * writes user edits back into it. Setters and model change events only raise bits in mDirtyFlags
 * and ask for a rebind. executeBindings later reads those bits to decide which values to re-read
 * and which views to update. The model returned by getGrassSensibilty is observed as local field
 * 0, so its change events reach onFieldChange. Listeners on the two switches and the seek bar push
 * view state back into the config. The dirty bits are: 0x1 model replaced, 0x2 config set, 0x4 the
 * model's second tracked field, 0x8 full refresh.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class GrassSensibilityLayoutBindingImpl extends GrassSensibilityLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without binding tags are found by id. The number is each view's slot in the
        // bindings array: slots 7 to 13 follow the tagged views in slots 0 to 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.scroll, 7);
        sViewsWithIds.put(R.id.title, 8);
        sViewsWithIds.put(R.id.scroll_down, 9);
        sViewsWithIds.put(R.id.grass_title, 10);
        sViewsWithIds.put(R.id.instruction_label, 11);
        sViewsWithIds.put(R.id.instructions, 12);
        sViewsWithIds.put(R.id.save, 13);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public GrassSensibilityLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Walks the view tree once into an array of 14 slots, one more than the highest index
        // used, then hands it to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private GrassSensibilityLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observed local fields, matching the single slot registered in
        // executeBindings. Each cast fixes a slot to a view type, so a layout with another view
        // type at that slot fails here with ClassCastException.
        super(bindingComponent, root, 1
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[12]
            , (com.google.android.material.button.MaterialButton) bindings[13]
            , (androidx.core.widget.NestedScrollView) bindings[7]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the tags that were used to locate these views, and setRootTag then ties the root
        // view to this binding.
        this.autosetup.setTag(null);
        this.autosetupDesc.setTag(null);
        this.autosetupLl.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.securityLock.setTag(null);
        this.seekbar.setTag(null);
        this.valueText.setTag(null);
        setRootTag(root);
        // Schedules the first bind, which is also the pass that attaches the view listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x8 alone already passes every mask tested in
                // executeBindings (0xf, 0xb, 0xa and 0x8), so every view is refreshed.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a bind is owed. The lock is the same one writers take, so the read
            // sees their latest bits.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only this one variable id is accepted; any other id returns false so the caller knows
        // the variable was not taken. A value of another type fails on the cast.
        if (64 == variableId) {
            setConfig((com.valdalor.mowercontrollerlibrary.mower.controllers.L60Controller.L60Configuration) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setConfig(@Nullable com.valdalor.mowercontrollerlibrary.mower.controllers.L60Controller.L60Configuration Config) {
        // Stores the config before raising bit 0x2 so the scheduled pass reads the new object. 0x2
        // passes every mask except the full-refresh-only one, so all displayed values are rebuilt
        // from it.
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(64);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the grass sensitivity model registered in executeBindings; no other
        // local field exists, so everything else reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeConfigGrassSensibilty((com.valdalor.mowercontrollerlibrary.mower.model.GrassSensitivityModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfigGrassSensibilty(com.valdalor.mowercontrollerlibrary.mower.model.GrassSensitivityModel ConfigGrassSensibilty, int fieldId) {
        // Field id 0 means the whole model changed: bit 0x1 re-reads maximum, text and progress.
        // The other accepted id raises 0x4, which only refreshes progress. True requests a rebind;
        // other field ids return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 352) {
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
            // Takes the bits and clears them under one lock, so changes arriving during this pass
            // set fresh bits for the next one instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String configAutosetupMemoCharSequenceJavaLangStringAndroidContentResBundleGetString0 = null;
        int configGrassSensibiltyValue = 0;
        java.lang.String valueTextCharSequenceJavaLangString = null;
        boolean configSecurityLock = false;
        // Read once so the whole pass works from a single config reference.
        com.valdalor.mowercontrollerlibrary.mower.controllers.L60Controller.L60Configuration config = mConfig;
        com.valdalor.mowercontrollerlibrary.mower.model.GrassSensitivityModel configGrassSensibilty = null;
        boolean configAutosetup = false;
        int configGrassSensibiltyIntervall = 0;
        int configGrassSensibiltyRealValue = 0;
        boolean configAutosetupSupported = false;

        // Any bit enters here. Example: if only the model's second field changed, dirtyFlags is
        // 0x4, which passes 0xf but fails 0xb and 0xa, so only the progress value is re-read and
        // applied.
        if ((dirtyFlags & 0xfL) != 0) {



                if (config != null) {
                    // read config.grassSensibilty
                    configGrassSensibilty = config.getGrassSensibilty();
                }
                // Registers the current model (or null) as local field 0 on every pass, so change
                // events from whichever model the config now holds reach onFieldChange.
                updateRegistration(0, configGrassSensibilty);

            // 0xb is 0x1, 0x2 and 0x8 without 0x4, so maximum and shown number are skipped when
            // only the second model field changed.
            if ((dirtyFlags & 0xbL) != 0) {

                    if (configGrassSensibilty != null) {
                        // read config.grassSensibilty.intervall
                        configGrassSensibiltyIntervall = configGrassSensibilty.getIntervall();
                        // read config.grassSensibilty.realValue
                        configGrassSensibiltyRealValue = configGrassSensibilty.getRealValue();
                    }


                    // read String.valueOf(config.grassSensibilty.realValue)
                    valueTextCharSequenceJavaLangString = java.lang.String.valueOf(configGrassSensibiltyRealValue);
            }

                if (configGrassSensibilty != null) {
                    // read config.grassSensibilty.value
                    configGrassSensibiltyValue = configGrassSensibilty.getValue();
                }

            // 0xa is 0x2 and 0x8, so the config's own booleans are re-read only when the config is
            // set or everything is refreshed, not on model events.
            if ((dirtyFlags & 0xaL) != 0) {

                    // With a null config all three flags stay false, so both switches are applied
                    // unchecked.
                    if (config != null) {
                        // read config.securityLock
                        configSecurityLock = config.getSecurityLock();
                        // read config.autosetupSupported
                        configAutosetupSupported = config.getAutosetupSupported();
                        // read config.autosetup
                        configAutosetup = config.getAutosetup();
                    }
                if((dirtyFlags & 0xaL) != 0) {
                    if(configAutosetup) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read (config.autosetup) ? @string/auto_setup_disabled_desc : @string/auto_setup_enabled_desc
                    configAutosetupMemoCharSequenceJavaLangStringAndroidContentResBundleGetString0 = ((configAutosetup) ? (autosetupDesc.getResources().getString(R.string.auto_setup_disabled_desc)) : (autosetupDesc.getResources().getString(R.string.auto_setup_enabled_desc)));
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.autosetup, configAutosetup);
            this.autosetupDesc.setText(configAutosetupMemoCharSequenceJavaLangStringAndroidContentResBundleGetString0);
            // The autosetup row's visibility follows whether autosetup is supported, through the
            // app's own updateVisibility adapter.
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.autosetupLl, configAutosetupSupported);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.securityLock, configSecurityLock);
        }
        // Only the full-refresh bit attaches listeners, so they are set after construction and any
        // later invalidateAll rather than on each change. No plain listeners are passed, only the
        // write-back callbacks.
        if ((dirtyFlags & 0x8L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.autosetup, (android.widget.CompoundButton.OnCheckedChangeListener)null, autosetupandroidCheckedAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.securityLock, (android.widget.CompoundButton.OnCheckedChangeListener)null, securityLockandroidCheckedAttrChanged);
            androidx.databinding.adapters.SeekBarBindingAdapter.setOnSeekBarChangeListener(this.seekbar, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStartTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnStopTrackingTouch)null, (androidx.databinding.adapters.SeekBarBindingAdapter.OnProgressChanged)null, seekbarandroidProgressAttrChanged);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // The maximum is set here, before progress is applied below, so SeekBar does not clamp
            // the new progress against an older, smaller maximum.
            this.seekbar.setMax(configGrassSensibiltyIntervall);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, valueTextCharSequenceJavaLangString);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on every dirty bit, since each one may change the model's value.
            androidx.databinding.adapters.SeekBarBindingAdapter.setProgress(this.seekbar, configGrassSensibiltyValue);
        }
    }

    /**
     * Fires when the autosetup switch changes and copies isChecked into the config. With no config
     * set, the change is dropped.
     */
    private InverseBindingListener autosetupandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of config.autosetup
            //         is config.setAutosetup((boolean) callbackArg_0)
            boolean callbackArg_0 = autosetup.isChecked();
            // config != null
            boolean configJavaLangObjectNull = false;
            // config
            com.valdalor.mowercontrollerlibrary.mower.controllers.L60Controller.L60Configuration config = mConfig;



            configJavaLangObjectNull = (config) != (null);
            if (configJavaLangObjectNull) {




                config.setAutosetup(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Copies the security lock switch into the config, dropping the change when no config is set.
     */
    private InverseBindingListener securityLockandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of config.securityLock
            //         is config.setSecurityLock((boolean) callbackArg_0)
            boolean callbackArg_0 = securityLock.isChecked();
            // config
            com.valdalor.mowercontrollerlibrary.mower.controllers.L60Controller.L60Configuration config = mConfig;
            // config != null
            boolean configJavaLangObjectNull = false;



            configJavaLangObjectNull = (config) != (null);
            if (configJavaLangObjectNull) {




                config.setSecurityLock(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the slider's raw progress into the model's value, not its realValue. Both config and
     * model must be non-null or the change is dropped.
     */
    private InverseBindingListener seekbarandroidProgressAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of config.grassSensibilty.value
            //         is config.grassSensibilty.setValue((int) callbackArg_0)
            int callbackArg_0 = seekbar.getProgress();
            // config.grassSensibilty
            com.valdalor.mowercontrollerlibrary.mower.model.GrassSensitivityModel configGrassSensibilty = null;
            // config != null
            boolean configJavaLangObjectNull = false;
            // config
            com.valdalor.mowercontrollerlibrary.mower.controllers.L60Controller.L60Configuration config = mConfig;
            // config.grassSensibilty != null
            boolean configGrassSensibiltyJavaLangObjectNull = false;



            configJavaLangObjectNull = (config) != (null);
            if (configJavaLangObjectNull) {


                configGrassSensibilty = config.getGrassSensibilty();

                configGrassSensibiltyJavaLangObjectNull = (configGrassSensibilty) != (null);
                if (configGrassSensibiltyJavaLangObjectNull) {



                    configGrassSensibilty.setValue(((int) (callbackArg_0)));
                }
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
