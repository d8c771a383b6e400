/*
 * Concrete binding for the security info card. Through its include table it holds a nested
 * F1styleTitleLayoutBinding and, on the initial pass, gives it a title string and a colour from
 * resources. invalidateAll, hasPendingBindings, setLifecycleOwner and executeBindings each pass
 * the call on to that nested binding, so both update in one pass. The mower variable is kept in
 * mMower for getMower.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel;

public class RobotSecurityInfoLayoutBindingImpl extends RobotSecurityInfoLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // 6 slots in all. setIncludes(1, ...) says the view in slot 1 contains the include tagged
        // f1style_title_layout, whose binding goes into slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(1, 
            new String[] {"f1style_title_layout"},
            new int[] {2},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.f1style_title_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 3 to 5.
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.password_label, 3);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.password, 4);
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.show_password, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.F1styleTitleLayoutBinding mboundView11;

    public RobotSecurityInfoLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RobotSecurityInfoLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The card in slot 0 is the root and becomes securityInformation; password is slot 4 and
        // passwordLabel is slot 3.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[5]
            );
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (selrovik.zaldetec.com.remote20.databinding.F1styleTitleLayoutBinding) bindings[2];
        // Links the nested title binding to this binding as its container.
        setContainedBinding(this.mboundView11);
        this.securityInformation.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only the initial bit 0x2, the one executeBindings tests, and also
                // invalidates the nested binding.
                mDirtyFlags = 0x2L;
        }
        mboundView11.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending nested binding also counts, because executeBindings runs it.
        if (mboundView11.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 222: binding id of the mower variable
        if (222 == variableId) {
            setMower((MowerBindingModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMower(@Nullable MowerBindingModel Mower) {
        // Only stores the model; no dirty bit is set and no rebind is requested.
        this.mMower = Mower;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so the included title layout uses the same lifecycle owner.
        mboundView11.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMower((MowerBindingModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(MowerBindingModel Mower, int fieldId) {
        // Field id 0 means every property changed; it sets bit 0x1 and returns true to report that
        // the model changed.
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Title and colour come from fixed resources, so they are set only on the initial pass.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView11.setTitle(getRoot().getResources().getString(R.string.security_informations));
            this.mboundView11.setColor(getColorFromResource(getRoot(), android.R.color.holo_red_light));
        }
        // Runs the nested binding after its variables are set, so the new title and colour take
        // effect in this same pass.
        executeBindingsOn(mboundView11);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mower
        flag 1 (0x2L): initial binding
    flag mapping end*/
}
