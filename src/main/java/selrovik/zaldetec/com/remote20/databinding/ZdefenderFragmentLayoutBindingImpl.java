/*
 * Binds a screen made of a level animation, a level label, two switches and two copies of an item
 * layout to a ZDefenderViewModel. Changes from the view model's level, leftOn, rightOn and data
 * LiveData reach onFieldChange and each set one bit in mDirtyFlags. So do changes from the
 * observed test data value and its two AtomizerInfo parts. executeBindings then takes and clears
 * those bits, re-reads only the values whose masks they hit, and passes the left and right
 * atomizers to the two item bindings. Flipping either switch calls back into the view model's
 * toggle method for that side.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.generated.callback.OnCheckedChangeListener;

/**
 * Implements the checked-change listener interface so that both switch callbacks, built with
 * source ids 1 and 2, arrive in _internalCallbackOnCheckedChanged.
 */
public  class ZdefenderFragmentLayoutBindingImpl extends ZdefenderFragmentLayoutBinding implements selrovik.zaldetec.com.remote20.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Nine binding slots in all: slots 0 to 5 are tagged views, 6 and 7 are the two includes,
        // and 8 is the icon found only by id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(9);
        // Both includes sit inside the view in slot 3 (infoLl) and use the same item layout, so
        // one item binding class serves both the left side and the right side.
        sIncludes.setIncludes(3, 
            new String[] {"zdefender_item_layout", "zdefender_item_layout"},
            new int[] {6, 7},
            new int[] {selrovik.zaldetec.com.remote20.R.layout.zdefender_item_layout,
                selrovik.zaldetec.com.remote20.R.layout.zdefender_item_layout});
        sViewsWithIds = new android.util.SparseIntArray();
        // The icon has an id but no bound expression, so it is found by id and placed in slot 8,
        // which the constructor passes up as the ImageView.
        sViewsWithIds.put(selrovik.zaldetec.com.remote20.R.id.icon, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * This item binding shows the left atomizer and mboundView31 shows the right one, because
     * executeBindings feeds them leftAtomizer and rightAtomizer respectively.
     */
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.ZdefenderItemLayoutBinding mboundView3;
    @NonNull
    private final selrovik.zaldetec.com.remote20.databinding.ZdefenderItemLayoutBinding mboundView31;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView4;
    @NonNull
    private final com.google.android.material.switchmaterial.SwitchMaterial mboundView5;
    // listeners
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback104;
    /**
     * mCallback103 (source id 1) goes on the left switch mboundView4 and mCallback104 (source id
     * 2) on the right switch mboundView5; both are created once and installed only on a full
     * rebind.
     */
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback103;

    public ZdefenderFragmentLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a nine-element array by tag and by id,
        // which the private constructor then unpacks.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ZdefenderFragmentLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observed local fields, matching slots 0 to 6 handled in
        // onFieldChange.
        super(bindingComponent, root, 7
            , (com.airbnb.lottie.LottieAnimationView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.atomizerLevel.setTag(null);
        this.atomizerLevelText.setTag(null);
        this.infoLl.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (selrovik.zaldetec.com.remote20.databinding.ZdefenderItemLayoutBinding) bindings[6];
        // setContainedBinding makes the include a child of this binding, so it is executed
        // together with this one.
        setContainedBinding(this.mboundView3);
        this.mboundView31 = (selrovik.zaldetec.com.remote20.databinding.ZdefenderItemLayoutBinding) bindings[7];
        setContainedBinding(this.mboundView31);
        this.mboundView4 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        // listeners
        mCallback104 = new OnCheckedChangeListener(this, 2);
        mCallback103 = new OnCheckedChangeListener(this, 1);
        // The initial full invalidation schedules the first pass, which reads every value and
        // installs the switch listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit and every mask in executeBindings contains it, so
                // this one bit recomputes all views; it is also the only bit that installs the
                // listeners. The assignment replaces the all-ones start value rather than adding
                // to it.
                mDirtyFlags = 0x100L;
        }
        // The includes are invalidated as well, so their texts are rebuilt even if the
        // AtomizerInfo they receive is unchanged.
        mboundView3.invalidateAll();
        mboundView31.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports work as pending if this binding or either include still has dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView3.hasPendingBindings()) {
            return true;
        }
        if (mboundView31.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 353 is the only variable id accepted, the one for viewModel; any other id changes
        // nothing and returns false.
        if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.authenticated.zdefender.ZDefenderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.authenticated.zdefender.ZDefenderViewModel ViewModel) {
        // The view model itself is not observed, only its LiveData fields. Bit 0x80 is in every
        // value mask, so the next pass re-reads and re-registers all of them.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

     @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both includes; the LiveData registrations made in
        // executeBindings observe only while an owner is set.
        super.setLifecycleOwner(lifecycleOwner);
        mboundView3.setLifecycleOwner(lifecycleOwner);
        mboundView31.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration or updateLiveDataRegistration in
        // executeBindings. Each slot sets the bit the flag map names for it; for example, slot 4
        // (data) sets 0x10.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLevel((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeViewModelRightOn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelDataGetValue((com.zaldetec.valdalor.commons.definitions.AtomizerTestData) object, fieldId);
            case 3 :
                return onChangeViewModelLeftOn((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelData((androidx.lifecycle.LiveData<com.zaldetec.valdalor.commons.definitions.AtomizerTestData>) object, fieldId);
            case 5 :
                return onChangeViewModelDataLeftAtomizer((com.zaldetec.valdalor.commons.definitions.AtomizerInfo) object, fieldId);
            case 6 :
                return onChangeViewModelDataRightAtomizer((com.zaldetec.valdalor.commons.definitions.AtomizerInfo) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler reacts only to field id 0, which is what a LiveData change reports; any other
     * id returns false and sets no bit.
     */
    private boolean onChangeViewModelLevel(androidx.lifecycle.LiveData<java.lang.Integer> ViewModelLevel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRightOn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelRightOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataGetValue(com.zaldetec.valdalor.commons.definitions.AtomizerTestData ViewModelDataGetValue, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLeftOn(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelLeftOn, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelData(androidx.lifecycle.LiveData<com.zaldetec.valdalor.commons.definitions.AtomizerTestData> ViewModelData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only an all-properties notification (id 0) marks the left atomizer dirty here; the item
     * binding observes the same AtomizerInfo itself and handles its per-property ids.
     */
    private boolean onChangeViewModelDataLeftAtomizer(com.zaldetec.valdalor.commons.definitions.AtomizerInfo ViewModelDataLeftAtomizer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDataRightAtomizer(com.zaldetec.valdalor.commons.definitions.AtomizerInfo ViewModelDataRightAtomizer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change arriving during this pass
        // sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer viewModelLevelGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelRightOn = null;
        java.lang.Boolean viewModelRightOnGetValue = null;
        com.zaldetec.valdalor.commons.definitions.AtomizerInfo viewModelDataLeftAtomizer = null;
        boolean viewModelRightOnGetValueJavaLangBooleanFalse = false;
        androidx.lifecycle.LiveData<com.zaldetec.valdalor.commons.definitions.AtomizerTestData> viewModelData = null;
        boolean viewModelLeftOnGetValueJavaLangBooleanFalse = false;
        androidx.lifecycle.LiveData<java.lang.Integer> viewModelLevel = null;
        int viewModelLevelGetValueInt0 = 0;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelLeftOn = null;
        java.lang.Boolean viewModelLeftOnGetValue = null;
        com.zaldetec.valdalor.commons.definitions.AtomizerTestData viewModelDataGetValue = null;
        com.zaldetec.valdalor.commons.definitions.AtomizerInfo viewModelDataRightAtomizer = null;

        // The view model is read once into a local, so the whole pass works against a single
        // instance.
        selrovik.zaldetec.com.remote20.authenticated.zdefender.ZDefenderViewModel viewModel = mViewModel;

        // 0x1ff covers all nine bits; with none set there is nothing to read.
        if ((dirtyFlags & 0x1ffL) != 0) {

                // 0x181 combines level (0x1), viewModel (0x80) and full rebind (0x100). For
                // example, if only level posts, onChangeViewModelLevel sets 0x1, so this block
                // runs but the rightOn block is skipped, since 0x1 & 0x182 is 0.
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.level
                            viewModelLevel = viewModel.getLevel();
                        }
                        // Registering slot 0 on each pass moves the observer to the current
                        // LiveData; a null view model passes null, which drops the old
                        // registration.
                        updateLiveDataRegistration(0, viewModelLevel);


                        // A null LiveData or a null value leaves viewModelLevelGetValue null.
                        // safeUnbox then gives 0 for the animation, while the label setter still
                        // receives the null Integer.
                        if (viewModelLevel != null) {
                            // read viewModel.level.getValue()
                            viewModelLevelGetValue = viewModelLevel.getValue();
                        }


                        // read ViewModel.level.getValue()
                        viewModelLevelGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLevelGetValue);
                }
                // Same pattern for rightOn; safeUnbox turns a missing value into false, so the
                // right switch shows unchecked.
                if ((dirtyFlags & 0x182L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.rightOn
                            viewModelRightOn = viewModel.getRightOn();
                        }
                        updateLiveDataRegistration(1, viewModelRightOn);


                        if (viewModelRightOn != null) {
                            // read viewModel.rightOn.getValue()
                            viewModelRightOnGetValue = viewModelRightOn.getValue();
                        }


                        // read safeUnbox(ViewModel.rightOn.getValue())
                        viewModelRightOnGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelRightOnGetValue);
                }
                // leftOn uses slot 3 and bit 0x8 and feeds the left switch.
                if ((dirtyFlags & 0x188L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.leftOn
                            viewModelLeftOn = viewModel.getLeftOn();
                        }
                        updateLiveDataRegistration(3, viewModelLeftOn);


                        if (viewModelLeftOn != null) {
                            // read viewModel.leftOn.getValue()
                            viewModelLeftOnGetValue = viewModelLeftOn.getValue();
                        }


                        // read safeUnbox(ViewModel.leftOn.getValue())
                        viewModelLeftOnGetValueJavaLangBooleanFalse = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLeftOnGetValue);
                }
                // 0x1f4 joins the data LiveData (0x10), its value (0x4) and both atomizer bits
                // (0x20, 0x40) with 0x80 and 0x100, because a change at any of these levels means
                // the value and its parts must be read again.
                if ((dirtyFlags & 0x1f4L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.data
                            viewModelData = viewModel.getData();
                        }
                        updateLiveDataRegistration(4, viewModelData);


                        if (viewModelData != null) {
                            // read viewModel.data.getValue()
                            viewModelDataGetValue = viewModelData.getValue();
                        }
                        // The test data value is observed in its own slot, so an all-properties
                        // notification from it re-reads both atomizers without the LiveData
                        // posting.
                        updateRegistration(2, viewModelDataGetValue);


                        // 0x1b4 leaves out the right-atomizer bit 0x40, so a change on the right
                        // AtomizerInfo does not rebind the left include; the next block's 0x1d4 is
                        // the mirror and leaves out 0x20.
                        if ((dirtyFlags & 0x1b4L) != 0) {

                                if (viewModelDataGetValue != null) {
                                    // read viewModel.data.getValue().leftAtomizer
                                    viewModelDataLeftAtomizer = viewModelDataGetValue.getLeftAtomizer();
                                }
                                // With a null value the left atomizer stays null; this unregisters
                                // slot 5 and hands null to the include.
                                updateRegistration(5, viewModelDataLeftAtomizer);
                        }
                        if ((dirtyFlags & 0x1d4L) != 0) {

                                if (viewModelDataGetValue != null) {
                                    // read viewModel.data.getValue().rightAtomizer
                                    viewModelDataRightAtomizer = viewModelDataGetValue.getRightAtomizer();
                                }
                                updateRegistration(6, viewModelDataRightAtomizer);
                        }
                }
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // The animation takes the unboxed int, while the text setter gets the raw Integer,
            // which may be null.
            selrovik.zaldetec.com.remote20.authenticated.zdefender.ZDefenderFragmentKt.setAtomizerAnimation(this.atomizerLevel, viewModelLevelGetValueInt0);
            selrovik.zaldetec.com.remote20.authenticated.zdefender.ZDefenderFragmentKt.setLevelText(this.atomizerLevelText, viewModelLevelGetValue);
        }
        if ((dirtyFlags & 0x1b4L) != 0) {

            // Handing the atomizer to the include makes that include register it and schedule its
            // own pass.
            this.mboundView3.setInfo(viewModelDataLeftAtomizer);
        }
        if ((dirtyFlags & 0x1d4L) != 0) {

            this.mboundView31.setInfo(viewModelDataRightAtomizer);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView4, viewModelLeftOnGetValueJavaLangBooleanFalse);
        }
        // No inverse listener is given, so a user toggle does not write back into leftOn or
        // rightOn; the callback calls the view model's toggle method instead.
        if ((dirtyFlags & 0x100L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView4, mCallback103, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.mboundView5, mCallback104, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.mboundView5, viewModelRightOnGetValueJavaLangBooleanFalse);
        }
        // The includes run after their setInfo calls, so they bind the AtomizerInfo just handed to
        // them in this same pass.
        executeBindingsOn(mboundView3);
        executeBindingsOn(mboundView31);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // sourceId is the id each callback was built with: 1 for the left switch and 2 for the
        // right. The button and checked state passed in are ignored; each case only asks the view
        // model to toggle its side.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                selrovik.zaldetec.com.remote20.authenticated.zdefender.ZDefenderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                // mViewModel is copied to a local before the check, so both the check and the call
                // see the same reference; with no view model, the toggle is ignored.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.leftToggleOnOff();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel
                selrovik.zaldetec.com.remote20.authenticated.zdefender.ZDefenderViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;



                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {




                    viewModel.rightToggleOnOff();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.level
        flag 1 (0x2L): viewModel.rightOn
        flag 2 (0x4L): viewModel.data.getValue()
        flag 3 (0x8L): viewModel.leftOn
        flag 4 (0x10L): viewModel.data
        flag 5 (0x20L): viewModel.data.getValue().leftAtomizer
        flag 6 (0x40L): viewModel.data.getValue().rightAtomizer
        flag 7 (0x80L): viewModel
        flag 8 (0x100L): null
    flag mapping end*/
}
