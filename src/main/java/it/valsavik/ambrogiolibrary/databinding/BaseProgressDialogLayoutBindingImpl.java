package it.valsavik.ambrogiolibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.valsavik.ambrogiolibrary.BR;

public class BaseProgressDialogLayoutBindingImpl extends BaseProgressDialogLayoutBinding {

    // dirty flags: 0x1 title, 0x2 description, 0x4 progressing, 0x8 image, 0x10 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public BaseProgressDialogLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, null));
    }

    private BaseProgressDialogLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.TextView) bindings[3]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
                , (android.widget.TextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.icon.setTag(null);
        this.titleTxt.setTag(null);
        this.descriptionTxt.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.title == variableId) {
            setTitle((String) variable);
        } else if (BR.description == variableId) {
            setDescription((String) variable);
        } else if (BR.progressing == variableId) {
            setProgressing((Boolean) variable);
        } else if (BR.image == variableId) {
            setImage((Integer) variable);
        } else {
            return false;
        }
        return true;
    }

    private void changed(long flag, int brId) {
        synchronized (this) {
            mDirtyFlags |= flag;
        }
        notifyPropertyChanged(brId);
        super.requestRebind();
    }

    @Override
    public void setTitle(@Nullable String title) {
        this.mTitle = title;
        changed(0x1L, BR.title);
    }

    @Override
    public void setDescription(@Nullable String description) {
        this.mDescription = description;
        changed(0x2L, BR.description);
    }

    @Override
    public void setProgressing(boolean progressing) {
        this.mProgressing = progressing;
        changed(0x4L, BR.progressing);
    }

    @Override
    public void setImage(int image) {
        this.mImage = image;
        changed(0x8L, BR.image);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x11L) != 0) {
            TextViewBindingAdapter.setText(this.titleTxt, mTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {
            TextViewBindingAdapter.setText(this.descriptionTxt, mDescription);
        }
        if ((dirtyFlags & 0x1CL) != 0) {
            // the progress shows while progressing, the icon otherwise
            this.progress.setVisibility(mProgressing ? View.VISIBLE : View.GONE);
            this.icon.setVisibility(mProgressing || mImage == 0 ? View.GONE : View.VISIBLE);
        }
        if ((dirtyFlags & 0x18L) != 0 && mImage != 0) {
            this.icon.setImageResource(mImage);
        }
    }
}
