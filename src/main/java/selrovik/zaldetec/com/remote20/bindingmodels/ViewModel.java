package selrovik.zaldetec.com.remote20.bindingmodels;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableField;

/**
 * Base for bindable models that adds a helper for updating string fields with change notification.
 */
public abstract class ViewModel extends BaseObservable {
  protected void setStringField(ObservableField<String> field, String newValue, int fieldName) {
    // The field must already hold a non-null string; the value is set and fieldName notified only
    // when content differs.
    if(!field.get().contentEquals(newValue)) {
      field.set(newValue);
      notifyPropertyChanged(fieldName);
    }
  }
}
