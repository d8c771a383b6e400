/*
 * Binds a card that shows an image picked from the model's program id, the model's name as text,
 * and langRecycler, whose visibility follows the model's selected state. Tapping the inner
 * container calls toggleSelection. A ManualViewModel set through setMower is observed in slot 0,
 * and its program id, name and selected properties each have their own dirty bit. executeBindings
 * reads only the properties whose bits are set and updates only the views those properties drive.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.card.MaterialCardView;
import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class ManualListLayoutBindingImpl extends ManualListLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are no id-only views: every bound view is found by its tag in slots 0 to 4, so
        // mapBindings gets 5.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback36;

    public ManualListLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ManualListLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the image and slot 4 is langRecycler; slots 0, 1 and 3 are kept in the private
        // fields below.
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            );
        this.image.setTag(null);
        this.langRecycler.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback36 = new OnClickListener(this, 1);
        // Callback id 1 is the sourceId for the container tap. The full-rebind bit set here
        // attaches it on the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is in every mask, so this single assignment forces every view update and
                // replaces the all-ones starting value.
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
        // Only the mower variable is declared; any other id returns false.
        if (222 == variableId) {
            setMower((ManualViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMower(@Nullable ManualViewModel Mower) {
        // Observed in slot 0, replacing any earlier model, so its property changes reach
        // onChangeMower.
        updateRegistration(0, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMower((ManualViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(ManualViewModel Mower, int fieldId) {
        // Field id 0 sets the mower bit, 259 the programId bit, 224 the name bit and 296 the
        // selected bit, matching the flag mapping. Other ids return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 296) {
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
            // Snapshot and clear under the lock, so changes made during binding are kept for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManualViewModel mower = mMower;
        boolean selected = false;
        String name = null;
        int programId = 0;

        // 0x1f covers every bit, so this block runs whenever anything is pending.
        if ((dirtyFlags & 0x1fL) != 0) {






                // Each read has its own mask plus a null check, so a null mower leaves 0, false
                // and null for the views. Example: a name change alone gives dirtyFlags 0x4, so
                // only name is read and only the text is set. programId keeps its default, but the
                // image block is skipped as well.
                if ((dirtyFlags & 0x13L) != 0 && mower != null) {
                    // read mower.programId
                    programId = mower.getProgramId();
                }
                if ((dirtyFlags & 0x19L) != 0 && mower != null) {
                    // read mower.selected
                    selected = mower.getSelected();
                }
                if ((dirtyFlags & 0x15L) != 0 && mower != null) {
                    // read mower.name
                    name = mower.getName();
                }
        }
        // 0x13 means a new mower, a programId change, or a full rebind.
        if ((dirtyFlags & 0x13L) != 0) {

            BindAdapterKt.setImageFromProgramId(this.image, programId, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingUtilsKt.updateVisibility(this.langRecycler, selected);
        }
        // The listener is attached only on a full rebind, because the callback object never
        // changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.mboundView1.setOnClickListener(mCallback36);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, name);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mower
        ManualViewModel mower = mMower;
        // mower != null
        boolean mowerJavaLangObjectNull = false;



        mowerJavaLangObjectNull = (mower) != (null);
        // There is no sourceId check because this layout has one callback; a tap does nothing
        // while no mower is bound.
        if (mowerJavaLangObjectNull) {


            mower.toggleSelection();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mower
        flag 1 (0x2L): programId
        flag 2 (0x4L): name
        flag 3 (0x8L): selected
        flag 4 (0x10L): null
    flag mapping end*/
}
