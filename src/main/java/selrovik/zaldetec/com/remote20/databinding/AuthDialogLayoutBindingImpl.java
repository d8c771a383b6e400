/*
 * Binds the auth dialog layout by pushing only changed values onto its views. Six setters each
 * store a value, set one bit in mDirtyFlags and schedule a rebind; executeBindings later reads
 * those bits. Title, description and progressing are passed to the included base progress dialog
 * binding (mainContent), which is re-executed at the end of every pass. loginEnabled sets
 * loginLayout's visibility, and showButton together with error decides whether both buttons are
 * shown. Setters, hasPendingBindings and the bind pass share mDirtyFlags and touch it only inside
 * synchronized(this).
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import it.valsavik.ambrogiolibrary.databinding.BaseProgressDialogLayoutBinding;

import selrovik.zaldetec.com.remote20.R;

public class AuthDialogLayoutBindingImpl extends AuthDialogLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten binding slots in total; slot 4 receives the included base_progress_dialog_layout,
        // which sits under the root view in slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"base_progress_dialog_layout"},
            new int[] {4},
            new int[] {R.layout.base_progress_dialog_layout});
        // Views found by id rather than by binding tag fill slots 5 to 9; slots 1 to 3 are tagged
        // views whose tags the constructor clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.wrong_password, 5);
        sViewsWithIds.put(R.id.password, 6);
        sViewsWithIds.put(R.id.rememberPasswordCb, 7);
        sViewsWithIds.put(R.id.password_keys, 8);
        sViewsWithIds.put(R.id.abort, 9);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;

    public AuthDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the 10-slot array that the private
        // constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private AuthDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; only the included binding is watched, as
        // field 0 in onFieldChange. Slot order must match the parent constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (BaseProgressDialogLayoutBinding) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (selrovik.zaldetec.com.remote20.customviews.PasswordKeyboardView) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.TextView) bindings[5]
            );
        // These tags only served to locate the views during mapBindings; clearing them leaves no
        // leftover tag on the views.
        this.loginLayout.setTag(null);
        // Links the included binding to this one as its container.
        setContainedBinding(this.mainContent);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.negative.setTag(null);
        this.positive.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-refresh bit; every update mask in executeBindings includes it,
                // so the next pass rewrites every bound view. It replaces the all-ones value from
                // the field initializer.
                mDirtyFlags = 0x100L;
        }
        // The included binding is invalidated too, so its own views are fully rewritten as well.
        mainContent.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Work is pending if this binding has any dirty bit set or the included binding reports
        // pending work of its own.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mainContent.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a value by variable id to its setter; each id matches the one that setter passes
        // to notifyPropertyChanged. Unknown ids return false. A null for an int or boolean id
        // fails on unboxing with NullPointerException, and a wrong type fails with
        // ClassCastException.
        boolean variableSet = true;
        if (244 == variableId) {
            setPasswordLen((int) variable);
        }
        else if (199 == variableId) {
            setLoginEnabled((boolean) variable);
        }
        else if (332 == variableId) {
            setTitle((java.lang.String) variable);
        }
        else if (302 == variableId) {
            setShowButton((boolean) variable);
        }
        else if (79 == variableId) {
            setDescription((java.lang.String) variable);
        }
        else if (261 == variableId) {
            setProgressing((boolean) variable);
        }
        else if (102 == variableId) {
            setError((boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPasswordLen(int PasswordLen) {
        // This setter only stores the value: it sets no dirty bit, sends no notification and
        // requests no rebind.
        this.mPasswordLen = PasswordLen;
    }
    public void setLoginEnabled(boolean LoginEnabled) {
        // Each setter runs the same steps: store the value, set its own bit, notify observers,
        // then schedule a pass. The bits are loginEnabled 0x4, title 0x8, showButton 0x10,
        // description 0x20, progressing 0x40 and error 0x80. Bits from several calls accumulate
        // until the next pass.
        this.mLoginEnabled = LoginEnabled;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(199);
        super.requestRebind();
    }
    public void setTitle(@Nullable java.lang.String Title) {
        this.mTitle = Title;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(332);
        super.requestRebind();
    }
    public void setShowButton(boolean ShowButton) {
        this.mShowButton = ShowButton;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(302);
        super.requestRebind();
    }
    public void setDescription(@Nullable java.lang.String Description) {
        this.mDescription = Description;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }
    public void setProgressing(boolean Progressing) {
        this.mProgressing = Progressing;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    public void setError(boolean Error) {
        this.mError = Error;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(102);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // Passes the same owner to the included binding so both share one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        mainContent.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeMainContent((BaseProgressDialogLayoutBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMainContent(BaseProgressDialogLayoutBinding MainContent, int fieldId) {
        // Only field id 0 sets bit 0x1 and returns true; any other id is ignored. No mask in
        // executeBindings tests 0x1, so such a change acts only through
        // executeBindingsOn(mainContent) in the next pass.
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
        // The flags are copied and cleared under the lock, so a setter that runs during this pass
        // sets bits for the following pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loginEnabled = mLoginEnabled;
        java.lang.String title = mTitle;
        boolean androidShowButton = false;
        boolean showButton = mShowButton;
        java.lang.String description = mDescription;
        boolean progressing = mProgressing;
        boolean error = mError;

        // Mask 0x190 is error 0x80, showButton 0x10 or the full refresh 0x100. Bits 0x400 and
        // 0x200 only record the chosen branch in the local copy.
        if (((dirtyFlags & 0x190L) != 0)) {
            if ((dirtyFlags & 0x190L) != 0) {
                if(showButton) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            // The buttons are shown when showButton is true, or otherwise when error is true. For
            // example, showButton=false with error=true gives true, and both false gives false.
            androidShowButton = showButton ? true : error;
        }
        // Mask 0x104 is the loginEnabled bit or the full refresh; each mask below pairs one
        // value's bit with 0x100 in the same way.
        if ((dirtyFlags & 0x104L) != 0) {
            BindingUtilsKt.updateVisibility(this.loginLayout, loginEnabled);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.mainContent.setTitle(title);
        }
        if ((dirtyFlags & 0x120L) != 0) {
            this.mainContent.setDescription(description);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            this.mainContent.setProgressing(progressing);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            BindingUtilsKt.updateVisibility(this.negative, androidShowButton);
            BindingUtilsKt.updateVisibility(this.positive, androidShowButton);
        }
        // This runs last so the included binding applies the title, description and progress
        // values set on it earlier in this same pass.
        executeBindingsOn(mainContent);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
