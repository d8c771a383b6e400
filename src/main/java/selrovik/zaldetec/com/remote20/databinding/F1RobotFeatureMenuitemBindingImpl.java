/*
 * Binds a FeatureItem to a card view: the item's image resource goes to the icon, its text
 * resource goes to the title, and a tap on the card runs the item's click action. Setters and
 * invalidateAll mark stale parts in mDirtyFlags and request a rebind. executeBindings then reads
 * and clears those bits under the lock and updates only the affected views. Bit 0x1 means the item
 * changed, and bit 0x2 means a full refresh, which also attaches the click listener. Clicks go
 * through mCallback108 to _internalCallbackOnClick, which reads mItem when the tap happens.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.card.MaterialCardView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import selrovik.zaldetec.com.remote20.authenticated.detail.features.FeatureItem;
import selrovik.zaldetec.com.remote20.bindingmodels.BindAdapterKt;
import com.valdalor.usermenulibrary.generated.callback.OnClickListener;

public class F1RobotFeatureMenuitemBindingImpl extends F1RobotFeatureMenuitemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final MaterialCardView mboundView0;
    // listener
    private final View.OnClickListener mCallback108;

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

    public F1RobotFeatureMenuitemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 3 views, which the private constructor reads as index 0 the root
        // card, 1 the icon and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private F1RobotFeatureMenuitemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (TextView) bindings[2]
            );
        // Each tag is cleared once mapBindings has located its view.
        this.icon.setTag(null);
        this.mboundView0 = (MaterialCardView) bindings[0];
        this.mboundView0.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so a later bind on the same view can find it.
        setRootTag(root);
        // listeners
        mCallback108 = new OnClickListener(this, 1);
        // Forces the first pass to set the listener and draw the initial icon and title.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x2 alone still refreshes everything, because the icon
                // and title test the mask 0x3.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means a rebind is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 175 is handled; any other id returns false so the caller knows the
        // variable was not set.
        if (175 == variableId) {
            // A value that is not a FeatureItem throws ClassCastException here.
            setItem((FeatureItem) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable FeatureItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // The OR keeps bits from earlier calls whose rebind has not run yet.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(175);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags in one locked step means a setter called during this
            // pass sets bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Integer itemImageResId = null;
        int itemText = 0;
        Integer itemText1 = null;
        int itemImageResId1 = 0;
        FeatureItem item = mItem;

        // Example: after only setItem, the flags are 0x1; 0x1 & 0x3 is nonzero, so the icon and
        // title refresh, while 0x1 & 0x2 is zero, so the listener is left alone.
        if ((dirtyFlags & 0x3L) != 0) {



                // With a null item both boxed values stay null, and safeUnbox turns them into 0.
                if (item != null) {
                    // read item.ImageResId
                    itemImageResId = item.getImageResId();
                    // read item.Text
                    itemText1 = item.getText();
                }


                // read androidx.databinding.ViewDataBinding.safeUnbox(item.ImageResId)
                itemImageResId1 = ViewDataBinding.safeUnbox(itemImageResId);
                // read androidx.databinding.ViewDataBinding.safeUnbox(item.Text)
                itemText = ViewDataBinding.safeUnbox(itemText1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindAdapterKt.setImage(this.icon, itemImageResId1);
            // itemText is an int, so this is the resource-id overload of setText.
            this.title.setText(itemText);
        }
        // The listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x2L) != 0) {

            this.mboundView0.setOnClickListener(mCallback108);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item.ClickAction != null
        boolean itemClickActionJavaLangObjectNull = false;
        // item.ClickAction
        Function0<Unit> itemClickAction;
        // item
        FeatureItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        // The item is read at click time; a null item or a null action makes the click do nothing.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            itemClickAction = item.getClickAction();

            itemClickActionJavaLangObjectNull = (itemClickAction) != (null);
            if (itemClickActionJavaLangObjectNull) {

                itemClickAction.invoke();
            }
        }
    }
}
