/*
 * Connects the sound settings screen to a SoundModel. The model's enabled state sets the alpha of
 * the on and off images, and the model is passed to a toggle-group adapter. Clicks on the two
 * images call the model's enable or disable. The included sheet header binding is driven as a
 * child: this binding sets its label and hidden buttons on a full refresh, forwards invalidation,
 * pending checks and the lifecycle owner to it, and runs its bindings at the end of each pass.
 * Setters and observed changes only set dirty bits, and executeBindings reads them once and writes
 * just the affected views.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SoundModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class SoundSettingsLayoutBindingImpl extends SoundSettingsLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are eight binding slots. The root in slot 0 includes sheet_header_layout, whose
        // binding goes into slot 4.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(0, 
            new String[] {"sheet_header_layout"},
            new int[] {4},
            new int[] {R.layout.sheet_header_layout});
        // These views have ids but no expressions; they go into slots 5 to 7 so the base class can
        // expose them as fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.message, 5);
        sViewsWithIds.put(R.id.disable, 6);
        sViewsWithIds.put(R.id.enable, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.button.MaterialButtonToggleGroup mboundView3;
    // listeners
    private final View.OnClickListener mCallback81;
    private final View.OnClickListener mCallback82;

    public SoundSettingsLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private SoundSettingsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are two local fields: 0 is the header binding and 1 is the sounds model, matching
        // the cases in onFieldChange.
        super(bindingComponent, root, 2
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[1]
            );
        // Links the included header binding to this one as its container.
        setContainedBinding(this.header);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButtonToggleGroup) bindings[3];
        this.mboundView3.setTag(null);
        this.off.setTag(null);
        this.on.setTag(null);
        setRootTag(root);
        // listeners
        mCallback81 = new OnClickListener(this, 1);
        mCallback82 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns the full-refresh bit 0x8, which is part of every mask executeBindings
                // checks. The header is invalidated as well so both redraw.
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
        // A pass is also owed when only the header has unwritten changes.
        if (header.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 292 is left unset and returns false.
        if (292 == variableId) {
            setSounds((SoundModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSounds(@Nullable SoundModel Sounds) {
        // Moves observation to the new model as local field 1, so later changes to it arrive in
        // onChangeSounds.
        updateRegistration(1, Sounds);
        this.mSounds = Sounds;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(292);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        header.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeHeader((selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding) object, fieldId);
            case 1 :
                return onChangeSounds((SoundModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeHeader(selrovik.zaldetec.com.remote20.databinding.SheetHeaderLayoutBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSounds(SoundModel Sounds, int fieldId) {
        // Field id 0 means the whole model changed and marks sounds (0x2), while field id 94 marks
        // only sounds.enabled (0x4). Returning true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 94) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SoundModel sounds = mSounds;
        boolean soundsEnabled = false;
        boolean soundsDisabled = false;
        int offAlpha = 0;
        int onAlpha = 0;

        // 0xe covers sounds, sounds.enabled and full refresh. A null model leaves soundsEnabled
        // false, so off gets alpha 255 and on gets 100. An enabled model flips that to on 255 and
        // off 100.
        if ((dirtyFlags & 0xeL) != 0) {
                if (sounds != null) {
                    // read sounds.enabled
                    soundsEnabled = sounds.getEnabled();
                }
            if ((dirtyFlags & 0xeL) != 0) {
                if(soundsEnabled) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
                // read !sounds.enabled
                soundsDisabled = !soundsEnabled;
            if ((dirtyFlags & 0xeL) != 0) {
                if(soundsDisabled) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
                // read sounds.enabled ? 255 : 100
                onAlpha = ((soundsEnabled) ? (255) : (100));
                // read !sounds.enabled ? 255 : 100
                offAlpha = ((soundsDisabled) ? (255) : (100));
        }
        // The adapter receives the model itself, so it runs only when the model reference changes
        // or on a full refresh (0xa), not when only enabled changes.
        if ((dirtyFlags & 0xaL) != 0) {
            selrovik.zaldetec.com.remote20.authenticated.usermenu.UiMenuBindingAdapterKt.setSound(this.mboundView3, sounds);
        }

        if ((dirtyFlags & 0xeL) != 0) {
            this.off.setAlpha(offAlpha);
            this.on.setAlpha(onAlpha);
        }
        // The header text, hidden header buttons and click listeners are set only on the first
        // pass or after invalidateAll, since none of them depend on the model.
        if ((dirtyFlags & 0x8L) != 0) {
            this.header.setLabel(this.getRoot().getResources().getString(R.string.sounds_settings));
            this.header.setHideButtons(true);
            this.off.setOnClickListener(mCallback82);
            this.on.setOnClickListener(mCallback81);
        }
        // Runs the header's pending bindings now, after its label and hideButtons were set above,
        // so it updates in the same pass.
        executeBindingsOn(header);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sounds != null
        boolean sounds1 = false;
        // sounds
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.SoundModel sounds = mSounds;


        // A null model makes a click do nothing. The on image carries id 1 and calls enable; the
        // off image carries id 2 and calls disable.
        switch(sourceId) {
            case 1: {
                // sounds != null
                sounds1 = (sounds) != (null);
                if (sounds1) {
                    sounds.enable(callbackArg_0);
                }
                break;
            }
            case 2: {
                // sounds != null
                sounds1 = (sounds) != (null);
                if (sounds1) {
                    sounds.disable(callbackArg_0);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): header
        flag 1 (0x2L): sounds
        flag 2 (0x4L): sounds.enabled
        flag 3 (0x8L): null
        flag 4 (0x10L): !sounds.enabled ? 255 : 100
        flag 5 (0x20L): !sounds.enabled ? 255 : 100
        flag 6 (0x40L): sounds.enabled ? 255 : 100
        flag 7 (0x80L): sounds.enabled ? 255 : 100
    flag mapping end*/
}
