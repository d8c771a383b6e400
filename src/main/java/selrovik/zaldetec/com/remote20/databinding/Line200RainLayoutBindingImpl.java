/*
 * Binds one rain sensor row to a RainSensorModel. It shows a title built from name and string
 * value, a description, and three outlined buttons whose stroke and text colors show which of the
 * values 0, 1 or 2 is current. setModel registers an observer, and property changes come through
 * onFieldChange as dirty bits that executeBindings reads to decide what to refresh. Taps on the
 * buttons reach _internalCallbackOnClick through one shared listener class and call pause, restart
 * or disable on the current model. mDirtyFlags, guarded by this, links the three paths.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class Line200RainLayoutBindingImpl extends Line200RainLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    // listeners
    private final android.view.View.OnClickListener mCallback69;
    private final android.view.View.OnClickListener mCallback70;
    private final android.view.View.OnClickListener mCallback71;

    public Line200RainLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root ConstraintLayout, 1 textView2, 2 description, 3 pause, 4
        // restart and 5 disabled. The super call below reorders them into the base class's
        // parameter order.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private Line200RainLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (TextView) bindings[2]
            , (MaterialButton) bindings[5]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[4]
            , (TextView) bindings[1]
            );
        this.description.setTag(null);
        this.disabled.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pause.setTag(null);
        this.restart.setTag(null);
        this.textView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback69 = new OnClickListener(this, 1);
        mCallback70 = new OnClickListener(this, 2);
        mCallback71 = new OnClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 lies inside every mask in executeBindings, so a full invalidate rereads
                // all properties and reattaches the click listeners.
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
        if (212 == variableId) {
            setModel((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.RainSensorModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.RainSensorModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(212);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.RainSensorModel) object, fieldId);
        }
        return false;
    }
    /**
     * Property 224 sets 0x2, which only mask 0xb reads (title text). Property 352 sets 0x4, which
     * only mask 0xd reads (button colors). Id 0 sets 0x1, which redoes everything. The description
     * uses mask 0x9 and so refreshes only on 0x1 or a full invalidate.
     */
    private boolean onChangeModel(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.RainSensorModel Model, int fieldId) {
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
        else if (fieldId == 352) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a change during this pass marks
        // bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model.value == 1
        boolean modelValueInt1 = false;
        // model.description
        java.lang.String modelDescription = null;
        // model
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am2000.Defs.RainSensorModel model = mModel;
        // model.value
        int modelValue = 0;
        // model.value == 2
        boolean modelValueInt2 = false;
        // model.name + ": " + model.stringValue
        java.lang.String modelNameModelStringValue = null;
        int pauseColor = 0;
        // model.value == 0
        boolean modelValueInt0 = false;
        int disabledColor = 0;
        int restartColor = 0;
        // model.stringValue
        java.lang.String modelStringValue = null;
        // model.name
        java.lang.String modelName = null;

        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    // read model.description
                    modelDescription = model.getDescription();
                }
            }
            // With a null model, name and stringValue stay null and the concatenation yields
            // "null: null".
            if ((dirtyFlags & 0xbL) != 0) {

                if (model != null) {
                    // read model.name
                    modelName = model.getName();
                    // read model.stringValue
                    modelStringValue = model.getStringValue();
                }

                // read model.name + ": " + model.stringValue
                modelNameModelStringValue = (modelName) + (": ");
                modelNameModelStringValue = modelNameModelStringValue + modelStringValue;
            }
            // At most one of the three comparisons is true. Example: value 1 gives pause the
            // enabled color and disabled and restart the disabled color. A null model leaves value
            // at 0, so disabled is highlighted. A value outside 0 to 2 greys all three buttons.
            if ((dirtyFlags & 0xdL) != 0) {

                if (model != null) {
                    // read model.value
                    modelValue = model.getValue();
                }


                // read model.value == 1
                modelValueInt1 = (modelValue) == (1);
                // read model.value == 0
                modelValueInt0 = (modelValue) == (0);
                // read model.value == 2
                modelValueInt2 = (modelValue) == (2);


                if(modelValueInt1) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
                if(modelValueInt0) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
                if(modelValueInt2) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }


                // Each color is resolved through the button it is applied to.
                pauseColor = ((modelValueInt1) ? (getColorFromResource(pause, R.color.enabled_color)) : (getColorFromResource(pause, R.color.disabled_color)));

                disabledColor = ((modelValueInt0) ? (getColorFromResource(disabled, R.color.enabled_color)) : (getColorFromResource(disabled, R.color.disabled_color)));

                restartColor = ((modelValueInt2) ? (getColorFromResource(restart, R.color.enabled_color)) : (getColorFromResource(restart, R.color.disabled_color)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, modelDescription);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The stroke takes a ColorStateList built from the single color; the text takes the
            // raw int.
            this.disabled.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(disabledColor));
            this.disabled.setTextColor(disabledColor);
            this.pause.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(pauseColor));
            this.pause.setTextColor(pauseColor);
            this.restart.setStrokeColor(androidx.databinding.adapters.Converters.convertColorToColorStateList(restartColor));
            this.restart.setTextColor(restartColor);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // These run only on bit 0x8, which invalidateAll sets; setModel alone never reattaches
            // them.
            this.disabled.setOnClickListener(mCallback71);
            this.pause.setOnClickListener(mCallback69);
            this.restart.setOnClickListener(mCallback70);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, modelNameModelStringValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // mModel is read at tap time, so a tap acts on whatever model is set then; with no model
        // it does nothing.
        switch(sourceId) {
            case 1: {
                // pause button
                Defs.RainSensorModel model = mModel;
                if (model != null) {
                    model.pause();
                }
                break;
            }
            case 2: {
                // restart button
                Defs.RainSensorModel model = mModel;
                if (model != null) {
                    model.restart();
                }
                break;
            }
            case 3: {
                // disabled button
                Defs.RainSensorModel model = mModel;
                if (model != null) {
                    model.disable();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
