/*
 * Binds one avatar image in a list. The avatar id picks the picture through
 * TeamGarageKt.setAvatar, and the view model sets the image's opacity according to whether that id
 * is the selected one. A click listener object, created once in the constructor, routes clicks
 * back into _internalCallbackOnClick, which asks the view model to select the item's current
 * avatar id. Setters mark bits in mDirtyFlags and schedule a rebind; executeBindings then redraws
 * only what those bits cover.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class AvatarListItemBindingImpl extends AvatarListItemBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes and no id lookups: the root image view is the only bound view, so
        // mapBindings needs one slot.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback100;

    public AvatarListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AvatarListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick on each click; this one listener
        // object is reused for every pass.
        mCallback100 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; avatarId uses 0x1 and viewmodel uses 0x2.
                mDirtyFlags = 0x4L;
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
        // Unknown ids return false; a null for the avatar id fails while unboxing to int.
        boolean variableSet = true;
        if (24 == variableId) {
            setAvatarId((int) variable);
        }
        else if (354 == variableId) {
            setViewmodel((selrovik.zaldetec.com.remote20.team.viewmodel.TeamFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAvatarId(int AvatarId) {
        this.mAvatarId = AvatarId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.team.viewmodel.TeamFormViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With a local field count of 0 there are no observed fields, so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int avatarId = mAvatarId;
        selrovik.zaldetec.com.remote20.team.viewmodel.TeamFormViewModel viewmodel = mViewmodel;
        boolean androidxDatabindingViewDataBindingSafeUnboxAndroidSelectAvatarViewmodelSelectedAvatarId = false;
        int androidAlphaAndroidSelectAvatarViewmodelSelectedAvatarIdInt0xffInt0x50 = 0;

        // Mask 0x7 covers avatarId, viewmodel or a full refresh, because selection depends on both
        // values.
        if ((dirtyFlags & 0x7L) != 0) {
            // With no view model, the avatar counts as not selected.
            if (viewmodel != null) {
                androidxDatabindingViewDataBindingSafeUnboxAndroidSelectAvatarViewmodelSelectedAvatarId = viewmodel.isSelectedAvatarId(avatarId);
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if(androidxDatabindingViewDataBindingSafeUnboxAndroidSelectAvatarViewmodelSelectedAvatarId) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // A selected avatar gets alpha 0xff (255, opaque); any other gets 0x50 (80 of 255).
            // For example, a null view model gives 80.
            androidAlphaAndroidSelectAvatarViewmodelSelectedAvatarIdInt0xffInt0x50 = androidxDatabindingViewDataBindingSafeUnboxAndroidSelectAvatarViewmodelSelectedAvatarId ? 0xff : 0x50;
        }
        // Mask 0x5 reloads the picture only when avatarId changed or on a full refresh, not when
        // only the view model changed.
        if ((dirtyFlags & 0x5L) != 0) {
            selrovik.zaldetec.com.remote20.team.pages.TeamGarageKt.setAvatar(this.mboundView0, avatarId);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // The int overload is called, so the value is on the 0–255 scale.
            this.mboundView0.setAlpha(androidAlphaAndroidSelectAvatarViewmodelSelectedAvatarIdInt0xffInt0x50);
        }
        // The listener is attached only on a full refresh, which the constructor triggers; later
        // passes keep the same listener.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback100);
        }
    }
    /**
     * Reads mAvatarId and mViewmodel at click time, so it selects the id bound most recently;
     * sourceId is not consulted. With no view model, the click does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewmodel
        selrovik.zaldetec.com.remote20.team.viewmodel.TeamFormViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // avatarId
        int avatarId = mAvatarId;


        viewmodelJavaLangObjectNull = (viewmodel) != (null);
        if (viewmodelJavaLangObjectNull) {


            viewmodel.selectAvatar(avatarId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
