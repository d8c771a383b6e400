/*
 * Binds one timeline row: a TimelineItemInfo and a String[] of status labels fill four TextViews
 * and set whether the error text is visible. The setters, and observed changes on info, set bits
 * in mDirtyFlags under a lock and request a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose mask overlaps them. The status text depends on both info
 * and the array, so either setter refreshes it; the other views depend on info alone.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.TimelineItemInfo;

public class TimelineItemLayoutBindingImpl extends TimelineItemLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the container is found by id, landing in slot 5, the AppCompatImageView passed to
        // the superclass; slots 0 to 4 hold the root and the four bound views.
        sViewsWithIds.put(R.id.container, 5);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public TimelineItemLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots in all: root at 0, the text views at 1 to 4 and the container at 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private TimelineItemLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, number 0, which setInfo fills through updateRegistration and
        // onFieldChange reads back.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find the bound views.
        this.duration.setTag(null);
        this.error.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        this.textView56.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 lies in every mask tested in executeBindings, so the next pass rereads all
                // values; assigning instead of OR-ing drops narrower bits that 0x100 already
                // covers.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit, including the all-ones starting value, means a pass is still due.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // An unknown id leaves the binding untouched and makes the method return false.
        boolean variableSet = true;
            if (166 == variableId) {
                setInfo((TimelineItemInfo) variable);
            }
            else if (290 == variableId) {
                setRobotStatus((String[]) variable);
            }
            else if (150 == variableId) {
                // Unboxes the Integer, so a null passed for id 150 throws NullPointerException.
                setHeight((Integer) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    @Override
    public void setInfo(@Nullable TimelineItemInfo Info) {
        // Moves the listener in slot 0 to the new info, so later property changes on it arrive in
        // onChangeInfo.
        updateRegistration(0, Info);
        this.mInfo = Info;
        synchronized(this) {
            // Bit 0x1 is part of every mask in executeBindings, so a new info refreshes all views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Override
    public void setRobotStatus(@Nullable String[] RobotStatus) {
        this.mRobotStatus = RobotStatus;
        synchronized(this) {
            // Bit 0x2 appears only in mask 0x113, so a new array refreshes just the status text.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(290);
        super.requestRebind();
    }
    @Override
    public void setHeight(int Height) {
        // Only stores the value: no dirty bit is set, no rebind is requested and executeBindings
        // does not read mHeight.
        this.mHeight = Height;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeInfo((TimelineItemInfo) object, fieldId);
        }
        return false;
    }
    private boolean onChangeInfo(TimelineItemInfo Info, int fieldId) {
        // Field 0 means the whole object changed and is treated like a new info; each other field
        // sets only the bit tested by the view that shows it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 313) {
            synchronized(this) {
                    // 0x8 falls only in mask 0x109, the start-time text in textView56.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 317) {
            synchronized(this) {
                    // 0x10 falls only in mask 0x113, the status text.
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 102) {
            synchronized(this) {
                    // 0x60 covers two views: 0x20 in mask 0x121 for the error text and 0x40 in
                    // mask 0x141 for its visibility.
                    mDirtyFlags |= 0x60L;
            }
            return true;
        }
        else if (fieldId == 97) {
            synchronized(this) {
                    // 0x80 falls only in mask 0x181, the duration text.
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Other fields are ignored and return false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock, so a change arriving during this pass sets
        // fresh bits for the next pass and is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TimelineItemInfo info = mInfo;
        String[] robotStatus = mRobotStatus;
        java.lang.String infoDurationAsText = null;
        boolean statusRobotStatusStatusErrorResourcesGetStringRCstringErrorStatusRobotStatusStatusError = false;
        java.lang.String infoError = null;
        int infoStatus = 0;
        java.lang.String statusRobotStatusStatus = null;
        boolean infoIsError = false;
        java.lang.String infoStartTimeAsText = null;
        java.lang.String statusRobotStatusStatusError = null;

        if ((dirtyFlags & 0x1fbL) != 0) {


            // With info null each read is skipped and the defaults stay: status 0, null texts,
            // isError false.
            if (((dirtyFlags & 0x113L) != 0) && (info != null)) {
                    // read info.status
                    infoStatus = info.getStatus();
            }
            if (((dirtyFlags & 0x181L) != 0) && (info != null)) {
                    // read info.durationAsText
                    infoDurationAsText = info.getDurationAsText();
            }
            if (((dirtyFlags & 0x109L) != 0) && (info != null)) {
                    // read info.startTimeAsText
                    infoStartTimeAsText = info.getStartTimeAsText();
            }
            if (((dirtyFlags & 0x121L) != 0) && (info != null)) {
                    // read info.error
                    infoError = info.getError();
            }


            if (((dirtyFlags & 0x113L) != 0)) {

                // A null array leaves the label null. Example: robotStatus null and info.status 2
                // leave the label null, the null test below is true, and the status view shows
                // R.string.error from its own resources.
                if (robotStatus != null) {
                    // read getFromArray(robotStatus, info.status)
                    statusRobotStatusStatus = TimelineItemLayoutBinding.getFromArray(robotStatus, infoStatus);
                }


                    // read getFromArray(robotStatus, info.status) == null
                    statusRobotStatusStatusErrorResourcesGetStringRCstringErrorStatusRobotStatusStatusError = ((statusRobotStatusStatus) == (null));
                if((dirtyFlags & 0x113L) != 0) {
                    if(statusRobotStatusStatusErrorResourcesGetStringRCstringErrorStatusRobotStatusStatusError) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read getFromArray(robotStatus, info.status) == null ?  @android:string/error : getFromArray(robotStatus, info.status)
                    statusRobotStatusStatusError = ((statusRobotStatusStatusErrorResourcesGetStringRCstringErrorStatusRobotStatusStatusError) ? (status.getResources().getString(R.string.error)) : (statusRobotStatusStatus));
            }
            if (((dirtyFlags & 0x141L) != 0) && (info != null)) {
                    // read info.isError()
                    infoIsError = info.isError();
            }
        }

        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.duration, infoDurationAsText);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.error, infoError);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Passes info.isError() to updateVisibility for the error view; the value is false
            // when info is null.
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.error, infoIsError);
        }
        if ((dirtyFlags & 0x113L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, statusRobotStatusStatusError);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView56, infoStartTimeAsText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
