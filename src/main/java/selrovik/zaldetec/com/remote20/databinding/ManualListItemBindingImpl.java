/*
 * Binds one manual item: a delete button, an open-or-download button, a progress bar and a text,
 * all driven by the item model's downloaded and downloading states. Property changes on the
 * observed model set bits in mDirtyFlags. executeBindings then reads only the states whose bits
 * are set and updates the matching views. Two click callbacks, ids 1 and 2, send taps on delete
 * and openOrDownload to the model's delete and openOrDownload methods, passing the clicked view.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.google.android.material.button.MaterialButton;
import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.bindingmodels.ManualItemViewModel;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class ManualListItemBindingImpl extends ManualListItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // imageView17 is found by id in slot 5, after the tagged views in slots 0 to 4, which is
        // why mapBindings gets 6 slots. No binding expression uses it.
        sViewsWithIds.put(R.id.imageView17, 5);
    }
    // views
    @NonNull
    private final ConstraintLayout mboundView0;
    @NonNull
    private final TextView mboundView3;
    @Nullable
    private final View.OnClickListener mCallback124;
    @Nullable
    private final View.OnClickListener mCallback125;

    public ManualListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ManualListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order follows the layout's tags: 1 delete, 2 openOrDownload, 3 the text, 4
        // progress, 5 imageView17.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[1]
            , (ImageView) bindings[5]
            , (MaterialButton) bindings[2]
            , (ProgressBar) bindings[4]
            );
        this.delete.setTag(null);
        this.mboundView0 = (ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.openOrDownload.setTag(null);
        this.progress.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new OnClickListener(this, 1);
        // Ids 1 and 2 here are the sourceId values that _internalCallbackOnClick branches on.
        // invalidateAll then schedules the first full pass, which attaches both listeners.
        mCallback125 = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the full-rebind bit and is in every mask, so one assignment forces every
                // view update and overwrites the all-ones starting value.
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
        // Only the manual variable is declared; any other id returns false.
        if (206 == variableId) {
            setManual((ManualItemViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setManual(@Nullable ManualItemViewModel Manual) {
        // Observed in slot 0, so onFieldChange forwards the model's property changes to
        // onChangeManual.
        updateRegistration(0, Manual);
        this.mManual = Manual;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(206);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeManual((ManualItemViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeManual(ManualItemViewModel Manual, int fieldId) {
        // Field id 0, the whole model, sets the manual bit; 92 sets the downloaded bit and 93 the
        // downloading bit, as in the flag mapping. Any other id returns false and causes no
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 93) {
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
        synchronized(this) {
            // Snapshot and clear under the lock, so changes made during binding set new bits for
            // the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ManualItemViewModel manual = mManual;
        String openOrDownloadAndroidStringOpenAndroidStringDownload = null;
        boolean downloaded = false;
        boolean downloadingJavaLangObjectNullBooleanFalseBooleanTrue = false;
        boolean downloading = false;

        // 0xf covers every bit in use, so this block runs whenever anything is pending. The two
        // inner masks decide which states are read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xb means a new manual, a downloaded change, or a full rebind. The label is chosen
            // here too: R.string.open when downloaded, and R.string.download otherwise, including
            // when manual is null.
            if ((dirtyFlags & 0xbL) != 0) {



                    if (manual != null) {
                        // read manual.downloaded
                        downloaded = manual.getDownloaded();
                    }
                if((dirtyFlags & 0xbL) != 0) {
                    if(downloaded) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }


                    // read downloaded ? @string/open : @string/download
                    openOrDownloadAndroidStringOpenAndroidStringDownload = ((downloaded) ? (openOrDownload.getResources().getString(R.string.open)) : (openOrDownload.getResources().getString(R.string.download)));
            }
            // 0xd means a new manual, a downloading change, or a full rebind. openOrDownload gets
            // the opposite of downloading, while the text and progress get downloading itself.
            if ((dirtyFlags & 0xdL) != 0) {



                    if (manual != null) {
                        // read manual.downloading
                        downloading = manual.getDownloading();
                    }


                    // read !manual.downloading
                    downloadingJavaLangObjectNullBooleanFalseBooleanTrue = !(downloading);
            }
        }

        // Example: on a full rebind with downloaded true and downloading false, delete gets true
        // and the label is the open string. The text and progress get false, and openOrDownload
        // gets true.
        if ((dirtyFlags & 0xbL) != 0) {

            BindingUtilsKt.updateVisibility(this.delete, downloaded);
            TextViewBindingAdapter.setText(this.openOrDownload, openOrDownloadAndroidStringOpenAndroidStringDownload);
        }
        // Listeners are attached only on a full rebind, because the callback objects never change.
        if ((dirtyFlags & 0x8L) != 0) {

            this.delete.setOnClickListener(mCallback124);
            this.openOrDownload.setOnClickListener(mCallback125);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingUtilsKt.updateVisibility(this.mboundView3, downloading);
            BindingUtilsKt.updateVisibility(this.openOrDownload, downloadingJavaLangObjectNullBooleanFalseBooleanTrue);
            BindingUtilsKt.updateVisibility(this.progress, downloading);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // manual
        ManualItemViewModel manual = mManual;
        // manual != null
        boolean manualJavaLangObjectNull = false;



        manualJavaLangObjectNull = (manual) != (null);
        // Id 1 comes from the delete button and id 2 from openOrDownload. With no manual bound,
        // both taps are dropped.
        if (sourceId == 1) {
            if (manualJavaLangObjectNull) {


                manual.delete(callbackArg_0);
            }
        }
        else if (sourceId == 2) {
            if (manualJavaLangObjectNull) {


                manual.openOrDownload(callbackArg_0);
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): manual
        flag 1 (0x2L): downloaded
        flag 2 (0x4L): downloading
        flag 3 (0x8L): null
    flag mapping end*/
}
