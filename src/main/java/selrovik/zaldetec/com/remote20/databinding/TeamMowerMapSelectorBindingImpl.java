/*
 * Binds one mower entry of a map selector row. The mower's program id picks the image and its name
 * fills the text, while a selected flag sets the icon's visibility and the alpha of both image and
 * name. Setters and field-change callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose mask matches. The mower model is registered as an observable in local slot 0, so property
 * changes inside it reach onFieldChange without setMower being called again.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

public class TeamMowerMapSelectorBindingImpl extends TeamMowerMapSelectorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Pending-change bits: 0x1 new mower, 0x2 selected changed, 0x4 mower program id changed, 0x8
     * mower name changed, 0x10 full refresh; every write and the read-and-clear in executeBindings
     * happen inside synchronized(this).
     */
    private long mDirtyFlags;
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView selectionIcon;
    @NonNull
    private final android.widget.TextView mowerName;

    public TeamMowerMapSelectorBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Resolves four tagged views into slots 0 to 3 of the bindings array; there are no
        // included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private TeamMowerMapSelectorBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot is reserved for the mower, and slot 1 becomes the superclass's
        // mowerImage.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            );
        // Starts with every bit set, then invalidateAll narrows it to 0x10, which every mask in
        // executeBindings includes, so the first pass binds all views.
        this.mDirtyFlags = -1L;
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.selectionIcon = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.selectionIcon.setTag(null);
        this.mowerName = (android.widget.TextView) bindings[3];
        this.mowerName.setTag(null);
        this.mowerImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 222 and 296 are the ids of the mower and selected variables; any other id is refused by
        // returning false.
        if (222 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        else if (296 == variableId) {
            setSelected((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        // Moves the slot 0 listener from the previous model to this one before storing it, so
        // change events from the old model stop marking this binding dirty.
        updateRegistration(0, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    @Override
    public void setSelected(boolean Selected) {
        this.mSelected = Selected;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(296);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        // Field id 0 stands for a change of the whole model and redoes both reads; 259 and 224 map
        // to the program-id and name bits, and any other id returns false and leaves the flags as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 224) {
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
            // Copies and clears the bits in one locked step, so a change that arrives during this
            // pass sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int androidxDatabindingViewDataBindingSafeUnboxMMowerProgramId = 0;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mMower = this.mMower;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxMMowerName = null;
        int mSelectedViewBackgroundInt0t255int128 = 0;
        boolean viewGONEViewVISIBLE = false;
        boolean mSelected = this.mSelected;

        // Masks pair a source bit with 0x10: 0x15 is mower, program id or refresh; 0x19 is mower,
        // name or refresh; 0x12 is selected or refresh. A name-only change (0x8) therefore skips
        // the image. With a null mower the program id stays 0 and the name stays null.
        if ((dirtyFlags & 0x15L) != 0) {
                if (mMower != null) {
                    // read Mower.programId
                    androidxDatabindingViewDataBindingSafeUnboxMMowerProgramId = mMower.getProgramId();
                }
        }
        if ((dirtyFlags & 0x19L) != 0) {
                if (mMower != null) {
                    // read Mower.name
                    androidxDatabindingViewDataBindingSafeUnboxMMowerName = mMower.getName();
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {
                if((dirtyFlags & 0x12L) != 0) {
                    if(mSelected) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // Selected true gives false and 255; selected false gives true and 128.
                viewGONEViewVISIBLE = (mSelected) ? false : true;
                mSelectedViewBackgroundInt0t255int128 = ((mSelected) ? 255 : 128);
        }

        if ((dirtyFlags & 0x12L) != 0) {
            BindingUtilsKt.updateVisibility(this.selectionIcon, viewGONEViewVISIBLE);
            this.mowerImage.setAlpha(mSelectedViewBackgroundInt0t255int128);
            // The image gets the alpha at every SDK level, the name only from build SDK 11 on.
            if(getBuildSdkInt() >= 11) {

                this.mowerName.setAlpha(mSelectedViewBackgroundInt0t255int128);
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mowerName, androidxDatabindingViewDataBindingSafeUnboxMMowerName);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImageFromProgramId(this.mowerImage, androidxDatabindingViewDataBindingSafeUnboxMMowerProgramId, 0);
        }
    }
}
