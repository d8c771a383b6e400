/*
 * Concrete binding for the wizard setup layout that only resolves views. It maps the inflated tree
 * into eleven slots, passes ten of them to the base class and keeps the root ConstraintLayout.
 * With no includes, variables or observed fields, the dirty-flag long only records whether a
 * rebind was requested, and executeBindings just clears it.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import selrovik.zaldetec.com.remote20.R;

public class WizardSetupLayoutBindingImpl extends WizardSetupLayoutBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // There are no included layouts, so mapBindings receives null for the include table.
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // Slots 1 to 10 follow the id order here, and slot 0 is the root. The constructor casts by
    // these numbers; for example, adv_btn in slot 10 becomes the first argument, advBtn.
    sViewsWithIds.put(R.id.title, 1);
    sViewsWithIds.put(R.id.wizard_card, 2);
    sViewsWithIds.put(R.id.wiz_icon, 3);
    sViewsWithIds.put(R.id.wizard_text, 4);
    sViewsWithIds.put(R.id.wiz_btn, 5);
    sViewsWithIds.put(R.id.wiz_skip_btn, 6);
    sViewsWithIds.put(R.id.adv_card, 7);
    sViewsWithIds.put(R.id.adv_icon, 8);
    sViewsWithIds.put(R.id.advanced_text, 9);
    sViewsWithIds.put(R.id.adv_btn, 10);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public WizardSetupLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
  }

  private WizardSetupLayoutBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // The 0 means no observed local fields, which is why onFieldChange has no cases.
    super(bindingComponent, root, 0
        , (android.widget.TextView) bindings[10]
        , (androidx.cardview.widget.CardView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[1]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (androidx.cardview.widget.CardView) bindings[2]
        , (android.widget.TextView) bindings[4]
        );
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Only bit 0x1 is used here. It keeps hasPendingBindings true until executeBindings resets
        // it.
        mDirtyFlags = 0x1L;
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
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return true;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
    }
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      // Nothing is bound to the views, so clearing the flag is the whole pass.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
}
