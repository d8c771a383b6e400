/*
 * Data binding for a setup screen that shows eight selectable area images and a time text, all
 * driven by a WorkUntil model and a Boolean fourAreasOnly flag. Setters and model property
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes those
 * bits and refreshes only the affected views: image alphas, visibility of areas 5 to 8, the time
 * text and, on a full refresh, the click listeners. Each click listener carries a source id that
 * leads back into _internalCallbackOnClick, which hands the clicked view to the current model.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class WorkUntilSetupLayoutBindingImpl extends WorkUntilSetupLayoutBinding implements OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expressions get fixed slots 10 to 16 in the bindings
        // array, after the tagged views in slots 0 to 9.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cancel, 10);
        sViewsWithIds.put(R.id.slogan, 11);
        sViewsWithIds.put(R.id.v25guide, 12);
        sViewsWithIds.put(R.id.v75guide, 13);
        sViewsWithIds.put(R.id.h40guide, 14);
        sViewsWithIds.put(R.id.guideline10, 15);
        sViewsWithIds.put(R.id.send, 16);
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    @Nullable
    private final android.view.View.OnClickListener mCallback43;
    @Nullable
    private final android.view.View.OnClickListener mCallback42;
    @Nullable
    private final android.view.View.OnClickListener mCallback44;
    @Nullable
    private final android.view.View.OnClickListener mCallback45;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    // dirty flags: 0x1 work, 0x2 fourAreasOnly, 0x4 work.time, 0x8 work.area, 0x10 invalidate all
    private long mDirtyFlags = 0xffffffffffffffffL;

    public WorkUntilSetupLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 17 is the size of the bindings array, one slot for each of indexes 0 to 16 used by the
        // private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private WorkUntilSetupLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable slots; slot 0 is the only one, and setWork registers
        // the model there. Slot 0 holds the root layout, slot 1 holds textView23, and slots 2 to 9
        // hold area1 to area8.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.ImageView) bindings[9]
            , (com.google.android.material.button.MaterialButton) bindings[10]
            , (androidx.constraintlayout.widget.Guideline) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[14]
            , (com.google.android.material.button.MaterialButton) bindings[16]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[12]
            , (androidx.constraintlayout.widget.Guideline) bindings[13]
            );
        // Clearing the tags that mapBindings used to find these views leaves the views with no
        // leftover binding tags.
        this.area1.setTag(null);
        this.area2.setTag(null);
        this.area3.setTag(null);
        this.area4.setTag(null);
        this.area5.setTag(null);
        this.area6.setTag(null);
        this.area7.setTag(null);
        this.area8.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.textView23.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new OnClickListener(this, 2);
        mCallback43 = new OnClickListener(this, 6);
        mCallback42 = new OnClickListener(this, 5);
        mCallback44 = new OnClickListener(this, 7);
        mCallback45 = new OnClickListener(this, 8);
        mCallback40 = new OnClickListener(this, 3);
        mCallback38 = new OnClickListener(this, 1);
        mCallback41 = new OnClickListener(this, 4);
        // This replaces the all-ones starting value with 0x10, so the first executeBindings runs
        // every section, including the one that attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here because every mask tested in
                // executeBindings includes 0x10.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set by a setter or a model callback that executeBindings has not consumed
            // yet counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only the ids 366 and 116 belong to this layout. For any other id nothing changes and the
     * method returns false, so the caller can tell the variable was not accepted.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // work
        if (366 == variableId) {
            setWork((com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil) variable);
        }
        // fourAreasOnly
        else if (116 == variableId) {
            setFourAreasOnly((java.lang.Boolean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setWork(@Nullable com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil Work) {
        // Registering in slot 0 before storing the field starts observing the new model and drops
        // the listener on the previous one. Its later property changes come back through
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Work);
        this.mWork = Work;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(366);
        super.requestRebind();
    }
    public void setFourAreasOnly(@Nullable java.lang.Boolean FourAreasOnly) {
        // The flag is not observed, so a view update only happens when this setter is called
        // again.
        this.mFourAreasOnly = FourAreasOnly;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(116);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable, so any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeWork((com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil) object, fieldId);
        }
        return false;
    }
    private boolean onChangeWork(com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil Work, int fieldId) {
        // A fieldId of 0 marks the whole model as changed, and 0x1 reruns both the time and the
        // area sections. Ids 328 and 10 mark only the time bit or only the area bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // work.time
        else if (fieldId == 328) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // work.area
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while bindings
        // execute sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil work = mWork;
        java.lang.Boolean fourAreasOnly = mFourAreasOnly;
        boolean notFourAreasOnly = false;
        java.lang.String timeString = null;
        int workArea = 0;
        boolean workAreaIs0 = false;
        boolean workAreaIs1 = false;
        boolean workAreaIs2 = false;
        boolean workAreaIs3 = false;
        boolean workAreaIs4 = false;
        boolean workAreaIs5 = false;
        boolean workAreaIs6 = false;
        boolean workAreaIs7 = false;
        int area1Alpha = 0;
        int area2Alpha = 0;
        int area3Alpha = 0;
        int area4Alpha = 0;
        int area5Alpha = 0;
        int area6Alpha = 0;
        int area7Alpha = 0;
        int area8Alpha = 0;

        // 0x1d is 0x1, 0x4, 0x8 and 0x10 combined, so the model is read only if it was replaced,
        // its time or area changed, or everything was invalidated.
        if ((dirtyFlags & 0x1dL) != 0) {



                // For example, a time-only change gives 0x4: 0x4 & 0x15 is nonzero, so the text is
                // refreshed, while 0x4 & 0x19 is zero, so the alphas are left alone.
                if ((dirtyFlags & 0x15L) != 0) {

                        if (work != null) {
                            // read work.getTime()
                            timeString = work.getTime();
                        }
                }
                if ((dirtyFlags & 0x19L) != 0) {

                    // If the model is null, workArea stays 0, which counts as area value 0 and
                    // highlights area1.
                    if (work != null) {
                        // read work.area
                        workArea = work.getArea();
                    }
                    // read work.area == 1
                    workAreaIs1 = (workArea) == (1);
                    // read work.area == 5
                    workAreaIs5 = (workArea) == (5);
                    // read work.area == 0
                    workAreaIs0 = (workArea) == (0);
                    // read work.area == 4
                    workAreaIs4 = (workArea) == (4);
                    // read work.area == 3
                    workAreaIs3 = (workArea) == (3);
                    // read work.area == 7
                    workAreaIs7 = (workArea) == (7);
                    // read work.area == 2
                    workAreaIs2 = (workArea) == (2);
                    // read work.area == 6
                    workAreaIs6 = (workArea) == (6);
                if((dirtyFlags & 0x19L) != 0) {
                    if(workAreaIs1) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(workAreaIs5) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(workAreaIs0) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(workAreaIs4) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(workAreaIs3) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(workAreaIs7) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(workAreaIs2) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                if((dirtyFlags & 0x19L) != 0) {
                    if(workAreaIs6) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                        // the selected area is fully opaque, the others are dimmed
                        area1Alpha = workAreaIs0? 255 : 100;
                        // Area value N selects image N+1. For example, area 3 makes workAreaIs3
                        // true, so area4 gets 255 and the other seven get 100. A value outside 0
                        // to 7 leaves all eight at 100.
                        area2Alpha = workAreaIs1? 255 : 100;
                        area3Alpha = workAreaIs2? 255 : 100;
                        area4Alpha = workAreaIs3? 255 : 100;
                        area5Alpha = workAreaIs4? 255 : 100;
                        area6Alpha = workAreaIs5? 255 : 100;
                        area7Alpha = workAreaIs6? 255 : 100;
                        area8Alpha = workAreaIs7? 255 : 100;
                }
        }
        if ((dirtyFlags & 0x12L) != 0) {

                // read !androidx.databinding.ViewDataBinding.safeUnbox(fourAreasOnly)
                notFourAreasOnly = !androidx.databinding.ViewDataBinding.safeUnbox(fourAreasOnly);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            this.area1.setAlpha(area1Alpha);
            this.area2.setAlpha(area2Alpha);
            this.area3.setAlpha(area3Alpha);
            this.area4.setAlpha(area4Alpha);
            this.area5.setAlpha(area5Alpha);
            this.area6.setAlpha(area6Alpha);
            this.area7.setAlpha(area7Alpha);
            this.area8.setAlpha(area8Alpha);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Only areas 5 to 8 depend on the flag; areas 1 to 4 are never passed to
            // updateVisibility.
            BindingUtilsKt.updateVisibility(this.area5, notFourAreasOnly);
            BindingUtilsKt.updateVisibility(this.area6, notFourAreasOnly);
            BindingUtilsKt.updateVisibility(this.area7, notFourAreasOnly);
            BindingUtilsKt.updateVisibility(this.area8, notFourAreasOnly);
        }
        // The listener fields are final and never replaced, so they are attached only on a full
        // invalidation (0x10).
        if ((dirtyFlags & 0x10L) != 0) {

            this.area1.setOnClickListener(mCallback38);
            this.area2.setOnClickListener(mCallback39);
            this.area3.setOnClickListener(mCallback40);
            this.area4.setOnClickListener(mCallback41);
            this.area5.setOnClickListener(mCallback42);
            this.area6.setOnClickListener(mCallback43);
            this.area7.setOnClickListener(mCallback44);
            this.area8.setOnClickListener(mCallback45);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // timeString is still null here when the model is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.textView23, timeString);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to the listener in the constructor, so case N handles a click
        // on image N.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // work != null
                boolean workJavaLangObjectNull = false;
                // work
                com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil work = mWork;



                // mWork is read once into a local variable, so the null check and the call below
                // use the same reference. With no model set, the click is ignored.
                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {




                    // The clicked view itself is passed, not a number. All eight cases are
                    // identical and differ only in which view arrives.
                    work.setArea(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // work != null
                boolean workJavaLangObjectNull = false;
                // work
                com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil work = mWork;



                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {




                    work.setArea(callbackArg_0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // work != null
                boolean workJavaLangObjectNull = false;
                // work
                com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil work = mWork;



                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {




                    work.setArea(callbackArg_0);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // work != null
                boolean workJavaLangObjectNull = false;
                // work
                com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil work = mWork;



                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {




                    work.setArea(callbackArg_0);
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // work != null
                boolean workJavaLangObjectNull = false;
                // work
                com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil work = mWork;



                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {




                    work.setArea(callbackArg_0);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // work != null
                boolean workJavaLangObjectNull = false;
                // work
                com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil work = mWork;



                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {




                    work.setArea(callbackArg_0);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // work != null
                boolean workJavaLangObjectNull = false;
                // work
                com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil work = mWork;



                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {




                    work.setArea(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // work != null
                boolean workJavaLangObjectNull = false;
                // work
                com.valdalor.mowercontrollerlibrary.mower.model.WorkUntil work = mWork;



                workJavaLangObjectNull = (work) != (null);
                if (workJavaLangObjectNull) {




                    work.setArea(callbackArg_0);
                }
                break;
            }
        }
    }
}
