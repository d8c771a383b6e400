/*
 * Binds a UiState to the title, message and close button of the connect_screen3 layout. setStatus
 * marks bit 0x1 and schedules a rebind. executeBindings then reads the message and title resources
 * from the state, and picks the button's label and visibility from the state's cancellable and
 * closeable flags. The animation and guideline views are located but never written.
 */
package selrovik.zaldetec.com.remote20.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.valdalor.winterservice.ui.databinding.BindingUtilsKt;

import selrovik.zaldetec.com.remote20.R;
import selrovik.zaldetec.com.remote20.authenticated.connect.configuration.UiState;
import selrovik.zaldetec.com.remote20.navigation.mower.MowerViewModel;

public class ConnectScreen3BindingImpl extends ConnectScreen3Binding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes;

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sIncludes = null;
    // Animation and guideline have no expressions, so they are found by id into slots 4 and 5. The
    // other views come from tag-numbered slots 0 to 3.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.animation, 4);
    sViewsWithIds.put(R.id.center, 5);
  }

  // views
  @NonNull
  private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

  public ConnectScreen3BindingImpl(@Nullable DataBindingComponent bindingComponent,
      @NonNull View root) {
    // Six slots: 0 root, 1 title, 2 message, 3 close button, 4 animation, 5 guideline.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }

  private ConnectScreen3BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // Zero observable local fields are tracked, so onFieldChange always returns false.
    super(bindingComponent, root, 0
        , (com.airbnb.lottie.LottieAnimationView) bindings[4]
        , (androidx.constraintlayout.widget.Guideline) bindings[5]
        , (com.google.android.material.button.MaterialButton) bindings[3]
        , (android.widget.TextView) bindings[2]
        , (android.widget.TextView) bindings[1]
        );
    this.closeBtn.setTag(null);
    this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.message.setTag(null);
    this.title.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      // Overwrites the initial all-ones flags with only the full-rebind bit. 0x4 falls inside the
      // 0x5 mask, so the first pass binds every expression.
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
    // 317 is the id setStatus announces and stores the status; 223 stores the mower view model.
    // Other ids return false and change nothing.
    if (317 == variableId) {
      setStatus((UiState) variable);
    }
    else if (223 == variableId) {
      setMowerViewModel((MowerViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  @Override
  public void setStatus(@Nullable UiState Status) {
    this.mStatus = Status;
    synchronized(this) {
      // Bit 0x1 lies inside the 0x5 mask, so the next pass rewrites the title, message and button.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(317);
    super.requestRebind();
  }

  @Override
  public void setMowerViewModel(@Nullable MowerViewModel MowerViewModel) {
    // Only stores the value; no flag is set and no rebind is scheduled.
    this.mMowerViewModel = MowerViewModel;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Flags are copied and cleared under the lock, so a status set during this pass triggers
      // another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // localize variables for thread safety
    // status
    int statusMessage = 0;
    boolean statusCancellable = false;
    int statusTitle = 0;
    // status != null
    boolean statusJavaLangObjectNull = false;
    // status.getCloseable()
    boolean statusCloseable = false;
    // status.getCancellable() ? android.R.string.cancel : R.string.close
    int statusGetCancellableAndroidRStringCancelRRStringClose = 0;
    // status
    UiState status = mStatus;
    // status.getCancellable()
    boolean StatusGetCancellableStatusGetCloseable = false;
    // status.getCancellable() || status.getCloseable()
    boolean StatusGetCancellableStatusGetCloseable1 = false;



    // When status is null, the defaults stand: 0 for the resource ids and false for both flags.
    statusJavaLangObjectNull = (status) != (null);
    if ((dirtyFlags & 0x5L) != 0) {
      if (statusJavaLangObjectNull) {
        // read status.message
        statusMessage = status.getMessage();
        // read status.cancellable
        statusCancellable = status.getCancellable();
        // read status.title
        statusTitle = status.getTitle();
      }
      if ((dirtyFlags & 0x5L) != 0) {
        // A cancellable state sets 0x10 and 0x40; otherwise 0x8 and 0x20 are set. Only 0x8 causes
        // closeable to be read below, which gives the short-circuit of cancellable || closeable.
        if (statusCancellable) {
            dirtyFlags |= 0x10L;
            dirtyFlags |= 0x40L;
        }
        else {
            dirtyFlags |= 0x8L;
            dirtyFlags |= 0x20L;
        }
      }
        // read status.getCancellable() ? android.R.string.cancel : R.string.close
        statusGetCancellableAndroidRStringCancelRRStringClose = statusCancellable ? android.R.string.cancel : R.string.close;


      // read status.getCancellable()
      StatusGetCancellableStatusGetCloseable = statusCancellable;
      // read status.getCancellable() || status.getCloseable()
      StatusGetCancellableStatusGetCloseable1 = StatusGetCancellableStatusGetCloseable;
    }


    // batch finished
    if ((dirtyFlags & 0x8L) != 0) {
      // Reached only when the state is not cancellable, so the closeable getter is skipped
      // whenever the result is already true.
      if (statusJavaLangObjectNull) {
        // read status.closeable
        statusCloseable = status.getCloseable();
      }
    }
    // Three cases. Cancellable false and closeable true sets 0x8, reads true, and the button gets
    // true with the close label. Cancellable true gives true with the platform cancel label. Both
    // false gives false with the close label.
    if ((dirtyFlags & 0x5L) != 0) {
      // read status.getCancellable() || status.getCloseable()
      StatusGetCancellableStatusGetCloseable1 = StatusGetCancellableStatusGetCloseable || statusCloseable;
    }
    // batch finished
    if ((dirtyFlags & 0x5L) != 0) {

      // The label is resolved from the button's own resources on every pass that enters this
      // block.
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.closeBtn, this.closeBtn.getResources().getString(statusGetCancellableAndroidRStringCancelRRStringClose));
      BindingUtilsKt.updateVisibility(this.closeBtn, StatusGetCancellableStatusGetCloseable1);
      // message and title hold resource ids, so the int overload of setText is used.
      this.message.setText(statusMessage);
      this.title.setText(statusTitle);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): status
      flag 1 (0x2L): mowerViewModel
      flag 2 (0x4L): android.databinding.multiBinding
      flag 3 (0x8L): status.getCancellable() || status.getCloseable() == false
      flag 4 (0x10L): status.getCancellable() || status.getCloseable() == true
      flag 5 (0x20L): status.getCancellable() ? android.R.string.cancel : R.string.close == false
      flag 6 (0x40L): status.getCancellable() ? android.R.string.cancel : R.string.close == true
    flag mapping end*/
}
