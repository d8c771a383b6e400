/*
 * Binds a friend-editing form in both directions. The name field and the Amico's name stay in
 * sync, and two buttons pass clicks to the form view model. Setting amico or viewmodel sets a bit
 * in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only the views they touch. Text typed into nameInputTxt goes back into the
 * current amico through nameInputTxtandroidTextAttrChanged. Clicks go through numbered listeners
 * to _internalCallbackOnClick, which reads the viewmodel as it is at click time.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.amico.model.Amico;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class AmicoFormLayoutBindingImpl extends AmicoFormLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slots 4 to 10 hold these plain views,
        // and slots 0 to 3 hold the root and the bound views whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.name_label, 5);
        sViewsWithIds.put(R.id.name_input, 6);
        sViewsWithIds.put(R.id.separator_1, 7);
        sViewsWithIds.put(R.id.avatar_label, 8);
        sViewsWithIds.put(R.id.avatar_rv, 9);
        sViewsWithIds.put(R.id.separator_2, 10);
    }
    // views
    private final androidx.core.widget.NestedScrollView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback122;
    @Nullable
    private final android.view.View.OnClickListener mCallback123;
    // Inverse Binding Event Handlers
    private InverseBindingListener nameInputTxtandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // write the edited text back to amico.name
            String nameInputTxtText = TextViewBindingAdapter.getTextString(nameInputTxt);
            Amico amico = mAmico;
            if (amico != null) {
                amico.setName(nameInputTxtText);
            }
        }
    };

    public AmicoFormLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the size of the bindings array, one slot for each indexed view from 0 to 10.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private AmicoFormLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (com.google.android.material.textfield.TextInputLayout) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[4]
            );
        // Clears the tags that were used to find these views in the inflated layout; setRootTag
        // then marks the root as belonging to this binding.
        this.actionBtn.setTag(null);
        this.cancelBtn.setTag(null);
        this.mboundView0 = (androidx.core.widget.NestedScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.nameInputTxt.setTag(null);
        setRootTag(root);
        // listeners
        mCallback122 = new OnClickListener(this, 1);
        mCallback123 = new OnClickListener(this, 2);
        // Starts with only bit 0x4 set. Because 0x4 is also part of the 0x5 mask, the first
        // executeBindings wires the listeners and the text watcher and also sets the name.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them, since 0x4 alone already selects
                // every block in executeBindings.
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
        // Any id other than 6 (amico) or 354 (viewmodel) returns false, telling the caller this
        // layout has no such variable.
        if (6 == variableId) {
            setAmico((selrovik.zaldetec.com.remote20.amico.model.Amico) variable);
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
    public void setAmico(@Nullable selrovik.zaldetec.com.remote20.amico.model.Amico Amico) {
        // The field is written before the flag is set, so a pass that sees bit 0x1 also sees the
        // new amico.
        this.mAmico = Amico;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.amico.ui.AmicoFormViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x2 selects no block in executeBindings; the viewmodel is read only when a
            // button is clicked.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // This binding registers no observable fields, so no field change ever triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A setter that runs during this pass
        // therefore leaves its bit for the next pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String amicoName = null;
        selrovik.zaldetec.com.remote20.amico.model.Amico amico = mAmico;
        selrovik.zaldetec.com.remote20.amico.ui.AmicoFormViewModel viewmodel = mViewmodel;

        // 0x5 covers a new amico (0x1) and a full invalidation (0x4). A null amico leaves
        // amicoName null, and that null is what gets written to the field.
        if ((dirtyFlags & 0x5L) != 0) {
                if (amico != null) {
                    // read amico.name
                    amicoName = amico.getName();
                }
        }
        // The listeners and the text watcher are attached only on full invalidation, because they
        // never change after construction.
        if ((dirtyFlags & 0x4L) != 0) {

            this.actionBtn.setOnClickListener(mCallback123);
            this.cancelBtn.setOnClickListener(mCallback122);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.nameInputTxt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, nameInputTxtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Runs after the watcher is attached, so a text change made here can call back into
            // nameInputTxtandroidTextAttrChanged, which writes the same text into the same amico.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInputTxt, amicoName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // amico
        selrovik.zaldetec.com.remote20.amico.model.Amico amico = mAmico;
        // viewmodel
        selrovik.zaldetec.com.remote20.amico.ui.AmicoFormViewModel viewmodel = mViewmodel;



        // mAmico and mViewmodel were read once into locals before this switch. A null viewmodel
        // makes either click do nothing.
        switch(sourceId) {
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {



                    viewmodel.hideForm();
                }
                break;
            }
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {




                    // Passes the amico held at click time, which may be null, with whatever the
                    // text watcher has already written into its name.
                    viewmodel.save(amico);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): amico
        flag 1 (0x2L): viewmodel
        flag 2 (0x4L): null
    flag mapping end*/
}
