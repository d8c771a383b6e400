/*
 * Wires the scanner screen's two buttons to an AmicoScanViewModel. The constructor maps the views,
 * creates one click callback for each button and calls invalidateAll. The first executeBindings
 * then attaches those callbacks. Each click goes through _internalCallbackOnClick, which reads the
 * current view model and calls stopSearch or find. Because the view model is read at click time,
 * replacing it needs no new listeners.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.amico.model.Amico;
import selrovik.zaldetec.com.remote20.amico.ui.AmicoScanViewModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class AmicoScannerFragmentBindingImpl extends AmicoScannerFragmentBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 3 to 7 hold views that only have ids. Slots 0 to 2 are the root and the two
        // buttons, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView2, 3);
        sViewsWithIds.put(R.id.descr_tv, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.progress, 6);
        sViewsWithIds.put(R.id.buttons_layout, 7);
    }
    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;
    @Nullable
    private final View.OnClickListener mCallback2;

    public AmicoScannerFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots cover indices 0 to 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private AmicoScannerFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[7]
            , (MaterialButton) bindings[1]
            , (TextView) bindings[4]
            , (AppCompatImageView) bindings[5]
            , (AppCompatImageView) bindings[3]
            , (ProgressBar) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (MaterialButton) bindings[2]
            );
        this.cancelBtn.setTag(null);
        this.rootLayout.setTag(null);
        this.searchAgainBtn.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 2);
        mCallback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        if (353 == variableId) {
            setViewModel((AmicoScanViewModel) variable);
        }
        else if (6 == variableId) {
            setAmico((Amico) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable AmicoScanViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 only marks the change. executeBindings acts on 0x4 alone, because the
            // listeners read the field when clicked, so the rebind requested here writes no views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }
    @Override
    public void setAmico(@Nullable Amico Amico) {
        // Only stores the value: no view depends on amico, so no bit is set and no rebind is
        // requested.
        this.mAmico = Amico;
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
        AmicoScanViewModel viewModel = mViewModel;
        // Only the full-rebind bit attaches the listeners, so they are set after construction or
        // after invalidateAll. A setViewModel alone gives 0x1 & 0x4 = 0 and skips this step.
        if ((dirtyFlags & 0x4L) != 0) {
            this.cancelBtn.setOnClickListener(mCallback1);
            this.searchAgainBtn.setOnClickListener(mCallback2);
        }
    }

    // 1: cancel button, 2: search again button
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // A null view model makes the click do nothing, and any sourceId other than 1 or 2 is
        // ignored.
        switch(sourceId) {
            case 1: {
                AmicoScanViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.stopSearch();
                }
                break;
            }
            case 2: {
                AmicoScanViewModel viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.find();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): amico
        flag 2 (0x4L): null
    flag mapping end*/
}
