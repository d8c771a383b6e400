/*
 * Binds a layout that shows an image picked from a program id, a text taken from a plain string,
 * and langRecycler, whose visibility follows the manual view model's selected state. Tapping the
 * inner container toggles that state. Setters and observable callbacks only set bits in
 * mDirtyFlags and request a rebind. executeBindings later reads and clears those bits under the
 * lock and updates only the views whose bits are set. The manual model is the only observed
 * object; the model string and program id are pushed in by their setters.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualViewModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class ManualHolderLayoutBindingImpl extends ManualHolderLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The title and spannable views are found by id and land in slots 5 and 6 of the bindings
        // array, after the tagged views in slots 0 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 5);
        sViewsWithIds.put(R.id.spannable, 6);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ConstraintLayout mboundView1;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback105;

    /**
     * The 7 given to mapBindings is the slot count: tagged views 0 to 4 plus the two views found
     * by id.
     */
    public ManualHolderLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private ManualHolderLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (ImageView) bindings[2]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[5]
            );
        // The binding tags are only needed by mapBindings, so they are cleared once each view has
        // been picked out into its field.
        this.image.setTag(null);
        this.langRecycler.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback105 = new OnClickListener(this, 1);
        // Callback id 1 is the sourceId that _internalCallbackOnClick receives. Setting the
        // full-rebind bit here makes the first pass write every view, including that click
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment rather than OR: bit 0x10 is part of every mask in executeBindings, so
                // any bits pending before are covered anyway. It also replaces the all-ones
                // starting value of mDirtyFlags.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work; this layout has no included
            // bindings to check.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids this layout does not declare return false, so the caller can tell the variable was
        // not taken. setProgramId takes an int, so the Integer is unboxed and a null there throws.
        if (206 == variableId) {
            setManual((ManualViewModel) variable);
        }
        else if (212 == variableId) {
            setModel((String) variable);
        }
        else if (259 == variableId) {
            setProgramId((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setManual(@Nullable ManualViewModel Manual) {
        // Registers the model as observable slot 0, replacing what was there, so its property
        // changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Manual);
        this.mManual = Manual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }
    @Override
    public void setModel(@Nullable String Model) {
        // A plain String is not observed; the text only changes through another setModel call.
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }
    @Override
    public void setProgramId(int ProgramId) {
        this.mProgramId = ProgramId;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(259);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManual((ManualViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManual(ManualViewModel Manual, int fieldId) {
        // Field id 0 means the whole model changed and is treated like a new manual; 296 sets only
        // the selected bit, as in the flag mapping. Returning true tells the base class a rebind
        // is needed, while other ids return false and are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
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
            // Copies and clears the flags under the lock, so a change arriving while views are
            // written sets fresh bits and gets its own pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManualViewModel manual = mManual;
        String model = mModel;
        int programId = mProgramId;
        boolean selected = false;

        // Mask 0x19 means a new manual, a selected change, or a full rebind. With a null manual,
        // selected stays false.
        if ((dirtyFlags & 0x19L) != 0) {



                if (manual != null) {
                    // read manual.selected
                    selected = manual.getSelected();
                }
        }

        // Mask 0x14 means programId or a full rebind; the image never depends on the manual.
        // Example: after only setModel, dirtyFlags is 0x2, so only the 0x12 block runs and just
        // the text is set.
        if ((dirtyFlags & 0x14L) != 0) {

            BindAdapterKt.setImageFromProgramId(this.image, programId, 0);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            BindingUtilsKt.updateVisibility(this.langRecycler, selected);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Only on a full rebind, because the listener object never changes.
            this.mboundView1.setOnClickListener(mCallback105);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, model);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // manual
        ManualViewModel manual = mManual;
        // manual != null
        boolean manualJavaLangObjectNull = false;



        // A tap is dropped while no manual is bound. sourceId is not checked because this layout
        // has a single callback.
        manualJavaLangObjectNull = (manual) != (null);
        if (manualJavaLangObjectNull) {


            manual.toggleSelection();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manual
        flag 1 (0x2L): model
        flag 2 (0x4L): programId
        flag 3 (0x8L): manual.selected
        flag 4 (0x10L): null
    flag mapping end*/
}
