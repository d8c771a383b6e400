/*
 * Bindable loading and error flags for a connection screen, with an icon property derived from the
 * error flag. Each setter notifies only when its flag actually changes.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import selrovik.zaldetec.com.remote20.BR;
import androidx.databinding.Bindable;

import selrovik.zaldetec.com.remote20.R;

public class ConnectViewModel extends ViewModel {

  boolean loading;
  boolean error;


  public ConnectViewModel(boolean loading, boolean error) {
    this.loading = loading;
    this.error = error;
  }

  @Bindable
  public boolean getLoading() {
    return loading;
  }

  @Bindable
  public boolean getError() {
    return error;
  }

  public void setLoading(boolean newStatus) {
    if(loading != newStatus) {
      loading = newStatus;
      notifyPropertyChanged(BR.loading);
    }
  }

  public void setError(boolean newStatus){
    if (error != newStatus) {
      error = newStatus;
      notifyPropertyChanged(BR.error);
      // The icon depends on error, so it is notified together with it or bound views would keep
      // the old icon.
      notifyPropertyChanged(BR.statusIcon);
    }
  }

  @Bindable
  public int getStatusIcon() {
    // Despite the variable name, the result is a drawable resource id: the location-off icon on
    // error, otherwise the grey location-on icon.
    int color;
    if(error) {
      color = R.drawable.ic_location_off_white_24dp;
    }
    else {
      color =  R.drawable.ic_location_on_grey_500_24dp;
    }
    return color;
  }

}
