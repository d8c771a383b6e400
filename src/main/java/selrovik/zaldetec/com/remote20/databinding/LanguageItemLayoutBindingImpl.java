/*
 * Binds one language row to a LanguageItemModel: a background that shows whether the item is
 * selected, a flag image and a language name. setLang (or setVariable) registers an observer on
 * the model and marks dirty bits. Later property changes arrive through onFieldChange, which marks
 * one bit per property. executeBindings then takes and clears the bits, reads only the properties
 * those bits call for and pushes them to the three views. mDirtyFlags is the state all these paths
 * share, and it is only touched while synchronized on this.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import selrovik.zaldetec.com.remote20.R;

public class LanguageItemLayoutBindingImpl extends LanguageItemLayoutBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LanguageItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped: slot 0 is the root ConstraintLayout, slot 1 the flag ImageView
        // handed to the superclass, and slot 2 the name TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LanguageItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields; slot 0 holds the model registered in
        // setLang.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            );
        this.imageView2.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Tags the root so the binding can later be looked up from the view.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x10 and schedules a pass through requestRebind.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    /**
     * Reports pending work whenever any dirty bit is set, whatever set it.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only id 182 is accepted and goes to setLang; any other id returns false and changes nothing.
     * A value of the wrong type throws ClassCastException at the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (182 == variableId) {
            setLang((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Order matters. updateRegistration moves the observer from the old model to the new one, and
     * a null model just drops it. Bit 0x1 then forces every property to be reread, and
     * requestRebind schedules executeBindings.
     */
    public void setLang(@Nullable selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemModel Lang) {
        updateRegistration(0, Lang);
        this.mLang = Lang;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(182);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLang((selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id to its dirty bit: id 0 (whole object) gives 0x1, 296 gives 0x2, 112 gives
     * 0x4 and 184 gives 0x8. In executeBindings, 0x2 reaches only mask 0x13 (background), 0x4 only
     * 0x15 (flag image) and 0x8 only 0x19 (name text). Unknown ids return false.
     */
    private boolean onChangeLang(selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemModel Lang, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 296) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 112) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock. A change that lands while views are
        // being set marks mDirtyFlags again and is handled on the next pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // lang
        selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.LangModel.LanguageItemModel Lang = mLang;
        // lang.selected
        boolean langSelected = false;
        // lang.language
        java.lang.String langLanguage = null;
        // lang.flag
        android.graphics.drawable.Drawable langFlag = null;
        // lang.background
        int langBackground = 0;

        // Every inner mask below is bit 0x1 plus one property bit, so a new model rereads all
        // three properties.
        if ((dirtyFlags & 0x1fL) != 0) {


            if ((dirtyFlags & 0x19L) != 0) {

                // With a null model the defaults stay: null text, null drawable and selected
                // false.
                if (Lang != null) {
                    // read lang.language
                    langLanguage = Lang.getLanguage();
                }
            }
            // Example: when property 296 fires, bit 0x2 passes mask 0x13 and selected is reread.
            // True picks colorAccent and false picks transparent, both resolved through the root
            // view.
            if ((dirtyFlags & 0x13L) != 0) {

                if (Lang != null) {
                    // read lang.selected
                    langSelected = Lang.getSelected();
                }

                if(langSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }


                // read lang.selected ? @color/colorAccent : @android:color/transparent
                langBackground = ((langSelected) ? (getColorFromResource(mboundView0, R.color.colorAccent)) : (getColorFromResource(mboundView0, android.R.color.transparent)));
            }
            if ((dirtyFlags & 0x15L) != 0) {

                if (Lang != null) {
                    // read lang.flag
                    langFlag = Lang.getFlag();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x15L) != 0) {

            // A null drawable, as with a null model, leaves the image empty.
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.imageView2, langFlag);
        }
        if ((dirtyFlags & 0x13L) != 0) {

            // The color int is wrapped into a drawable before it becomes the root background.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, androidx.databinding.adapters.Converters.convertColorToDrawable(langBackground));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, langLanguage);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
