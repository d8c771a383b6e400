/*
 * Drives one image view of the update screen from a mower binding model: the model's program ID
 * picks the picture through a shared binding adapter. Two variables are accepted, mower and board,
 * but only the mower registers a listener and feeds the image; the board setter just stores the
 * value. Setters and change events OR bits into mDirtyFlags, and executeBindings takes and clears
 * them under the lock before applying the image. invalidateAll at the end of the constructor makes
 * the first pass run even with no model set.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import selrovik.zaldetec.com.remote20.R;

public class UpdateLayoutBindingImpl extends UpdateLayoutBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // IDs fill slots 2 through 6; slot 0 is the root and slot 1 the robot image, both found by
        // binding tags.
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.steps_counter, 3);
        sViewsWithIds.put(R.id.activity_main, 4);
        sViewsWithIds.put(R.id.bg, 5);
        sViewsWithIds.put(R.id.rview, 6);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public UpdateLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Seven slots: root, robot image and the five ID-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private UpdateLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves observable slots for the mower (0) and the board (1), matching the cases
        // in onFieldChange. The casts pick views by bindings index and must stay aligned with the
        // ID table above.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.robotImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit with no variable behind it; it lies inside the 0xd mask, so a
                // full pass always reapplies the image.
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
        // 222: mower
        if (222 == variableId) {
            setMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) variable);
        }
        // 41: board
        else if (41 == variableId) {
            // Routes the board id to setBoard; any id other than these two returns false.
            setBoard((it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMower(@Nullable selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower) {
        // Moves the slot 0 listener to the new model; a null model just drops it.
        updateRegistration(0, Mower);
        this.mMower = Mower;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(222);
        super.requestRebind();
    }
    public void setBoard(@Nullable it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard Board) {
        // Stores the board only: no listener registration, no dirty bit and no rebind request, so
        // this call by itself schedules no pass, and executeBindings here does not read the board.
        this.mBoard = Board;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Each case matches a slot number passed to updateRegistration; other slots return false
        // and schedule nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeMower((selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel) object, fieldId);
            case 1 :
                return onChangeBoard((it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard) object, fieldId);
        }
        return false;
    }
    private boolean onChangeMower(selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel Mower, int fieldId) {
        // 0: any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // 259: programId
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeBoard(it.valsavik.ambrogiolibrary.robots.programmers.board.BaseBoard Board, int fieldId) {
        // The board's bit 0x2 lies outside the 0xd mask, so a board change alone triggers a pass
        // that leaves the image as it was.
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
        // Snapshot and clear under the lock, so changes arriving mid-pass set fresh bits for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Stays 0 when no mower is set, and the adapter then receives 0 as the program ID.
        int mowerProgramId = 0;
        selrovik.zaldetec.com.remote20.bindingmodels.MowerBindingModel mower = mMower;
        // 0xd is 0x1 | 0x4 | 0x8: mower replaced, programId changed, or full invalidation.
        // Example: a programId change sets 0x4, 0x4 & 0xd = 4, so the ID is read again.
        if ((dirtyFlags & 0xdL) != 0) {

                if (mower != null) {
                    // read mower.programId
                    mowerProgramId = mower.getProgramId();
                }
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Same mask as above, so the image is set exactly when the ID was reread.
            selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt.setImageFromProgramId(this.robotImage, mowerProgramId, 0);
        }
    }
    /**
     * Starts with every bit set; invalidateAll in the constructor replaces it with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mower
        flag 1 (0x2L): board
        flag 2 (0x4L): mower.programId
        flag 3 (0x8L): null
    flag mapping end*/
}
