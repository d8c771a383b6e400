/*
 * Declares the binding type for the drive-with-status layout: typed fields for the views it
 * exposes, protected slots for seven bindable variables with plain getters, and abstract setters
 * that a concrete subclass supplies. The static factories either inflate
 * R.layout.drive_with_status_layout or bind to a view already inflated from it, and both go
 * through the data binding library, which builds the implementation class for that layout. The
 * constructor is protected, so instances come only from these factories or a subclass.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.valdalor.mowercontrollerlibrary.mower.model.DeviceStatus;

import it.valsavik.ambrogiolibrary.robots.status.BaseRobotStatus;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutHandler;
import selrovik.zaldetec.com.remote20.authenticated.detail.shortcuts.ShortcutViewModel;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

public abstract class DriveWithStatusLayoutBinding extends ViewDataBinding {

    /**
     * View references are final, set once by the constructor and marked non-null, so each must
     * exist in every variant of the layout.
     */
    @NonNull
    public final TextView changeDirection;
    @NonNull
    public final TextView chargeNow;
    @NonNull
    public final androidx.constraintlayout.widget.Barrier commandBarrier;
    @NonNull
    public final com.google.android.material.card.MaterialCardView commandsLl;
    @NonNull
    public final com.valdalor.mowercontrollerlibrary.mower.drive.StickLayout joystick;
    @NonNull
    public final TextView play;
    @NonNull
    public final LinearLayout shortcutLl;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView shortcutRv;
    @NonNull
    public final TextView spiral;
    @NonNull
    public final TextView work;
    /**
     * Variable slots start null and hold whatever the subclass setter last stored; each getter
     * returns its slot as is, so it reads null until the matching setter runs.
     */
    @Bindable
    protected MowerViewModel mViewModel;
    @Bindable
    protected ShortcutViewModel mShortcutViewModel;
    @Bindable
    protected BaseRobotStatus mStatus;
    @Bindable
    protected DeviceStatus mDeviceStatus;
    @Bindable
    protected ShortcutHandler mHandler;
    @Bindable
    protected ObservableBoolean mBtStatus;
    @Bindable
    protected Boolean mOnLine;

    /**
     * _localFieldCount tells the superclass how many observable slots the subclass will register;
     * the views arrive already cast from the subclass's slot array.
     */
    protected DriveWithStatusLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView changeDirection, TextView chargeNow, androidx.constraintlayout.widget.Barrier commandBarrier
        , com.google.android.material.card.MaterialCardView commandsLl, com.valdalor.mowercontrollerlibrary.mower.drive.StickLayout joystick
        , TextView play, LinearLayout shortcutLl, androidx.recyclerview.widget.RecyclerView shortcutRv
        , TextView spiral, TextView work
    ) {
        // The superclass must be set up before the view fields are assigned.
        super(_bindingComponent, _root, _localFieldCount);
        this.changeDirection = changeDirection;
        this.chargeNow = chargeNow;
        this.commandBarrier = commandBarrier;
        this.commandsLl = commandsLl;
        this.joystick = joystick;
        this.play = play;
        this.shortcutLl = shortcutLl;
        this.shortcutRv = shortcutRv;
        this.spiral = spiral;
        this.work = work;
    }

    /**
     * Abstract so the implementation decides whether storing a value marks bindings dirty and
     * schedules a rebind.
     */
    public abstract void setViewModel(@Nullable MowerViewModel viewModel);

    @Nullable
    public MowerViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setShortcutViewModel(@Nullable ShortcutViewModel shortcutViewModel);

    @Nullable
    public ShortcutViewModel getShortcutViewModel() {
        return mShortcutViewModel;
    }

    public abstract void setStatus(@Nullable BaseRobotStatus status);

    @Nullable
    public BaseRobotStatus getStatus() {
        return mStatus;
    }

    public abstract void setDeviceStatus(@Nullable DeviceStatus deviceStatus);

    @Nullable
    public DeviceStatus getDeviceStatus() {
        return mDeviceStatus;
    }

    public abstract void setHandler(@Nullable ShortcutHandler handler);

    @Nullable
    public ShortcutHandler getHandler() {
        return mHandler;
    }

    public abstract void setBtStatus(@Nullable ObservableBoolean btStatus);

    @Nullable
    public ObservableBoolean getBtStatus() {
        return mBtStatus;
    }

    public abstract void setOnLine(@Nullable Boolean onLine);

    @Nullable
    public Boolean getOnLine() {
        return mOnLine;
    }

    /**
     * Uses the default binding component; with attachToRoot false, root only supplies layout
     * parameters for the inflated view.
     */
    @NonNull
    public static DriveWithStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DriveWithStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the layout and returns the binding created for it, typed as
        // this class.
        return ViewDataBinding.<DriveWithStatusLayoutBinding>inflateInternal(inflater, R.layout.drive_with_status_layout, root, attachToRoot, component);
    }
    /**
     * Inflates with no parent, so the view is not attached and gets no parent layout parameters.
     */
    @NonNull
    public static DriveWithStatusLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DriveWithStatusLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DriveWithStatusLayoutBinding>inflateInternal(inflater, R.layout.drive_with_status_layout, null, false, component);
    }
    /**
     * The view is expected to be the root of an inflation of this layout, since the layout id
     * below decides which binding is built.
     */
    @NonNull
    public static DriveWithStatusLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static DriveWithStatusLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects the binding class created over the view; the result is cast to
        // this type.
        return (DriveWithStatusLayoutBinding)bind(component, view, R.layout.drive_with_status_layout);
    }
}
