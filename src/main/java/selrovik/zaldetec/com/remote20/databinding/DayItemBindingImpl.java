/*
 * Binds one day row: a LinearLayout that reports clicks and long presses, and a ScheduleBar that
 * both shows the day schedule and writes edits back. The schedule is observed in slot 0. A change
 * notification on it, a call to setDaySchedule or a full invalidation each set a dirty bit that
 * makes executeBindings hand the schedule to the bar again. Listeners are attached once, on the
 * first full pass, and read the handler and schedule fields only when an event fires, so replacing
 * the handler needs no view update. When the bar reports an edit, the inverse listener reads the
 * bar's schedule and routes it through setDaySchedule.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;

import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.ScheduleHandler;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.model.am4000.defs.DayScheduleViewModel;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.views.ScheduleBar;
import selrovik.zaldetec.com.remote20.arch.ui.usermenu.views.ScheduleBarBindingAdapter;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;
import com.valdalor.usermenulibrary.generated.callback.OnLongClickListener;

public class DayItemBindingImpl extends DayItemBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ScheduleBar mboundView1;
    /**
     * Both callbacks forward to the _internalCallback methods below; the numbers 1 and 2 given to
     * them come back as sourceId, which those methods ignore.
     */
    private final android.view.View.OnClickListener mCallback63;
    private final View.OnLongClickListener mCallback64;
    /**
     * Bits are 0x1 daySchedule, 0x2 handler and 0x4 full invalidation; the constructor's
     * invalidateAll replaces the all-ones start value.
     */
    private long mDirtyFlags = -1L;
    private DayItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, the day schedule, which is registered for change events in slot 0.
        super(bindingComponent, root, 1);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (ScheduleBar) bindings[1];
        mboundView1.setTag(null);
        setRootTag(root);
        mCallback63 = new OnClickListener(this, 1);
        mCallback64 = new OnLongClickListener(this, 2);
        invalidateAll();
    }
    public DayItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings collects two views: the root layout at index 0 and the schedule bar at index
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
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
        // Ids 72 and 121 map to the two variables and any other id returns false; a value of the
        // wrong class throws ClassCastException.
        if (72 == variableId) {
            setDaySchedule((DayScheduleViewModel) variable);
        }
        else if (121 == variableId) {
            setHandler((ScheduleHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setDaySchedule(@Nullable DayScheduleViewModel DaySchedule) {
        // Registration replaces the observed object in slot 0, so events from a previously set
        // schedule stop reaching onFieldChange.
        updateRegistration(0, DaySchedule);
        this.mDaySchedule = DaySchedule;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }
    @Override
    public void setHandler(@Nullable ScheduleHandler Handler) {
        // The handler is not observed and no view reads it in executeBindings; bit 0x2 only forces
        // a pass.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeDaySchedule((DayScheduleViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeDaySchedule(DayScheduleViewModel DaySchedule, int fieldId) {
        // Only field id 0 marks the schedule dirty; notifications for other field ids on the
        // schedule return false and change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DayScheduleViewModel daySchedule = mDaySchedule;
        ScheduleHandler handler = mHandler;

        // Only a full invalidation attaches the listeners, because they read mHandler and
        // mDaySchedule at event time and later setter calls need no reattachment.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback63);
            this.mboundView0.setOnLongClickListener(mCallback64);
            // The inverse listener is passed without a change listener, so bar edits go only to
            // setDaySchedule.
            ScheduleBarBindingAdapter.setScheduleListener(mboundView1, (ScheduleBar.OnScheduleChangeListener)null, mboundView1androidScheduleAttrChanged);
        }

        // Mask 0x5 is daySchedule 0x1 or full 0x4, so a handler-only change (0x2) skips
        // setSchedule.
        if ((dirtyFlags & 0x5L) != 0) {

            this.mboundView1.setSchedule(daySchedule);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        DayScheduleViewModel daySchedule = mDaySchedule;
        ScheduleHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // With no handler the click is dropped; daySchedule may still be null and is passed as is.
        if (handlerJavaLangObjectNull) {

            handler.onScheduleDaySelected(daySchedule);
        }
    }
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        DayScheduleViewModel daySchedule = mDaySchedule;
        ScheduleHandler handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        handlerJavaLangObjectNull = (handler) != (null);
        // Returning false when there is no handler leaves the long press unconsumed, so the view
        // treats it as not handled.
        if (handlerJavaLangObjectNull) {

            return handler.onScheduleDayLongPressed(daySchedule);
        }
        return false;
    }
    // Writes the schedule edited in the bar back to the daySchedule variable
    private InverseBindingListener mboundView1androidScheduleAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // The bar's current schedule becomes the variable; setDaySchedule then marks it dirty,
            // and the next pass hands it back to the bar through setSchedule.
            DayScheduleViewModel callbackArg0 = mboundView1.getSchedule();
            setDaySchedule(callbackArg0);
        }
    };
}
