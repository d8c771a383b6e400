/*
 * Binds the notification-settings screen's eight views to a LoginViewModel and sends each switch
 * toggle back to it. LiveData changes, setViewmodel and invalidateAll each set a bit in
 * mDirtyFlags. executeBindings later reads and clears those bits under the object lock and updates
 * only the views whose masks match. Toggles flow the other way through seven
 * OnCheckedChangeListener callbacks, each built with a source id that
 * _internalCallbackOnCheckedChanged maps to one update method on the view model. The
 * all-notifications value also enables or disables the six other switches.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class NotificationsSetupLayoutBindingImpl extends NotificationsSetupLayoutBinding implements selrovik.zaldetec.com.remote20.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // value field
    private long mDirtyFlags = -1L;
    /**
     * The seven check-change callbacks are built once in the constructor with source ids 1 to 7.
     * They are attached to the switches only in an executeBindings pass where bit 0x40 is set.
     * Their numeric suffixes do not match their source ids, so go by the id passed to each
     * constructor.
     */
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback137;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback140;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback138;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback141;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback139;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback136;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback142;

    /**
     * mapBindings collects the layout's eight views, with the root in slot 0, and hands them to
     * the private constructor. The include and id tables are both null, so no extra views are
     * looked up by id.
     */
    public NotificationsSetupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private NotificationsSetupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 5 is the number of observed fields, matching the LiveData registration slots 0 to 4
        // used by executeBindings and onFieldChange. The bindings indices pick each view; for
        // example index 1 is allNotifications and index 2 is robotStatusNotifications.
        super(bindingComponent, root, 5
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[1]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[4]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[3]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[5]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[6]
            , (com.google.android.material.switchmaterial.SwitchMaterial) bindings[2]
            );
        this.allNotifications.setTag(null);
        this.dataplanNotifications.setTag(null);
        this.errorNotifications.setTag(null);
        this.geofenceNotifications.setTag(null);
        this.news.setTag(null);
        this.notificationSection.setTag(null);
        this.promotions.setTag(null);
        this.robotStatusNotifications.setTag(null);
        // setRootTag marks the root with this binding so it can later be retrieved from that view.
        setRootTag(root);
        // listeners
        mCallback137 = new selrovik.zaldetec.com.remote20.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback140 = new selrovik.zaldetec.com.remote20.generated.callback.OnCheckedChangeListener(this, 5);
        mCallback138 = new selrovik.zaldetec.com.remote20.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback141 = new selrovik.zaldetec.com.remote20.generated.callback.OnCheckedChangeListener(this, 6);
        mCallback139 = new selrovik.zaldetec.com.remote20.generated.callback.OnCheckedChangeListener(this, 4);
        mCallback136 = new selrovik.zaldetec.com.remote20.generated.callback.OnCheckedChangeListener(this, 1);
        mCallback142 = new selrovik.zaldetec.com.remote20.generated.callback.OnCheckedChangeListener(this, 7);
        // Marks everything dirty so the first executeBindings pass both pushes all values and
        // attaches the listeners.
        invalidateAll();
    }

    /**
     * Replaces the flags with bit 0x40 alone rather than OR-ing it in. Every mask tested in
     * executeBindings includes 0x40, so this one bit refreshes all values and reattaches the
     * listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is set, that is, from a change until the executeBindings pass that
     * takes and clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 354 is accepted; it is routed to setViewmodel with an unchecked cast, so a
     * value of another type throws ClassCastException. Any other id stores nothing and returns
     * false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (354 == variableId) {
            setViewmodel((selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the model, then sets bit 0x20, which every mask except the listener-only 0x40
     * contains. The next pass therefore re-reads all seven values and re-points the five LiveData
     * observers at the new model's LiveData, without reattaching listeners. Observers of this
     * binding are then told that id 354 changed.
     */
    @Override
    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    /**
     * Runs when a LiveData registered under slot localFieldId changes. Slots 0 to 4 follow the
     * order of the updateLiveDataRegistration calls in executeBindings, and the return value tells
     * the caller whether a rebind is needed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelErrorNotifications((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelRobotStatusNotifications((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeViewmodelGeoFenceNotifications((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeViewmodelDataplanNotifications((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeViewmodelAllNotifications((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * Each of these five handlers sets one bit (error 0x1, robot status 0x2, geofence 0x4, data
     * plan 0x8, all 0x10) only when fieldId is 0, and then returns true. Any other fieldId marks
     * nothing and returns false.
     */
    private boolean onChangeViewmodelErrorNotifications(androidx.lifecycle.LiveData<java.lang.Boolean> Viewmodel_errorNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelRobotStatusNotifications(androidx.lifecycle.LiveData<java.lang.Boolean> Viewmodel_robotStatusNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGeoFenceNotifications(androidx.lifecycle.LiveData<java.lang.Boolean> Viewmodel_geoFenceNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelDataplanNotifications(androidx.lifecycle.LiveData<java.lang.Boolean> Viewmodel_dataplanNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelAllNotifications(androidx.lifecycle.LiveData<java.lang.Boolean> Viewmodel_allNotifications, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * The dirty bits are copied and cleared under the lock, so a change arriving mid-pass sets
     * fresh bits for another pass and is not lost. Example: only the error LiveData changed (0x1).
     * Mask 0x61 matches, so the error value is read and applied, while the 0x70, 0x40 and 0x60
     * blocks are skipped.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelErrorNotifications = null;
        selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel viewmodel = mViewmodel;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelRobotStatusNotifications = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelGeoFenceNotifications = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelDataplanNotifications = null;
        androidx.lifecycle.LiveData<java.lang.Boolean> viewmodelAllNotifications = null;
        boolean viewmodelNews = false;
        boolean viewmodelPromo = false;
        selrovik.zaldetec.com.remote20.Utils.IAppPreferences viewmodelPrefMng = null;
        boolean viewmodelPrefMngPromotionsAvailable = false;
        boolean viewmodelPrefMngNewsAvailable = false;
        boolean viewmodelErrorNotificationsGetValue = false;
        boolean viewmodelRobotStatusNotificationsGetValue = false;
        boolean viewmodelGeoFenceNotificationsGetValue = false;
        boolean viewmodelDataplanNotificationsGetValue = false;
        boolean viewmodelAllNotificationsGetValue = false;

        // 0x7f covers every bit. All reads happen here before any view is touched, and with a null
        // model each value keeps its default of false or null.
        if ((dirtyFlags & 0x7fL) != 0) {


            // News and promotions come from plain getters rather than LiveData. They are re-read
            // only when bit 0x20 or 0x40 is set, since no observer sets a bit for them.
            if ((dirtyFlags & 0x60L) != 0) {

                if (viewmodel != null) {
                    // read viewmodel.getNews()
                    viewmodelNews = viewmodel.getNews();
                    // read viewmodel.prefMng
                    viewmodelPrefMng = viewmodel.getPrefMng();
                    // read viewmodel.getPromo()
                    viewmodelPromo = viewmodel.getPromo();
                }

                // null checks for viewmodel.prefMng
                if (viewmodelPrefMng != null) {
                    // read viewmodel.prefMng.promotionsAvailable
                    viewmodelPrefMngPromotionsAvailable = viewmodelPrefMng.isPromotionsAvailable();
                    // read viewmodel.prefMng.newsAvailable
                    viewmodelPrefMngNewsAvailable = viewmodelPrefMng.isNewsAvailable();
                }
            }
            // Each LiveData block runs for its own bit or for 0x20 or 0x40. It fetches the model's
            // current LiveData, which stays null when there is no model.
            if ((dirtyFlags & 0x61L) != 0) {
                if (viewmodel != null) {
                    viewmodelErrorNotifications = viewmodel.getError_notifications();
                }
                // Registers slot 0 against the LiveData just read, so later changes to it come
                // back through onFieldChange with localFieldId 0.
                updateLiveDataRegistration(0, viewmodelErrorNotifications);
                // safeUnbox turns a null LiveData or a null value into false, so an unset value
                // shows as an unchecked switch.
                viewmodelErrorNotificationsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelErrorNotifications != null ? viewmodelErrorNotifications.getValue() : null);
            }
            if ((dirtyFlags & 0x62L) != 0) {
                if (viewmodel != null) {
                    viewmodelRobotStatusNotifications = viewmodel.getRobot_status_notifications();
                }
                updateLiveDataRegistration(1, viewmodelRobotStatusNotifications);
                viewmodelRobotStatusNotificationsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelRobotStatusNotifications != null ? viewmodelRobotStatusNotifications.getValue() : null);
            }
            if ((dirtyFlags & 0x64L) != 0) {
                if (viewmodel != null) {
                    viewmodelGeoFenceNotifications = viewmodel.getGeo_fence_notifications();
                }
                updateLiveDataRegistration(2, viewmodelGeoFenceNotifications);
                viewmodelGeoFenceNotificationsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelGeoFenceNotifications != null ? viewmodelGeoFenceNotifications.getValue() : null);
            }
            if ((dirtyFlags & 0x68L) != 0) {
                if (viewmodel != null) {
                    viewmodelDataplanNotifications = viewmodel.getDataplan_notifications();
                }
                updateLiveDataRegistration(3, viewmodelDataplanNotifications);
                viewmodelDataplanNotificationsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelDataplanNotifications != null ? viewmodelDataplanNotifications.getValue() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {
                if (viewmodel != null) {
                    viewmodelAllNotifications = viewmodel.getAll_notifications();
                }
                updateLiveDataRegistration(4, viewmodelAllNotifications);
                viewmodelAllNotificationsGetValue = androidx.databinding.ViewDataBinding.safeUnbox(viewmodelAllNotifications != null ? viewmodelAllNotifications.getValue() : null);
            }
        }
        // The all-notifications value checks its own switch and also enables or disables the six
        // other switches. When it is false the others keep their checked state but cannot be
        // toggled.
        if ((dirtyFlags & 0x70L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.allNotifications, viewmodelAllNotificationsGetValue);
            this.dataplanNotifications.setEnabled(viewmodelAllNotificationsGetValue);
            this.errorNotifications.setEnabled(viewmodelAllNotificationsGetValue);
            this.geofenceNotifications.setEnabled(viewmodelAllNotificationsGetValue);
            this.news.setEnabled(viewmodelAllNotificationsGetValue);
            this.promotions.setEnabled(viewmodelAllNotificationsGetValue);
            this.robotStatusNotifications.setEnabled(viewmodelAllNotificationsGetValue);
        }
        // Listeners are attached only on a full invalidation (bit 0x40), which the constructor
        // triggers. The null InverseBindingListener means the model learns of toggles only through
        // these callbacks.
        if ((dirtyFlags & 0x40L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.allNotifications, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback136, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.dataplanNotifications, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback139, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.errorNotifications, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback138, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.geofenceNotifications, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback140, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.news, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback142, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.promotions, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback141, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.robotStatusNotifications, (android.widget.CompoundButton.OnCheckedChangeListener)mCallback137, (androidx.databinding.InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x68L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.dataplanNotifications, viewmodelDataplanNotificationsGetValue);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.errorNotifications, viewmodelErrorNotificationsGetValue);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.geofenceNotifications, viewmodelGeoFenceNotificationsGetValue);
        }
        // updateVisibility receives the preference manager's availability flags, which are false
        // when there is no model or no preference manager.
        if ((dirtyFlags & 0x60L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.news, viewmodelNews);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.news, viewmodelPrefMngNewsAvailable);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.promotions, viewmodelPromo);
            com.valdalor.winterservice.ui.databinding.BindingUtilsKt.updateVisibility(this.promotions, viewmodelPrefMngPromotionsAvailable);
        }
        if ((dirtyFlags & 0x62L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.robotStatusNotifications, viewmodelRobotStatusNotificationsGetValue);
        }
    }

    /**
     * The model is read once into a local before the switch. A toggle made while no model is set
     * is dropped, and an unknown source id does nothing. Example: checking the geofence switch
     * fires source id 5 with true, which calls updateGeoFence(true).
     */
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // localize variables for thread safety
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel viewmodel = mViewmodel;



        switch(sourceId) {
            case 2: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.updateRobotStatus(callbackArg_1);
                }
                break;
            }
            case 5: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.updateGeoFence(callbackArg_1);
                }
                break;
            }
            case 3: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.updateErrors(callbackArg_1);
                }
                break;
            }
            case 6: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.updatePromo(callbackArg_1);
                }
                break;
            }
            case 4: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.updateDataPlan(callbackArg_1);
                }
                break;
            }
            case 7: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.updateNews(callbackArg_1);
                }
                break;
            }
            case 1: {
                // viewmodel != null
                viewmodelJavaLangObjectNull = (viewmodel) != (null);
                if (viewmodelJavaLangObjectNull) {
                    viewmodel.updateAll(callbackArg_1);
                }
                break;
            }
        }
    }
}
