/*
 * Pushes the app descriptor and the viewmodel's two LiveData flags into the voice layout: root
 * visibility, two ready badges, two status texts and click handlers on the alexa and ghome
 * buttons. Setters and LiveData callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits and recomputes only the views whose inputs
 * changed. LiveData registration is renewed on each relevant pass, so a new viewmodel's LiveData
 * replaces the old one in slot 0 or 1. Clicks go through _internalCallbackOnClick, which routes by
 * source ID to the viewmodel's configure methods.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.ApplicationFunctionalityDescriptor;
import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel;
import selrovik.zaldetec.com.remote20.firebase.VoiceAssistans;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class VoiceLayoutBindingImpl extends VoiceLayoutBinding implements OnClickListener.Listener {

    /**
     * There are no included layouts, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    /* dirty flags:
        0x1L: viewmodel.alexaConfigured
        0x2L: viewmodel.googleHomeConfigured
        0x4L: app
        0x8L: viewmodel
        0x10L: everything (invalidateAll)
        0x20L / 0x40L: alexaConfigured is false / true
        0x200L / 0x400L: googleHomeConfigured is false / true
        0x80L, 0x100L, 0x800L, 0x1000L: secondary alexa / google branches
    */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;

        // Views with an ID but no bound expression get fixed slots 7 through 11 in the bindings
        // array. Slots 0 through 6 hold the expression-bound views, as the constructor's casts
        // show.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.voice_assistant_section_label, 7);
        sViewsWithIds.put(R.id.main_animation, 8);
        sViewsWithIds.put(R.id.title_txt, 9);
        sViewsWithIds.put(R.id.message_txt, 10);
        sViewsWithIds.put(R.id.textView19, 11);
    }

    public VoiceLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the total slot count, 0 through 11, that the private constructor reads back.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private VoiceLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed LiveData fields, matching local field IDs 0 and 1 in
        // onFieldChange and updateLiveDataRegistration. The slot order is fixed: 0 is the root, 1
        // alexa, 2 ghome, 3 comingSoon, 4 enableNow, 5 amazonReady, 6 ghomeReady. Reordering a
        // cast pairs a field with the wrong view.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the expression-bound views after mapBindings has used them to find
        // each view.
        this.alexa.setTag(null);
        this.amazonReady.setTag(null);
        this.comingSoon.setTag(null);
        this.enableNow.setTag(null);
        this.ghome.setTag(null);
        this.ghomeReady.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Tags the root so this binding can be found again from the view.
        setRootTag(root);
        // listeners
        mCallback4 = new OnClickListener(this, 2);
        mCallback3 = new OnClickListener(this, 1);
        // Forces a full first pass, because mDirtyFlags is reset from -1 to exactly 0x10.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing discards any pending bits. 0x10 alone still matches
                // every mask tested in executeBindings except 0x1040, and 0x1040 depends only on
                // bits set during the pass.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit counts as pending, including the initial -1 before the
            // constructor's reset.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ID 9 routes to setApp and 354 to setViewmodel. Any other ID returns false so
        // the caller learns this layout has no such variable. An object of the wrong type makes
        // the cast throw ClassCastException.
        if (9 == variableId) {
            setApp((ApplicationFunctionalityDescriptor) variable);
        }
        else if (354 == variableId) {
            setViewmodel((selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setApp(@Nullable ApplicationFunctionalityDescriptor App) {
        this.mApp = App;
        synchronized(this) {
            // Bit 0x4 makes the next pass re-read hasVoiceAssistant and update root visibility.
            // notifyPropertyChanged(9) tells listeners of this binding, and requestRebind
            // schedules executeBindings.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setViewmodel(@Nullable selrovik.zaldetec.com.remote20.authenticated.main.LoginViewModel Viewmodel) {
        this.mViewmodel = Viewmodel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read both LiveData fields and register them again,
            // because a new viewmodel brings its own LiveData objects.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(354);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is alexaConfigured and 1 is googleHomeConfigured, matching the slots given
        // to updateLiveDataRegistration. Returning true makes the base class request a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewmodelAlexaConfigured((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewmodelGoogleHomeConfigured((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewmodelAlexaConfigured(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelAlexaConfigured, int fieldId) {
        // Only a whole-value change (field ID 0) sets 0x1. Any other field ID is ignored and
        // returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewmodelGoogleHomeConfigured(androidx.lifecycle.LiveData<java.lang.Boolean> ViewmodelGoogleHomeConfigured, int fieldId) {
        // Same rule as above, but it sets 0x2 for googleHomeConfigured.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock, so a change that arrives during this pass sets a
        // fresh bit and triggers another pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewmodelAlexaConfiguredGetValueEnabledEnableNow = null;
        java.lang.String viewmodelGoogleHomeConfiguredGetValueEnabledEnableNow = null;
        boolean appHasVoiceAssistant = false;
        LiveData<java.lang.Boolean> viewmodelAlexaConfigured = null;
        LiveData<java.lang.Boolean> viewmodelGoogleHomeConfigured = null;
        boolean viewmodelAlexaConfiguredGetValue = false;
        boolean viewmodelGoogleHomeConfiguredGetValue = false;
        VoiceAssistans viewmodelVoiceAssistantsAvailable = null;
        boolean viewmodelVoiceAssistantsAvailableAmaxon_alexa = false;
        boolean viewmodelVoiceAssistantsAvailableGoogle_assistant = false;
        boolean amazonReadyVisible = false;
        boolean ghomeReadyVisible = false;
        ApplicationFunctionalityDescriptor app = mApp;
        LoginViewModel viewmodel = mViewmodel;

        // 0x14 is the app bit or the full-invalidate bit. With a null app, appHasVoiceAssistant
        // stays false and that false is what the root's visibility receives.
        if ((dirtyFlags & 0x14L) != 0) {
                if (app != null) {
                    // read app.hasVoiceAssistant
                    appHasVoiceAssistant = app.getHasVoiceAssistant();
                }
        }
        // 0x1b covers the alexa bit, the google bit, viewmodel and invalidateAll. The inner masks
        // 0x19 and 0x1a narrow it to one side each.
        if ((dirtyFlags & 0x1bL) != 0) {

                if ((dirtyFlags & 0x19L) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.alexaConfigured
                            viewmodelAlexaConfigured = viewmodel.getAlexaConfigured();
                        }
                    // Registering on every pass keeps slot 0 pointing at the current viewmodel's
                    // LiveData, or at null when there is no viewmodel.
                    updateLiveDataRegistration(0, viewmodelAlexaConfigured);

                    // read safeUnbox(viewmodel.alexaConfigured.getValue())
                    viewmodelAlexaConfiguredGetValue = ViewDataBinding.safeUnbox(viewmodelAlexaConfigured != null ? viewmodelAlexaConfigured.getValue() : null);
                    // safeUnbox turns a null value into false, so a missing viewmodel or an unset
                    // LiveData reads as not configured. True adds 0x40 and 0x100, and false adds
                    // 0x20 and 0x80. Only 0x40 is tested later, where it allows reading
                    // amaxon_alexa.
                    if(viewmodelAlexaConfiguredGetValue) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                    }
                    // read safeUnbox(viewmodel.alexaConfigured.getValue()) ? @string/enabled : @string/enable_now
                    Resources enableNowResources = enableNow.getResources();
                    viewmodelAlexaConfiguredGetValueEnabledEnableNow = (viewmodelAlexaConfiguredGetValue) ? (enableNowResources.getString(R.string.enabled)) : (enableNowResources.getString(R.string.enable_now));
                }

                if ((dirtyFlags & 0x1aL) != 0) {
                        if (viewmodel != null) {
                            // read viewmodel.googleHomeConfigured
                            viewmodelGoogleHomeConfigured = viewmodel.getGoogleHomeConfigured();
                        }
                    // Same registration for slot 1, the googleHomeConfigured LiveData.
                    updateLiveDataRegistration(1, viewmodelGoogleHomeConfigured);

                    // read safeUnbox(viewmodel.googleHomeConfigured.getValue())
                    viewmodelGoogleHomeConfiguredGetValue = ViewDataBinding.safeUnbox(viewmodelGoogleHomeConfigured != null ? viewmodelGoogleHomeConfigured.getValue() : null);
                    // True adds 0x400 and 0x1000, and false adds 0x200 and 0x800. Only 0x1000 is
                    // tested later, where it allows reading google_assistant.
                    if(viewmodelGoogleHomeConfiguredGetValue) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                    // read safeUnbox(viewmodel.googleHomeConfigured.getValue()) ? @string/enabled : @string/enable_now
                    viewmodelGoogleHomeConfiguredGetValueEnabledEnableNow = (viewmodelGoogleHomeConfiguredGetValue) ? (comingSoon.getResources().getString(R.string.enabled)) : (comingSoon.getResources().getString(R.string.enable_now));
                }
        }
        // 0x1040 can only be set during this pass, when either configured value was true. For
        // example, alexaConfigured true and googleHomeConfigured false gives 0x40, so amaxon_alexa
        // is read and google_assistant stays false. A null viewmodel or a null
        // voiceAssistantsAvailable leaves both flags false.
        if ((dirtyFlags & 0x1040L) != 0) {
                if (viewmodel != null) {
                    // read viewmodel.voiceAssistantsAvailable
                    viewmodelVoiceAssistantsAvailable = viewmodel.getVoiceAssistantsAvailable();
                }
                if ((dirtyFlags & 0x40L) != 0 && viewmodelVoiceAssistantsAvailable != null) {
                    // read viewmodel.voiceAssistantsAvailable.amaxon_alexa
                    viewmodelVoiceAssistantsAvailableAmaxon_alexa = viewmodelVoiceAssistantsAvailable.getAmaxon_alexa();
                }
                if ((dirtyFlags & 0x1000L) != 0 && viewmodelVoiceAssistantsAvailable != null) {
                    // read viewmodel.voiceAssistantsAvailable.google_assistant
                    viewmodelVoiceAssistantsAvailableGoogle_assistant = viewmodelVoiceAssistantsAvailable.getGoogle_assistant();
                }
        }

        // A badge's visibility value is true only when its configured flag and its matching
        // availability flag are both true. For example, alexaConfigured true with amaxon_alexa
        // false gives false, and configured false gives false without reading availability.
        if((dirtyFlags & 0x19L) != 0) {
                // alexaConfigured ? voiceAssistantsAvailable.amaxon_alexa : false
                amazonReadyVisible = (viewmodelAlexaConfiguredGetValue) ? (viewmodelVoiceAssistantsAvailableAmaxon_alexa) : (false);
        }
        if((dirtyFlags & 0x1aL) != 0) {
                // googleHomeConfigured ? voiceAssistantsAvailable.google_assistant : false
                ghomeReadyVisible = (viewmodelGoogleHomeConfiguredGetValue) ? (viewmodelVoiceAssistantsAvailableGoogle_assistant) : (false);
        }
        // Listeners are attached only on a full invalidate, which the constructor triggers. The
        // callbacks read mViewmodel at click time, so a later viewmodel change needs no re-attach.
        if ((dirtyFlags & 0x10L) != 0) {
            this.alexa.setOnClickListener(mCallback3);
            this.ghome.setOnClickListener(mCallback4);
        }
        // Views are written only under the same masks their values were computed under. A change
        // to the google bit alone (0x2) therefore leaves amazonReady and enableNow untouched.
        if ((dirtyFlags & 0x19L) != 0) {
            BindingUtilsKt.updateVisibility(this.amazonReady, amazonReadyVisible);
            TextViewBindingAdapter.setText(this.enableNow, viewmodelAlexaConfiguredGetValueEnabledEnableNow);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.comingSoon, viewmodelGoogleHomeConfiguredGetValueEnabledEnableNow);
            BindingUtilsKt.updateVisibility(this.ghomeReady, ghomeReadyVisible);
        }
        // Root visibility follows app.hasVoiceAssistant alone, so viewmodel changes never touch
        // it.
        if ((dirtyFlags & 0x14L) != 0) {
            BindingUtilsKt.updateVisibility(this.mboundView0, appHasVoiceAssistant);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg) {
        boolean viewmodelNotNull = false;
        switch(sourceId) {
            // Source 2 is the ghome button.
            case 2: {
                // localize variables for thread safety
                LoginViewModel viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelNotNull = (viewmodel) != (null);
                // With a null viewmodel the click does nothing.
                if (viewmodelNotNull) {
                    viewmodel.configureGoogleHome();
                }
                break;
            }
            // Source 1 is the alexa button, and the same null rule applies.
            case 1: {
                // localize variables for thread safety
                LoginViewModel viewmodel = mViewmodel;
                // viewmodel != null
                viewmodelNotNull = (viewmodel) != (null);
                if (viewmodelNotNull) {
                    viewmodel.configureAlexa();
                }
                break;
            }
        }
    }
}
