/*
 * Binds the small help panel to a GardenEyeViewModel. The panel's visibility follows the model's
 * showHelp LiveData, and its button calls toggleHelpDialog. One LiveData slot is observed. Its
 * callback sets bit 0x1, setViewModel sets 0x2 and invalidateAll sets 0x4. executeBindings
 * consumes these bits to update visibility and, on a full rebind, to attach the click listener.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.garden_eye.GardenEyeViewModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class MiniHelpLayoutBindingImpl extends MiniHelpLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only the help text view is found by id and lands at index 2; the root and the button occupy
     * 0 and 1.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.help, 2);
    }
    // views
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView1;
    // listeners
    private final View.OnClickListener mCallback21;

    public MiniHelpLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private MiniHelpLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The root LinearLayout doubles as helpLl, and one local field slot is reserved for
        // showHelp.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[0]
            );
        this.helpLl.setTag(null);
        this.mboundView1 = (com.google.android.material.button.MaterialButton) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback21 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment clears pending bits. 0x4 alone attaches the listener and also
                // falls within the 0x7 visibility mask.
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
        // Only id 353 is accepted; returning false for other ids tells the caller the variable was
        // not applied.
        if (353 == variableId) {
            setViewModel((GardenEyeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable GardenEyeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Any bit in 0x7 recomputes visibility, so setting a model reads showHelp again and
            // moves the observer to the new model's LiveData.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowHelp((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the LiveData emitted a new value.
     */
    private boolean onChangeViewModelShowHelp(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowHelp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock lets a change arriving mid-pass schedule
        // another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowHelp = null;
        java.lang.Boolean viewModelShowHelpGetValue = null;
        boolean viewModelShowHelpGetValueJavaLangObjectNull = false;
        boolean viewModelShowHelpGetValueBoolean = false;
        selrovik.zaldetec.com.remote20.garden_eye.GardenEyeViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.showHelp
                    viewModelShowHelp = viewModel.getShowHelp();
                }
                // This is registered even when null, so a LiveData from a previous model is no
                // longer observed.
                updateLiveDataRegistration(0, viewModelShowHelp);


                if (viewModelShowHelp != null) {
                    // read viewModel.showHelp.getValue()
                    viewModelShowHelpGetValue = viewModelShowHelp.getValue();
                }


                // read ViewModel.showHelp.getValue() == null
                viewModelShowHelpGetValueJavaLangObjectNull = (viewModelShowHelpGetValue) == (null);


                // read ViewModel.showHelp.getValue() == null ? false : ViewModel.showHelp.getValue()
                viewModelShowHelpGetValueBoolean = viewModelShowHelpGetValueJavaLangObjectNull ? false : viewModelShowHelpGetValue;
        }
        // A missing model, a missing LiveData and a null value all become false. For example, when
        // getValue() returns null the null check is true and the ternary yields false, so
        // updateVisibility receives false.
        if ((dirtyFlags & 0x7L) != 0) {

            BindingUtilsKt.updateVisibility(this.helpLl, viewModelShowHelpGetValueBoolean);
        }
        // The listener is set only on full rebinds, such as the first pass after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView1.setOnClickListener(mCallback21);
        }
    }
    /**
     * A click with no model set is ignored; otherwise toggleHelpDialog runs on the model current
     * at click time, not the one present at bind time.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel
        selrovik.zaldetec.com.remote20.garden_eye.GardenEyeViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.toggleHelpDialog();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showHelp
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): android.databinding.multiFieldVarying
    flag mapping end*/
}
