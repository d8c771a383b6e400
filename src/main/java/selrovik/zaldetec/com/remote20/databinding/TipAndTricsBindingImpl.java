/*
 * Binds one TipAndTrics model onto a layout holding a title, message text, image, animation,
 * action button, close button and a "not show again" checkbox. setTipAndTrick stores the model,
 * raises dirty bit 0x1 and asks for a rebind; invalidateAll instead sets only bit 0x2.
 * executeBindings later takes and clears the dirty bits in one locked step, reads every model
 * property once when either bit is set, and pushes text, image, animation setup and visibility
 * onto the views. mDirtyFlags is the state shared between the setters and the binding pass, so
 * each read or write of it happens inside synchronized(this).
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;

public class TipAndTricsBindingImpl extends TipAndTricsBinding {

    /**
     * No sub-layouts are included, so mapBindings receives null for the include table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the top_group id to slot 8 of the bindings array, which the private constructor
        // casts to a Barrier.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.top_group, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TipAndTricsBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root's view tree and fills an array of 9 slots (indices 0 to 8),
        // which the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private TipAndTricsBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed up is the count of observed local fields; this layout observes none, which
        // is why onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (com.google.android.material.button.MaterialButton) bindings[7]
            , (com.airbnb.lottie.LottieAnimationView) bindings[5]
            , (com.google.android.material.button.MaterialButton) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (com.google.android.material.checkbox.MaterialCheckBox) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (androidx.constraintlayout.widget.Barrier) bindings[8]
            );
        // Clears the tags that mapBindings used to locate each view, so they do not stay on the
        // views after mapping.
        this.actionButton.setTag(null);
        this.animation.setTag(null);
        this.closeBtn.setTag(null);
        this.help.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.notShowAgain.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        // Forces a first full bind; without it the views keep their layout defaults until a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment, not OR: a pending 0x1 is dropped, but 0x2 alone still passes
                // the 0x3 mask in executeBindings, so the same work runs.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // No included bindings exist here, so only this binding's own bits decide the answer.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 331 belongs to this layout; any other id returns false. A value that is not a
        // TipAndTrics fails the cast with a ClassCastException.
        if (331 == variableId) {
            setTipAndTrick((selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTipAndTrick(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics TipAndTrick) {
        // The model is stored before the bit is raised, so the next binding pass reads the new
        // value. Null is accepted: every read is skipped, text becomes null, the image id is 0 and
        // all visibility flags are false except title, which gets !false = true.
        this.mTipAndTrick = TipAndTrick;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // requestRebind only schedules executeBindings; the views change later, not inside this
        // call.
        notifyPropertyChanged(331);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered for observation, so every change report is ignored.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step means a setter that runs during this
        // pass raises fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults that reach the views when the model is null.
        int tipAndTrickImageGetvalue = 0;
        boolean tipAndTrickHasImage = false;
        selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrickAnimation tipAndTrickAnimationSetup = null;
        boolean tipAndTrickHasAction = false;
        boolean tipAndTrickCloseableBooleanFalse2 = false;
        boolean tipAndTrickNotCloseable = false;
        java.lang.String tipAndTrickActionBtnText = null;
        java.lang.String tipAndTrickMessage = null;
        boolean tipAndTrickHasNotShowAgain = false;
        selrovik.zaldetec.com.remote20.bindingmodels.TipAndTrics tipAndTrick = mTipAndTrick;
        java.lang.String tipAndTrickTitle = null;

        // The mask 0x3 covers both bits in use. Example: after setTipAndTrick alone, dirtyFlags is
        // 0x1, and 0x1 & 0x3 = 0x1, so all properties are read.
        if ((dirtyFlags & 0x3L) != 0) {



                if (tipAndTrick != null) {
                    // read tipAndTrick.animationSetup
                    tipAndTrickAnimationSetup = tipAndTrick.getAnimationSetup();
                    // read tipAndTrick.hasAction
                    tipAndTrickHasAction = tipAndTrick.getHasAction();
                    // read tipAndTrick.hasImage
                    tipAndTrickHasImage = tipAndTrick.getHasImage();
                    // read tipAndTrick.actionBtnText
                    tipAndTrickActionBtnText = tipAndTrick.getActionBtnText();
                    // read tipAndTrick.title
                    tipAndTrickTitle = tipAndTrick.getTitle();
                    // read tipAndTrick.hasNotShowAgain
                    tipAndTrickHasNotShowAgain = tipAndTrick.getHasNotShowAgain();
                    // read tipAndTrick.image
                    tipAndTrickImageGetvalue = tipAndTrick.getImage();
                    // read tipAndTrick.closeable
                    tipAndTrickCloseableBooleanFalse2 = tipAndTrick.isCloseable();
                    // read tipAndTrick.message
                    tipAndTrickMessage = tipAndTrick.getMessage();
                }
            // the title view is shown only when the close button is hidden
            tipAndTrickNotCloseable = !tipAndTrickCloseableBooleanFalse2;
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // The title string feeds both closeBtn and title, while closeable and its negation
            // give those two views opposite visibility flags.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionButton, tipAndTrickActionBtnText);
            BindingUtilsKt.updateVisibility(this.actionButton, tipAndTrickHasAction);
            // The animation setup may be null here when no model is bound.
            selrovik.zaldetec.com.remote20.arch.ui.update.BottomSheetTipAndTricsKt.setup(this.animation, tipAndTrickAnimationSetup);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeBtn, tipAndTrickTitle);
            BindingUtilsKt.updateVisibility(this.closeBtn, tipAndTrickCloseableBooleanFalse2);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.help, tipAndTrickMessage);
            // Receives image id 0 when no model is bound.
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImage(this.image, tipAndTrickImageGetvalue);
            BindingUtilsKt.updateVisibility(this.image, tipAndTrickHasImage);
            BindingUtilsKt.updateVisibility(this.notShowAgain, tipAndTrickHasNotShowAgain);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, tipAndTrickTitle);
            BindingUtilsKt.updateVisibility(this.title, tipAndTrickNotCloseable);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tipAndTrick
        flag 1 (0x2L): null
    flag mapping end*/
}
