/*
 * Concrete binding for the QR code fragment layout, which binds no expressions. It maps the
 * inflated views into the fields declared by its parent and stores the viewModel and amico
 * variables. Its rebind pass only clears the dirty bits. The constructor maps the views, clears
 * the root's tag, tags the root, then calls invalidateAll to schedule a pass.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import it.valsavik.vision.barcodereaderlibrary.ui.camera.CameraSourcePreview;
import it.valsavik.vision.barcodereaderlibrary.ui.camera.GraphicOverlay;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.amico.model.Amico;
import selrovik.zaldetec.com.remote20.amico.ui.AmicoGarageViewModel;

public class AmicoQrCodeFragmentBindingImpl extends AmicoQrCodeFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 hold the views that have ids and are passed to the parent constructor. Slot
        // 0 is the CoordinatorLayout root, so mapBindings is asked for 5 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.capture_layout, 1);
        sViewsWithIds.put(R.id.preview, 2);
        sViewsWithIds.put(R.id.graphicOverlay, 3);
        sViewsWithIds.put(R.id.textView27, 4);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;

    public AmicoQrCodeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private AmicoQrCodeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (GraphicOverlay) bindings[3]
            , (CameraSourcePreview) bindings[2]
            , (TextView) bindings[4]
            );
        // The root is kept only here, because the parent declares no field for it.
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the full-rebind bit; hasPendingBindings then reports true until
                // executeBindings clears it.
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
        // A matched id casts variable to the expected type; any other id returns false and leaves
        // both fields as they were.
        if (353 == variableId) {
            setViewModel((AmicoGarageViewModel) variable);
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
    public void setViewModel(@Nullable AmicoGarageViewModel ViewModel) {
        // Only stores the value: no dirty bit, property notice or rebind follows, since
        // executeBindings reads neither variable.
        this.mViewModel = ViewModel;
    }
    @Override
    public void setAmico(@Nullable Amico Amico) {
        this.mAmico = Amico;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields are registered.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the bits is the whole pass, and it makes hasPendingBindings false
            // afterwards.
            mDirtyFlags = 0;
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
