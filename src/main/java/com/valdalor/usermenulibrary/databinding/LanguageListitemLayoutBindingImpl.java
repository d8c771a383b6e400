package com.valdalor.usermenulibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.valdalor.usermenulibrary.BR;

/**
 * Binds lang.flag, lang.language and lang.selected (the mark shows only on the selected row).
 * Dirty bits: 0x1 lang, 0x2 full pass.
 */
public class LanguageListitemLayoutBindingImpl extends LanguageListitemLayoutBinding {

    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public LanguageListitemLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
    }
    private LanguageListitemLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            );
        this.flag.setTag(null);
        this.language.setTag(null);
        this.selected.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        if (BR.lang == variableId) {
            setLang((com.valdalor.usermenulibrary.definitions.am4000.defs.LanguageItemModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setLang(@Nullable com.valdalor.usermenulibrary.definitions.am4000.defs.LanguageItemModel Lang) {
        updateRegistration(0, Lang);
        this.mLang = Lang;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.lang);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the observed model (a single field or all of them) rebinds the row.
        synchronized(this) {
                mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdalor.usermenulibrary.definitions.am4000.defs.LanguageItemModel lang = mLang;
        android.graphics.drawable.Drawable langFlag = null;
        java.lang.String langLanguage = null;
        boolean langSelected = false;
        if ((dirtyFlags & 0x3L) != 0) {
            if (lang != null) {
                langFlag = lang.getFlag();
                langLanguage = lang.getLanguage();
                langSelected = lang.getSelected();
            }
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.flag, langFlag);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.language, langLanguage);
            this.selected.setVisibility(langSelected ? android.view.View.VISIBLE : android.view.View.INVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
