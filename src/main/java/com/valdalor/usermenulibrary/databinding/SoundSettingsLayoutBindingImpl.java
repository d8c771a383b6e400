/*
 * Implements the sound settings binding: it finds the views, wires the on and off images to a
 * SoundModel, and redraws them when the model or its enabled property changes. Changes are
 * recorded as bits in mDirtyFlags: 0x1 for the header, 0x2 for the sounds object, 0x4 for
 * sounds.enabled and 0x8 for a full refresh. setSounds, onFieldChange and invalidateAll set those
 * bits, and executeBindings later reads and clears them to choose which views to touch. Two
 * listener objects with source ids 1 and 2 route clicks to _internalCallbackOnClick. The included
 * header binding is invalidated, rebound and given the lifecycle owner together with this one.
 */
package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.usermenulibrary.BR;
import com.valdalor.usermenulibrary.R;

public class SoundSettingsLayoutBindingImpl extends SoundSettingsLayoutBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eight view slots in all. Slot 4 receives the header binding for the sheet_header_layout
        // included inside the root at slot 0.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {4},
            new int[] {R.layout.sheet_header_layout});
        // Views that have ids but no binding expressions get the fixed slots 5, 6 and 7.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.disable, 6);
        sViewsWithIds.put(R.id.enable, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButtonToggleGroup mboundView3;
    // listeners
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback20;

    public SoundSettingsLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    /**
     * Slot order in bindings: 0 root, 1 on, 2 off, 3 toggle group, 4 header, 5 message, 6 disable,
     * 7 enable. The casts below rely on this order.
     */
    private SoundSettingsLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two observed slots: 0 for the header and 1 for sounds. They must match the cases in
        // onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Tags used to locate views 0 to 3 are cleared once the views have been found.
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3];
        this.mboundView3.setTag(null);
        this.off.setTag(null);
        this.on.setTag(null);
        setContainedBinding(this.header);
        setRootTag(root);
        // listeners
        mCallback19 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 2);
        // Ends construction with a full invalidation, so the first binding pass sets the label,
        // listeners and alphas.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. 0x8 lies inside every mask tested in executeBindings
                // (0xe, 0xa, 0x8), so the pass redoes everything.
                mDirtyFlags = 0x8L;
        }
        header.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.sounds == variableId) {
            setSounds((com.valdalor.usermenulibrary.definitions.am4000.defs.SoundModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setSounds(@Nullable com.valdalor.usermenulibrary.definitions.am4000.defs.SoundModel Sounds) {
        // Moves observation in slot 1 to the new model, so property changes on it reach
        // onChangeSounds.
        updateRegistration(1, Sounds);
        this.mSounds = Sounds;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.sounds);
        // Schedules a rebind rather than running executeBindings now. Several setter calls before
        // it runs collapse into one pass.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the header observes with the same lifecycle.
        this.header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSounds((com.valdalor.usermenulibrary.definitions.am4000.defs.SoundModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(com.valdalor.usermenulibrary.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        // Only whole-binding changes mark the header. Bit 0x1 is not tested in executeBindings;
        // the header's own work runs through executeBindingsOn.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSounds(com.valdalor.usermenulibrary.definitions.am4000.defs.SoundModel Sounds, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.enabled) {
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
            // Takes and clears the bits under the lock, so a change that arrives during this pass
            // sets fresh bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field variables
        com.valdalor.usermenulibrary.definitions.am4000.defs.SoundModel sounds = mSounds;
        java.lang.String headerLabelResources = null;
        int soundsEnabledJavaLangObjectNull2InftSoun = 0;
        int sounds_trFloat0Float1Float2 = 0;
        boolean sounds_false = false;
        boolean soundsEnabled = false;

        // 0xe is 0x2, 0x4 and 0x8 together: a new model, a changed enabled property or a full
        // refresh.
        if ((dirtyFlags & 0xeL) != 0) {

                // A null model leaves soundsEnabled false, so the images show as if sound were
                // off.
                if (sounds != null) {
                    // read sounds.enabled
                    soundsEnabled = sounds.getEnabled();
                }
            if((dirtyFlags & 0xeL) != 0) {
                if(soundsEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }


                // read !sounds.enabled
                sounds_false = !soundsEnabled;
            if((dirtyFlags & 0xeL) != 0) {
                if(sounds_false) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read sounds.enabled ? 255 : 100
                soundsEnabledJavaLangObjectNull2InftSoun = ((soundsEnabled) ? (255) : (100));
                // read !sounds.enabled ? 255 : 100
                sounds_trFloat0Float1Float2 = ((sounds_false) ? (255) : (100));
        }
        if ((dirtyFlags & 0x8L) != 0) {
            headerLabelResources = getRoot().getResources().getString(R.string.sounds_settings);
            this.on.setOnClickListener(mCallback19);
            this.off.setOnClickListener(mCallback20);
            this.header.setLabel(headerLabelResources);
            this.header.setHideButtons(true);
        }
        if ((dirtyFlags & 0xeL) != 0) {
              this.off.setAlpha(sounds_trFloat0Float1Float2);
              this.on.setAlpha(soundsEnabledJavaLangObjectNull2InftSoun);
        }
        // 0xa is 0x2 plus 0x8, so the toggle group gets the model only when the model object is
        // replaced or everything is invalidated.
        if ((dirtyFlags & 0xaL) != 0) {
            com.valdalor.usermenulibrary.utils.UiMenuBindingAdapterKt.setSound(this.mboundView3, sounds);
        }
        // Runs on every pass so the header applies whatever it has pending.
        executeBindingsOn(header);
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // sounds != null
        boolean sounds_JavaLangObjectNull = false;
        // sounds
        com.valdalor.usermenulibrary.definitions.am4000.defs.SoundModel sounds = mSounds;


        switch(sourceId) {
            case 1: {
                // sounds != null
                sounds_JavaLangObjectNull = (sounds) != (null);
                if (sounds_JavaLangObjectNull) {


                    // With a null model the click does nothing.
                    sounds.enable(callbackArg_0);
                }
                break;
            }
            case 2: {
                // sounds != null
                sounds_JavaLangObjectNull = (sounds) != (null);
                if (sounds_JavaLangObjectNull) {


                    sounds.disable(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
