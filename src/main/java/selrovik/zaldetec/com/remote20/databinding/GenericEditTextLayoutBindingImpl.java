/*
 * Pushes a title, a unit and an integer value into three text views of a layout that also holds a
 * close button and a container. Each setter stores its value, sets one dirty bit and schedules a
 * rebind. executeBindings later takes and clears the bits under the lock and writes only the views
 * whose bits are set. Bit 0x1 is the title, 0x2 the unit, 0x4 the value and 0x8 a full refresh.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class GenericEditTextLayoutBindingImpl extends GenericEditTextLayoutBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have no binding expression to their slots in the bindings array:
     * the close button goes to slot 4 and the container to slot 5.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.close_btn, 4);
        sViewsWithIds.put(R.id.linear_ll, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView3;

    public GenericEditTextLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 6 slots, indices 0 to 5, which the private constructor
        // then casts to concrete view types.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private GenericEditTextLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes zero observed local fields, so nothing is registered for change callbacks and
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.editText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.textView29.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first executeBindings pass writes all three views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The bit 0x8 on its own is enough for a full refresh, because each mask in
                // executeBindings (0xc, 0xa, 0x9) contains it.
                mDirtyFlags = 0x8L;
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
        // 332, 341 and 352 are the same ids the setters pass to notifyPropertyChanged. Any other
        // id returns false and changes nothing. A wrong object type throws ClassCastException, and
        // null for 352 fails on unboxing.
        if (332 == variableId) {
            setTitle((String) variable);
        }
        else if (341 == variableId) {
            setUnit((String) variable);
        }
        else if (352 == variableId) {
            setValue((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTitle(@Nullable String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind schedules executeBindings instead of writing the view now, so several
        // setter calls in a row end up in a single pass.
        notifyPropertyChanged(332);
        super.requestRebind();
    }
    @Override
    public void setUnit(@Nullable String Unit) {
        this.mUnit = Unit;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(341);
        super.requestRebind();
    }
    @Override
    public void setValue(int Value) {
        this.mValue = Value;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(352);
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
            // Copying and clearing the bits under the lock means that a setter running during this
            // pass sets fresh bits and gets a later pass, and its change is not lost.
            mDirtyFlags = 0;
        }
        java.lang.String Title = mTitle;
        java.lang.String Unit = mUnit;
        int Value = mValue;
        java.lang.String androidXDatabindingViewDataBindingSafeUnboxValue = null;

        // Example: setValue(7) sets only 0x4. Because 0x4 & 0xc is non-zero, the edit text shows
        // "7". Because 0x4 & 0xa and 0x4 & 0x9 are zero, the unit and the title are left
        // untouched.
        if ((dirtyFlags & 0xcL) != 0) {
            androidXDatabindingViewDataBindingSafeUnboxValue = java.lang.String.valueOf(Value);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editText, androidXDatabindingViewDataBindingSafeUnboxValue);
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, Unit);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView29, Title);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
