package selrovik.zaldetec.com.remote20.bindingmodels;

import selrovik.zaldetec.com.remote20.BR;
import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

/**
 * Bindable selected profile index, where -1 means no profile has been picked yet.
 */
public class SetProfileModel extends BaseObservable {

  int mProfileIndex = -1;

  /**
   * The View parameter is unused here, so this can serve as a click handler that notifies only
   * when the index changes.
   */
  public void setProfile(View v, int index) {
    if(mProfileIndex != index) {
      mProfileIndex = index;
      notifyPropertyChanged(BR.profileIndex);
    }
  }

  @Bindable
  public int getProfileIndex() {
    return mProfileIndex;
  }

  public void setProfileIndex(int index) {
    // Sets the index without notifying bound views.
    this.mProfileIndex = index;
  }
}
