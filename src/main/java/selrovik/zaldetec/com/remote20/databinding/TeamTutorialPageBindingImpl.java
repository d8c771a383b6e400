/*
 * Fills one tutorial page from a TutorialItem. The item's animation, title and message values go
 * to the Lottie view and to the title and message text views. setTutorial sets bit 0x1 and
 * requests a rebind, and executeBindings then reads all three values together and pushes them to
 * the views. The item is never registered as an observable, so changes inside an item show only
 * after setTutorial is called again or the binding is invalidated.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class TeamTutorialPageBindingImpl extends TeamTutorialPageBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The center guideline has an id but no expression, so it is found by id and placed in
        // slot 4; the other three views are found through their binding tags in slots 1 to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.center, 4);
    }
    private long mDirtyFlags;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public TeamTutorialPageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private TeamTutorialPageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        // Every bit is set first, then invalidateAll narrows the flags to 0x2, the full-refresh
        // bit.
        this.mDirtyFlags = -1L;
        // The binding tags used to find these views are cleared once the views are held.
        this.animation.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.message.setTag(null);
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
        // 336 is the tutorial variable id; any other id returns false.
        if (336 == variableId) {
            setTutorial((selrovik.zaldetec.com.remote20.team.pages.TutorialItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setTutorial(@Nullable selrovik.zaldetec.com.remote20.team.pages.TutorialItem Tutorial) {
        this.mTutorial = Tutorial;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells property listeners about the new tutorial before scheduling the rebind.
        notifyPropertyChanged(336);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so field changes never arrive here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        selrovik.zaldetec.com.remote20.team.pages.TutorialItem mTutorial = this.mTutorial;
        int tutorialAnimation = 0;
        int tutorialMessage = 0;
        int tutorialTitle = 0;

        // Mask 0x3 covers a new item (0x1) and a full refresh (0x2); with a null item all three
        // values stay 0 and are still passed to the views.
        if ((dirtyFlags & 0x3L) != 0) {
                if (mTutorial != null) {
                    // read Tutorial.animation
                    tutorialAnimation = mTutorial.getAnimation();
                    // read Tutorial.title
                    tutorialTitle = mTutorial.getTitle();
                    // read Tutorial.message
                    tutorialMessage = mTutorial.getMessage();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            selrovik.zaldetec.com.remote20.team.pages.TeamTutorialPageKt.setRawAnimation(this.animation, tutorialAnimation);
            // Message and title are ints, so setText takes its resource-id overload rather than
            // showing them as literal text.
            this.message.setText(tutorialMessage);
            this.title.setText(tutorialTitle);
        }
    }
}
