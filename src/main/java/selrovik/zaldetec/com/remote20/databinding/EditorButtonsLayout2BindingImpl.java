/*
 * Binds a TrackerViewModel to an editor layout of help text, keep-out radius controls and buttons.
 * Five LiveData values from the view model set the help text, the radius label and the visibility
 * of four containers, and seven buttons pass clicks on to view-model actions. Changes from
 * setViewModel, LiveData observers and invalidateAll set bits in the mDirtyFlags mask and request
 * a rebind. executeBindings then takes and clears that mask under the lock, re-reads only the
 * affected values and writes only the affected views. Click listeners are made once in the
 * constructor and attached on the first full pass.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class EditorButtonsLayout2BindingImpl extends EditorButtonsLayout2Binding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings relies only on sViewsWithIds to find views
     * beyond the tagged ones.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slots 14–27 hold views found by id. Together with slots 0–13 they make up the 28 entries
        // that the constructor asks mapBindings for, so a new id here also needs that count
        // raised.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.keep_out_slider, 14);
        sViewsWithIds.put(R.id.setup_card, 15);
        sViewsWithIds.put(R.id.content, 16);
        sViewsWithIds.put(R.id.setup, 17);
        sViewsWithIds.put(R.id.label, 18);
        sViewsWithIds.put(R.id.seekbar, 19);
        sViewsWithIds.put(R.id.back, 20);
        sViewsWithIds.put(R.id.save, 21);
        sViewsWithIds.put(R.id.buttons, 22);
        sViewsWithIds.put(R.id.new_point, 23);
        sViewsWithIds.put(R.id.time, 24);
        sViewsWithIds.put(R.id.send, 25);
        sViewsWithIds.put(R.id.undo_btn, 26);
        sViewsWithIds.put(R.id.barrier4, 27);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Shows the keep-out radius as text formatted with one decimal and " m".
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * A click runs onRadiusDone through source id 6.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView12;
    /**
     * A click runs undo through source id 7.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView13;
    /**
     * A click runs userHelpDone through source id 1.
     */
    @NonNull
    private final com.google.android.material.button.MaterialButton mboundView3;
    /**
     * A click runs addKeepOutButton through source id 2.
     */
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView5;
    /**
     * A click runs setupTime through source id 3.
     */
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView6;
    /**
     * A click runs undo through source id 4.
     */
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView7;
    /**
     * Its visibility follows showKeepOutSetup, the same value that drives setupLl.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * A click runs sendKeepOut through source id 5.
     */
    @NonNull
    private final com.google.android.material.floatingactionbutton.FloatingActionButton mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback94;
    @Nullable
    private final android.view.View.OnClickListener mCallback95;
    @Nullable
    private final android.view.View.OnClickListener mCallback96;
    @Nullable
    private final android.view.View.OnClickListener mCallback92;
    @Nullable
    private final android.view.View.OnClickListener mCallback98;
    @Nullable
    private final android.view.View.OnClickListener mCallback97;
    @Nullable
    private final android.view.View.OnClickListener mCallback93;

    /**
     * mapBindings walks the inflated root and fills a 28-slot array of views, and the private
     * constructor casts each slot to the type that the layout puts there.
     */
    public EditorButtonsLayout2BindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 28, sIncludes, sViewsWithIds));
    }
    private EditorButtonsLayout2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed local fields, one for each view-model LiveData, matching
        // slots 0–4 in onFieldChange. The views that follow fill the superclass fields in the
        // order its constructor declares.
        super(bindingComponent, root, 5
            , (android.widget.ImageView) bindings[20]
            , (androidx.constraintlayout.widget.Barrier) bindings[27]
            , (android.widget.LinearLayout) bindings[22]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.slider.Slider) bindings[14]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.ImageView) bindings[21]
            , (androidx.appcompat.widget.AppCompatSeekBar) bindings[19]
            , (android.widget.TextView) bindings[25]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (com.google.android.material.card.MaterialCardView) bindings[15]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.button.MaterialButton) bindings[26]
            );
        // Clears the layout tags that mapBindings used to locate these views.
        this.help.setTag(null);
        this.helpLl.setTag(null);
        this.keepOutLl.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.google.android.material.button.MaterialButton) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (com.google.android.material.button.MaterialButton) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView3 = (com.google.android.material.button.MaterialButton) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[9];
        this.mboundView9.setTag(null);
        this.setupLl.setTag(null);
        // Links this binding to the root view so the root can be resolved back to it.
        setRootTag(root);
        // listeners
        mCallback94 = new OnClickListener(this, 3);
        mCallback95 = new OnClickListener(this, 4);
        mCallback96 = new OnClickListener(this, 5);
        mCallback92 = new OnClickListener(this, 1);
        mCallback98 = new OnClickListener(this, 7);
        mCallback97 = new OnClickListener(this, 6);
        mCallback93 = new OnClickListener(this, 2);
        // The first rebind after construction runs a full pass that reads every value and attaches
        // the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 alone forces everything, because every mask tested in executeBindings
                // includes it. For example, 0x40 & 0x61 = 0x40 is nonzero, so all five LiveData
                // blocks and the listener block run.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction, when the mask starts all-ones, until executeBindings
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 353 is the id that setViewModel also reports through notifyPropertyChanged. Any other id
        // returns false so the caller learns the variable does not belong to this layout.
        if (353 == variableId) {
            setViewModel((selrovik.zaldetec.com.remote20.maps.TrackerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable selrovik.zaldetec.com.remote20.maps.TrackerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x20 is part of the masks 0x61, 0x62, 0x64, 0x68 and 0x70, so a new view model
            // makes executeBindings fetch and re-register all five LiveData. The listener block,
            // which tests only 0x40, is skipped because each click reads mViewModel when it
            // happens.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(353);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings, and
        // each handler sets bit 1 << slot. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelShowKeepOutRadiusSetup((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewModelKeepOutRadius((androidx.lifecycle.LiveData<java.lang.Float>) object, fieldId);
            case 1 :
                return onChangeViewModelShowHelp((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewModelHelpMessage((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelShowKeepOutSetup((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the LiveData value itself, sets bit 0x1 and returns true; other
     * ids report no change. The four handlers below do the same with bits 0x2 (showHelp), 0x4
     * (keepOutRadius), 0x8 (showKeepOutSetup) and 0x10 (helpMessage).
     */
    private boolean onChangeViewModelShowKeepOutRadiusSetup(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowKeepOutRadiusSetup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowHelp(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowHelp, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelKeepOutRadius(androidx.lifecycle.LiveData<java.lang.Float> ViewModelKeepOutRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelShowKeepOutSetup(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelShowKeepOutSetup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelHelpMessage(androidx.lifecycle.LiveData<java.lang.String> ViewModelHelpMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so a bit set by a change that arrives during
        // this pass is kept for the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowKeepOutRadiusSetup = null;
        selrovik.zaldetec.com.remote20.maps.TrackerViewModel viewModel = mViewModel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowHelp = null;
        java.lang.String stringValueOfViewModelKeepOutRadiusGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Float> viewModelKeepOutRadius = null;
        java.lang.Boolean viewModelShowKeepOutSetupGetValue = null;
        java.lang.Float viewModelKeepOutRadiusGetValue = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewModelShowKeepOutSetup = null;
        java.lang.Boolean viewModelShowKeepOutRadiusSetupGetValue = null;
        java.lang.Boolean viewModelShowHelpGetValue = null;
        androidx.lifecycle.LiveData<java.lang.String> viewModelHelpMessage = null;
        java.lang.String viewModelHelpMessageGetValue = null;

        // 0x7f covers bits 0–6, so any set bit means at least one value must be read.
        if ((dirtyFlags & 0x7fL) != 0) {


                // 0x61 combines this value's own bit 0x1 with 0x20 (new view model) and 0x40 (full
                // refresh). The other read blocks pair their own bit with 0x60 in the same way.
                if ((dirtyFlags & 0x61L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showKeepOutRadiusSetup
                            viewModelShowKeepOutRadiusSetup = viewModel.getShowKeepOutRadiusSetup();
                        }
                        // Registering slot 0 makes later changes to this LiveData arrive at
                        // onFieldChange with localFieldId 0. When the view model is null, null is
                        // registered in its place.
                        updateLiveDataRegistration(0, viewModelShowKeepOutRadiusSetup);


                        if (viewModelShowKeepOutRadiusSetup != null) {
                            // read viewModel.showKeepOutRadiusSetup.getValue()
                            viewModelShowKeepOutRadiusSetupGetValue = viewModelShowKeepOutRadiusSetup.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showKeepOutRadiusSetup.getValue())
                        viewModelShowKeepOutRadiusSetupGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowKeepOutRadiusSetupGetValue);
                }
                if ((dirtyFlags & 0x62L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showHelp
                            viewModelShowHelp = viewModel.getShowHelp();
                        }
                        updateLiveDataRegistration(1, viewModelShowHelp);


                        if (viewModelShowHelp != null) {
                            // read viewModel.showHelp.getValue()
                            viewModelShowHelpGetValue = viewModelShowHelp.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showHelp.getValue())
                        viewModelShowHelpGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowHelpGetValue);
                }
                if ((dirtyFlags & 0x64L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.keepOutRadius
                            viewModelKeepOutRadius = viewModel.getKeepOutRadius();
                        }
                        updateLiveDataRegistration(2, viewModelKeepOutRadius);


                        if (viewModelKeepOutRadius != null) {
                            // read viewModel.keepOutRadius.getValue()
                            viewModelKeepOutRadiusGetValue = viewModelKeepOutRadius.getValue();
                        }


                        // read String.format("%.1f m", viewModel.keepOutRadius.getValue())
                        stringValueOfViewModelKeepOutRadiusGetValue = java.lang.String.format("%.1f m", viewModelKeepOutRadiusGetValue);
                }
                if ((dirtyFlags & 0x68L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.showKeepOutSetup
                            viewModelShowKeepOutSetup = viewModel.getShowKeepOutSetup();
                        }
                        updateLiveDataRegistration(3, viewModelShowKeepOutSetup);


                        if (viewModelShowKeepOutSetup != null) {
                            // read viewModel.showKeepOutSetup.getValue()
                            viewModelShowKeepOutSetupGetValue = viewModelShowKeepOutSetup.getValue();
                        }


                        // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.showKeepOutSetup.getValue())
                        viewModelShowKeepOutSetupGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewModelShowKeepOutSetupGetValue);
                }
                if ((dirtyFlags & 0x70L) != 0) {
                        if (viewModel != null) {
                            // read viewModel.helpMessage
                            viewModelHelpMessage = viewModel.getHelpMessage();
                        }
                        updateLiveDataRegistration(4, viewModelHelpMessage);


                        // The help message is not unboxed or defaulted, so a missing model or
                        // value passes null to setText.
                        if (viewModelHelpMessage != null) {
                            // read viewModel.helpMessage.getValue()
                            viewModelHelpMessageGetValue = viewModelHelpMessage.getValue();
                        }
                }
        }
        // All views are written after all reads. Each write tests the same mask as the read that
        // feeds it, so a view changes exactly when its value was refreshed.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.help, viewModelHelpMessageGetValue);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            BindingUtilsKt.updateVisibility(this.helpLl, viewModelShowHelpGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            // mboundView10 follows showKeepOutRadiusSetup, while mboundView8 and setupLl follow
            // showKeepOutSetup.
            BindingUtilsKt.updateVisibility(this.mboundView10, viewModelShowKeepOutRadiusSetupGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, stringValueOfViewModelKeepOutRadiusGetValue);
        }
        // The listeners are fixed objects, so they are attached only on a full refresh. They need
        // no reattaching when the view model changes.
        if ((dirtyFlags & 0x40L) != 0) {

            this.mboundView12.setOnClickListener(mCallback97);
            this.mboundView13.setOnClickListener(mCallback98);
            this.mboundView3.setOnClickListener(mCallback92);
            this.mboundView5.setOnClickListener(mCallback93);
            this.mboundView6.setOnClickListener(mCallback94);
            this.mboundView7.setOnClickListener(mCallback95);
            this.mboundView9.setOnClickListener(mCallback96);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            // One flag drives both containers, so they always share the same visibility input.
            BindingUtilsKt.updateVisibility(this.mboundView8, viewModelShowKeepOutSetupGetValue);
            BindingUtilsKt.updateVisibility(this.setupLl, viewModelShowKeepOutSetupGetValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        selrovik.zaldetec.com.remote20.maps.TrackerViewModel viewModel = mViewModel;


        // Each case does nothing while no view model is set. Cases 4 and 7 both call undo, from
        // mboundView7 and mboundView13.
        switch(sourceId) {
            case 1: {
                // viewModel.userHelpDone()
                if (viewModel != null) {
                    viewModel.userHelpDone();
                }
                break;
            }
            case 2: {
                // viewModel.addKeepOutButton()
                if (viewModel != null) {
                    viewModel.addKeepOutButton();
                }
                break;
            }
            case 3: {
                // viewModel.setupTime()
                if (viewModel != null) {
                    viewModel.setupTime();
                }
                break;
            }
            case 4: {
                // viewModel.undo()
                if (viewModel != null) {
                    viewModel.undo();
                }
                break;
            }
            case 5: {
                // viewModel.sendKeepOut(viewModel.getMower().getValue())
                if (viewModel != null) {
                    // Only a null mower LiveData skips the call; if the LiveData has no value yet,
                    // sendKeepOut receives null.
                    androidx.lifecycle.LiveData<selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel> viewModelGetMower = viewModel.getMower();
                    if (viewModelGetMower != null) {
                        viewModel.sendKeepOut(viewModelGetMower.getValue());
                    }
                }
                break;
            }
            case 6: {
                // viewModel.onRadiusDone()
                if (viewModel != null) {
                    viewModel.onRadiusDone();
                }
                break;
            }
            case 7: {
                // viewModel.undo()
                if (viewModel != null) {
                    viewModel.undo();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showKeepOutRadiusSetup
        flag 1 (0x2L): viewModel.showHelp
        flag 2 (0x4L): viewModel.keepOutRadius
        flag 3 (0x8L): viewModel.showKeepOutSetup
        flag 4 (0x10L): viewModel.helpMessage
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
    flag mapping end*/
}
