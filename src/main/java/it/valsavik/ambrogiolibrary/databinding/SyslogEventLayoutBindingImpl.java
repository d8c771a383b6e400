package it.valsavik.ambrogiolibrary.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import it.valsavik.ambrogiolibrary.BR;
import it.valsavik.ambrogiolibrary.syslog.SyslogEvent;
import it.valsavik.ambrogiolibrary.syslog.SyslogUiHelper;

public class SyslogEventLayoutBindingImpl extends SyslogEventLayoutBinding {

    private final android.widget.TextView mboundView2;
    private final android.widget.TextView mboundView3;
    private final android.widget.TextView mboundView4;
    private final android.widget.TextView mboundView5;

    // dirty flags: 0x1 info, 0x2 helper, 0x4 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SyslogEventLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, null));
    }

    private SyslogEventLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[0]);
        this.main.setTag(null);
        this.container.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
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
        if (BR.info == variableId) {
            setInfo((SyslogEvent) variable);
        } else if (BR.helper == variableId) {
            setHelper((SyslogUiHelper) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setInfo(@Nullable SyslogEvent info) {
        this.mInfo = info;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.info);
        super.requestRebind();
    }

    @Override
    public void setHelper(@Nullable SyslogUiHelper helper) {
        this.mHelper = helper;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.helper);
        super.requestRebind();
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
        SyslogEvent info = mInfo;
        SyslogUiHelper helper = mHelper;
        if ((dirtyFlags & 0x7L) != 0) {
            // state name (helper), start, duration, and the error's detail when there is one
            TextViewBindingAdapter.setText(this.mboundView2, helper != null && info != null ? helper.getState(info) : null);
            TextViewBindingAdapter.setText(this.mboundView3, info != null ? info.getStartTime() : null);
            TextViewBindingAdapter.setText(this.mboundView4, info != null ? info.getDuration() : null);
            TextViewBindingAdapter.setText(this.mboundView5, info != null ? info.getErrorDetail() : null);
            this.mboundView5.setVisibility(info != null && info.isError() ? View.VISIBLE : View.GONE);
        }
    }
}
