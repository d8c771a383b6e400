/*
 * Binds one avatar image to an avatar id and an AmicoFormViewModel. The id picks the picture
 * through setAmicoAvatar, and the view model decides whether the image is drawn opaque or dimmed.
 * A click asks the view model to select this id. Nothing is observed, so within this class only
 * the two setters and invalidateAll mark bits in mDirtyFlags and lead to executeBindings.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class AmicoAvatarListItemBindingImpl extends AmicoAvatarListItemBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no includes and no extra ids, mapBindings fills a single slot with the root image
        // view.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback73;

    public AmicoAvatarListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private AmicoAvatarListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // There are zero observed fields, which is why onFieldChange can simply return false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatImageView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback73 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit; 0x1 is set by setAvatarId and 0x2 by setViewmodel.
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
        boolean variableSet = true;
        if (24 == variableId) {
            setAvatarId((java.lang.String) variable);
        }
        else if (354 == variableId) {
            setViewmodel((selrovik.zaldetec.com.remote20.amico.ui.AmicoFormViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAvatarId(@Nullable java.lang.String AvatarId) {
        // No updateRegistration is made here; a new id only marks bit 0x1 for the next pass.
        this.mAvatarId = AvatarId;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.amico.ui.AmicoFormViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String avatarId = mAvatarId;
        selrovik.zaldetec.com.remote20.amico.ui.AmicoFormViewModel viewmodel = mViewmodel;
        boolean avatarSelected = false;
        int avatarAlpha = 0;

        // 0x7 matches any of the three bits, since selection depends on both the id and the view
        // model. With a null view model, avatarSelected stays false and the image is dimmed to 80.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewmodel != null) {
                    // read viewmodel.isSelectedAvatarId(avatarId)
                    avatarSelected = viewmodel.isSelectedAvatarId(avatarId);
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(avatarSelected) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // selected avatar fully opaque, the others dimmed
                avatarAlpha = ((avatarSelected) ? (255) : 80);
        }
        // Under 0x5, only a new id or a full refresh reloads the picture. Swapping only the view
        // model just recomputes the alpha.
        if ((dirtyFlags & 0x5L) != 0) {

            selrovik.zaldetec.com.remote20.amico.helper.AmicoBindingAdaptersKt.setAmicoAvatar(this.mboundView0, avatarId);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            this.mboundView0.setAlpha(avatarAlpha);
        }
        // The click listener is attached once, on full refresh.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback73);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // avatarId
        java.lang.String avatarId = mAvatarId;
        // viewmodel
        selrovik.zaldetec.com.remote20.amico.ui.AmicoFormViewModel viewmodel = mViewmodel;
        // viewmodel != null
        boolean viewmodelNotNull = false;



        // A click that arrives before a view model is set is ignored. The avatarId is passed
        // exactly as stored, so it may be null.
        viewmodelNotNull = (viewmodel) != (null);
        if (viewmodelNotNull) {




            viewmodel.selectAvatar(avatarId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
