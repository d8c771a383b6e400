/*
 * Bindable entry for one manual program, holding its name, image, program id, a selection flag and
 * the list of manual items added to it. Selection can be locked, and only toggleSelection notifies
 * bound views of a selection change.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import selrovik.zaldetec.com.remote20.BR;
import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.util.ArrayList;
import java.util.List;

public class ManualViewModel extends BaseObservable {

  String name, image;
  int programId;

  List<ManualItemViewModel> manuals;

  boolean selected;
  boolean selectionLocked;

  public ManualViewModel() {
    // The no-argument form gives a null name and image, program id 0 and an empty list.
    this(null, null, 0);
  }

  public ManualViewModel(String name, String image, int programId) {
    this.name = name;
    this.image = image;
    this.programId = programId;
    manuals = new ArrayList<>();
  }

  @Bindable
  public String getImage() {
    return image;
  }

  @Bindable
  public String getName() {
    return name;
  }

  @Bindable
  public int getProgramId() {
    return programId;
  }

  @Bindable
  public boolean getSelected() {
    return selected;
  }

  public void setSelected(boolean selected) {
    // Sets the flag silently and ignores selectionLocked, unlike toggleSelection.
    this.selected = selected;
  }

  public void setSelectionLocked(boolean selectionLocked) {
    this.selectionLocked = selectionLocked;
  }

  public void toggleSelection() {
    // While locked, toggles are ignored and no notification is sent.
    if (!selectionLocked) {
      selected = !selected;
      notifyPropertyChanged(BR.selected);
    }
  }

  public void addManuals(List<ManualItemViewModel> manuals) {
    // Items are appended in order, and duplicates are kept.
    this.manuals.addAll(manuals);
  }

  public void addManual(ManualItemViewModel manual) {
    manuals.add(manual);
  }

  public List<ManualItemViewModel> getManuals() {
    // This is the stored list itself, so callers that change it change this model's items.
    return manuals;
  }
}
