/*
 * Keeps a two-button yes/no row in step with a BooleanModel. setModel, or a property change
 * reported by the model, sets bits in mDirtyFlags and calls requestRebind. executeBindings then
 * reads only the model values behind the set bits and writes them into the title, description and
 * button views. Bit 0x80 comes only from invalidateAll; it refreshes every view and attaches the
 * click listeners. Clicks on the two buttons go through _internalCallbackOnClick, which calls
 * setFalse or setTrue on the current model. Every read or write of mDirtyFlags happens under the
 * object's lock.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class BooleanLayoutBindingImpl extends BooleanLayoutBinding implements com.valdalor.usermenulibrary.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the button container's view id to slot 5 of the array that mapBindings fills; the
        // private constructor passes that slot on as the LinearLayout.
        sViewsWithIds.put(R.id.buttons_layout, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback19;
    @Nullable
    private final android.view.View.OnClickListener mCallback20;

    public BooleanLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-slot array: slot 0 holds the root ConstraintLayout, slots 1 and
        // 2 the two TextViews, slots 3 and 4 the two MaterialButtons, and slot 5 the LinearLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private BooleanLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed objects; only the model uses it, registered in slot 0 by
        // setModel.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.button.MaterialButton) bindings[3]
            , (com.google.android.material.button.MaterialButton) bindings[4]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used while matching these views.
        this.description.setTag(null);
        this.disabled.setTag(null);
        this.enable.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        // Tags the root with this binding so the binding can be looked up again from the view.
        setRootTag(root);
        // listeners
        mCallback19 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 1);
        mCallback20 = new com.valdalor.usermenulibrary.generated.callback.OnClickListener(this, 2);
        // Runs after both listeners exist, because the first pass, driven by bit 0x80, attaches
        // them to the buttons.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing, which drops no work: every mask checked in
                // executeBindings includes 0x80, so this one bit refreshes all views.
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one set after the last pass, means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 212 is also the id setModel passes to notifyPropertyChanged; any other id returns false,
        // telling the caller this layout has no such variable.
        if (212 == variableId) {
            setModel((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel Model) {
            // Registers the new model in observer slot 0 before storing it, so that its later
            // property changes reach onFieldChange.
            updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every per-view mask, so a new model refreshes all model-backed views;
            // it is not in 0x80, so the listeners are not attached again.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only slot registered, by setModel; changes from any other slot return
        // false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel Model, int fieldId) {
        // Field id 0 sets bit 0x1, the same bit setModel sets, so every model-backed view is
        // refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 224) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 323) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 79) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 109) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 335) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // An unknown field id sets no bit and returns false, so nothing shown here depends on it.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock. A change that arrives during the pass then
        // sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelFalseOption = null;
        java.lang.String modelDescription = null;
        java.lang.String modelNameModelStringValue = null;
        java.lang.String modelName = null;
        java.lang.String modelStringValue = null;
        java.lang.String modelTrueOption = null;
        // These defaults are what the views receive when mModel is null.
        @androidx.annotation.ColorInt int enableColor = 0;
        @androidx.annotation.ColorInt int disabledColor = 0;
        boolean modelGetIsTrue = false;
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel model = mModel;
        boolean notModelGetIsTrue = false;

        // 0xff covers all seven bits that setModel, onChangeModel and invalidateAll can set.
        if ((dirtyFlags & 0xffL) != 0) {

            if ((dirtyFlags & 0x91L) != 0) {

                if (model != null) {
                    // read model.false_option
                    modelFalseOption = model.getFalseOption();
                }
            }
            if ((dirtyFlags & 0x89L) != 0) {

                if (model != null) {
                    // read model.description
                    modelDescription = model.getDescription();
                }
            }
            // The title joins name and string value: with name "Speed" and value "3" it reads
            // "Speed: 3". With a null model both parts stay null, and Java concatenation gives
            // "null: null".
            if ((dirtyFlags & 0x87L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                        // read model.string_value
                        modelStringValue = model.getStringValue();
                    }

                    // read model.name + ": " + model.string_value
                    modelNameModelStringValue = modelName + ": " + modelStringValue;
            }
            if ((dirtyFlags & 0xc1L) != 0) {

                if (model != null) {
                    // read model.true_option
                    modelTrueOption = model.getTrueOption();
                }
            }
            // With isTrue true, enable gets enabled_color and disabled gets disabled_color; with
            // false, or a null model, the two swap, so exactly one button uses enabled_color.
            if ((dirtyFlags & 0xa1L) != 0) {


                    if (model != null) {
                        // read model.is_true
                        modelGetIsTrue = model.getIsTrue();
                    }
                if((dirtyFlags & 0xa1L) != 0) {
                    if(modelGetIsTrue) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }

                enableColor = (modelGetIsTrue) ? getColorFromResource(enable, R.color.enabled_color) : getColorFromResource(enable, R.color.disabled_color);

                    // read !model.is_true
                    notModelGetIsTrue = !modelGetIsTrue;
                if((dirtyFlags & 0xa1L) != 0) {
                    if(notModelGetIsTrue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                disabledColor = (notModelGetIsTrue) ? getColorFromResource(disabled, R.color.enabled_color) : getColorFromResource(disabled, R.color.disabled_color);
            }
        }
        if ((dirtyFlags & 0x89L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, modelDescription);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.disabled, modelFalseOption);
        }
        // Only a full invalidation attaches the listeners. They read mModel when clicked, so
        // swapping the model needs no new attachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.disabled.setOnClickListener(mCallback19);
            this.enable.setOnClickListener(mCallback20);
        }
        // Stroke and text colour of each button change together, always from the same colour
        // value.
        if ((dirtyFlags & 0xa1L) != 0) {

            this.disabled.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(disabledColor));
            this.disabled.setTextColor(disabledColor);
            this.enable.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(enableColor));
            this.enable.setTextColor(enableColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.enable, modelTrueOption);
        }
        if ((dirtyFlags & 0x87L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, modelNameModelStringValue);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each listener in the constructor.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel model = mModel;

                // With no model set, a click does nothing.
                if (model != null) {

                    model.setFalse();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.BooleanModel model = mModel;

                if (model != null) {

                    model.setTrue();
                }
                break;
            }
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
