/*
 * Binds a SecondaryAreaModel to a dialog layout. It puts the model's distance, direction,
 * followwire and isDiy values into views and into three nested bindings, and turns seven clicks
 * into calls on the model. setArea, or a change event from a registered observable, sets bits in
 * mDirtyFlags and asks for a rebind. executeBindings later takes and clears those bits under the
 * object lock and refreshes only the views whose masks match. Invalidation, pending checks, the
 * lifecycle owner and execution are all forwarded to the nested SecondaryAreaLayoutBinding and the
 * two BooleanLayoutBinding instances. Clicks arrive in _internalCallbackOnClick with a small
 * source id that selects the model method to call.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class SecondaryAreaDialogLayout2BindingImpl extends SecondaryAreaDialogLayout2Binding implements OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eighteen binding slots: 0 to 9 hold views of this layout, 10 to 12 hold the included
        // layouts and 13 to 17 hold the views listed by id below.
        sIncludes = new IncludedLayouts(18);
        // The boolean_layout included inside the view in slot 0, the root LinearLayout, is stored
        // in slot 12 and becomes mboundView01. The next two calls do the same for
        // secondary_area_layout, from slot 1 into slot 10 (mboundView1), and for the second
        // boolean_layout, from slot 7 into slot 11 (mboundView71).
        sIncludes.setIncludes(0, 
            new String[] {"boolean_layout"},
            new int[] {12},
            new int[] {R.layout.boolean_layout});
        sIncludes.setIncludes(1, 
            new String[] {"secondary_area_layout"},
            new int[] {10},
            new int[] {R.layout.secondary_area_layout});
        sIncludes.setIncludes(7, 
            new String[] {"boolean_layout"},
            new int[] {11},
            new int[] {R.layout.boolean_layout});
        // These ids put plain views into slots 13 to 17 so the base constructor can receive them.
        // Unlike the other views, their tags are not cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.percentage_settings, 13);
        sViewsWithIds.put(R.id.percentage_title, 14);
        sViewsWithIds.put(R.id.distance_settings, 15);
        sViewsWithIds.put(R.id.distance_title, 16);
        sViewsWithIds.put(R.id.save_settings, 17);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @Nullable
    private final selrovik.zaldetec.com.remote20.databinding.SecondaryAreaLayoutBinding mboundView1;
    @NonNull
    private final android.widget.RelativeLayout mboundView7;
    @Nullable
    private final selrovik.zaldetec.com.remote20.databinding.BooleanLayoutBinding mboundView01;
    @Nullable
    private final selrovik.zaldetec.com.remote20.databinding.BooleanLayoutBinding mboundView71;
    // listeners
    private final android.view.View.OnClickListener mCallback114;
    /**
     * Each of these listener fields is built once in the constructor and attached on the first
     * full rebind. The number in a field's name does not match the source id it carries;
     * mCallback114, for example, carries 6.
     */
    private final android.view.View.OnClickListener mCallback112;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback115;
    private final android.view.View.OnClickListener mCallback113;
    private final android.view.View.OnClickListener mCallback111;
    private final android.view.View.OnClickListener mCallback109;

    public SecondaryAreaDialogLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an 18-slot array from the inflated view tree before the private
        // constructor runs, so every view reference below is taken from that array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SecondaryAreaDialogLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves the observer slots that updateRegistration uses: 0 for
        // the direction model, 1 for the followwire model and 2 for Area itself.
        super(bindingComponent, root, 3
            , (com.google.android.material.button.MaterialButton) bindings[8]
            , (com.google.android.material.button.MaterialButton) bindings[6]
            , (com.google.android.material.button.MaterialButton) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[9]
            , (android.widget.LinearLayout) bindings[17]
            );
        this.back.setTag(null);
        this.distanceMinus.setTag(null);
        this.distancePlus.setTag(null);
        this.distanceValue.setTag(null);
        this.linearLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView01 = (selrovik.zaldetec.com.remote20.databinding.BooleanLayoutBinding) bindings[12];
        setContainedBinding(this.mboundView01);
        this.mboundView1 = (selrovik.zaldetec.com.remote20.databinding.SecondaryAreaLayoutBinding) bindings[10];
        setContainedBinding(this.mboundView1);
        this.mboundView7 = (android.widget.RelativeLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView71 = (selrovik.zaldetec.com.remote20.databinding.BooleanLayoutBinding) bindings[11];
        setContainedBinding(this.mboundView71);
        this.percentageMinus.setTag(null);
        this.percentagePlus.setTag(null);
        this.save.setTag(null);
        setRootTag(root);
        // listeners
        mCallback114 = new OnClickListener(this, 6);
        mCallback112 = new OnClickListener(this, 4);
        mCallback110 = new OnClickListener(this, 2);
        mCallback115 = new OnClickListener(this, 7);
        mCallback113 = new OnClickListener(this, 5);
        mCallback111 = new OnClickListener(this, 3);
        mCallback109 = new OnClickListener(this, 1);
        // This has to run last, because invalidateAll dereferences the three nested bindings,
        // which are only assigned above. It replaces the all-ones start value of mDirtyFlags with
        // the single full-rebind bit 0x20.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Only bit 0x20 is set, but every mask tested in executeBindings includes 0x20, so one
        // full rebind refreshes every view and attaches the listeners.
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The nested bindings are invalidated as well, so their own views are redrawn when
        // executeBindingsOn later runs them.
        mboundView1.invalidateAll();
        mboundView71.invalidateAll();
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any nested binding counts as pending here, because this binding's
        // executeBindings is what drives theirs.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        if (mboundView71.hasPendingBindings()) {
            return true;
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 10 is the only one accepted. Any other id leaves the binding unchanged and
        // returns false, so the caller can tell the variable was not used.
        if (10 == variableId) {
            setArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setArea(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area) {
        // Registering under local field 2 moves the observer from any previous model to this one,
        // so later property changes from Area arrive in onFieldChange as localFieldId 2.
        updateRegistration(2, Area);
        this.mArea = Area;
        synchronized(this) {
            // Bit 0x4 alone refreshes everything that depends on Area, because every mask in
            // executeBindings except the listener mask contains 0x4.
            mDirtyFlags |= 0x4L;
        }
        // The change is reported to this binding's own listeners under id 10 before the rebind is
        // scheduled.
        notifyPropertyChanged(10);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is handed down to all three nested bindings, so they use the same owner as
        // this one.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView1.setLifecycleOwner(lifecycleOwner);
        mboundView71.setLifecycleOwner(lifecycleOwner);
        mboundView01.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so it identifies which observed
        // object changed; fieldId then selects the property within it.
        switch (localFieldId) {
            case 0 :
                return onChangeAreaDirection((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel) object, fieldId);
            case 1 :
                return onChangeAreaFollowwire((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel) object, fieldId);
            case 2 :
                return onChangeArea((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAreaDirection(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel AreaDirection, int fieldId) {
        // Only a whole-object change (fieldId 0) of the direction model sets bit 0x1. Any other
        // property change of it returns false and causes no rebind here.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeAreaFollowwire(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel AreaFollowwire, int fieldId) {
        // The followwire model follows the same rule: only fieldId 0 counts, and it sets bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeArea(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area, int fieldId) {
        // fieldId 0 means the whole Area changed. It sets bit 0x4, which is part of every
        // Area-dependent mask.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 87) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // Any other property of Area returns false, since no view on this screen reads it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits and schedules another pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String areaDistance = null;
        boolean areaIsDiy = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxAreaIsDiy = false;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel AreaDirection = null;
        // mArea is read once into a local, so every value in this pass comes from the same model
        // even if setArea runs in the meantime.
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area = mArea;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel AreaFollowwire = null;

        // 0x3f covers all six flag bits, so the model reads are skipped only when no bit is dirty.
        if ((dirtyFlags & 0x3fL) != 0) {

            // Mask 0x25 combines full rebind, Area and direction. For example, a change that set
            // only 0x8 (distance) gives 0x8 & 0x25 = 0, so the direction model is neither re-read
            // nor re-registered.
            if ((dirtyFlags & 0x25L) != 0) {
                    // read Area.direction
                    AreaDirection = (Area != null) ? Area.getDirection() : null;
                    // Re-registering slot 0 points the observer at the current direction model, so
                    // that model's changes reach onChangeAreaDirection.
                    updateRegistration(0, AreaDirection);
            }
            if ((dirtyFlags & 0x26L) != 0) {
                    // read Area.followwire
                    AreaFollowwire = (Area != null) ? Area.getFollowwire() : null;
                    updateRegistration(1, AreaFollowwire);
            }
            // With a null Area the distance text becomes "0", because the fallback 0 is passed to
            // String.valueOf.
            if ((dirtyFlags & 0x2cL) != 0) {
                    // read Area.distance
                    areaDistance = java.lang.String.valueOf((Area != null) ? Area.getDistance() : 0);
            }
            // Mask 0x34 is full rebind, isDiy and Area. A null Area counts as isDiy false, so
            // updateVisibility then receives true.
            if ((dirtyFlags & 0x34L) != 0) {
                    // read Area.isDiy
                    areaIsDiy = (Area != null) ? Area.getIsDiy() : false;
                    // read !Area.isDiy
                    androidxDatabindingViewDataBindingSafeUnboxAreaIsDiy = !areaIsDiy;
            }
        }
        // The listeners never change, so they are attached only on a full rebind. mCallback109
        // goes on the root LinearLayout itself.
        if ((dirtyFlags & 0x20L) != 0) {
            this.back.setOnClickListener(mCallback114);
            this.distanceMinus.setOnClickListener(mCallback113);
            this.distancePlus.setOnClickListener(mCallback112);
            this.mboundView0.setOnClickListener(mCallback109);
            this.percentageMinus.setOnClickListener(mCallback111);
            this.percentagePlus.setOnClickListener(mCallback110);
            this.save.setOnClickListener(mCallback115);
        }
        if ((dirtyFlags & 0x2cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.distanceValue, areaDistance);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            this.mboundView01.setModel(AreaDirection);
        }
        // Only a new Area reference or a full rebind (mask 0x24) passes the model down. Changes to
        // distance, isDiy or the boolean models leave the nested area binding alone.
        if ((dirtyFlags & 0x24L) != 0) {
            this.mboundView1.setArea(Area);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            // The negated isDiy value is what updateVisibility receives for the RelativeLayout in
            // slot 7, which holds the second boolean layout.
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.mboundView7, androidxDatabindingViewDataBindingSafeUnboxAreaIsDiy);
        }
        if ((dirtyFlags & 0x26L) != 0) {
            this.mboundView71.setModel(AreaFollowwire);
        }
        // The nested bindings run after their models were handed to them above, so they draw the
        // new values in this same pass.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView71);
        executeBindingsOn(mboundView01);
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source ids match the constructor: 1 is the root view (nullClick), 2 percentagePlus,
        // 3 percentageMinus, 4 distancePlus, 5 distanceMinus, 6 back (discard) and 7 save. When
        // mArea is null, any click does nothing.
        switch(sourceId) {
            case 6: {
                // localize variables for thread safety
                // Area != null
                boolean AreaJavaLangObjectNull1 = false;
                // Area
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area1 = mArea;

                AreaJavaLangObjectNull1 = (Area1) != (null);
                if (AreaJavaLangObjectNull1) {
                    // The back button only calls discard. Saving happens in case 7.
                    Area1.discard();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // Area != null
                boolean AreaJavaLangObjectNull1 = false;
                // Area
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area1 = mArea;

                AreaJavaLangObjectNull1 = (Area1) != (null);
                if (AreaJavaLangObjectNull1) {
                    Area1.distanceInc();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // Area != null
                boolean AreaJavaLangObjectNull1 = false;
                // Area
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area1 = mArea;

                AreaJavaLangObjectNull1 = (Area1) != (null);
                if (AreaJavaLangObjectNull1) {
                    // Only percentageInc receives the clicked view; all the other actions take no
                    // argument.
                    Area1.percentageInc(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // Area != null
                boolean AreaJavaLangObjectNull1 = false;
                // Area
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area1 = mArea;

                AreaJavaLangObjectNull1 = (Area1) != (null);
                if (AreaJavaLangObjectNull1) {
                    Area1.save();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // Area != null
                boolean AreaJavaLangObjectNull1 = false;
                // Area
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area1 = mArea;

                AreaJavaLangObjectNull1 = (Area1) != (null);
                if (AreaJavaLangObjectNull1) {
                    Area1.distanceDec();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // Area != null
                boolean AreaJavaLangObjectNull1 = false;
                // Area
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area1 = mArea;

                AreaJavaLangObjectNull1 = (Area1) != (null);
                if (AreaJavaLangObjectNull1) {
                    Area1.percentageDec();
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // Area != null
                boolean AreaJavaLangObjectNull1 = false;
                // Area
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.SecondaryAreaModel Area1 = mArea;

                AreaJavaLangObjectNull1 = (Area1) != (null);
                if (AreaJavaLangObjectNull1) {
                    // Clicks on the root LinearLayout itself end up here.
                    Area1.nullClick();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): Area.direction
        flag 1 (0x2L): Area.followwire
        flag 2 (0x4L): Area
        flag 3 (0x8L): Area.distance
        flag 4 (0x10L): Area.isDiy
        flag 5 (0x20L): full rebind
    flag mapping end*/
}
