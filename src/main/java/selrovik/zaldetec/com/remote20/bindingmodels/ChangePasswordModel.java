/*
 * Bindable form for changing a password: it holds the old, new and repeated passwords plus two
 * security-lock flags, notifying data binding when a value changes, and can travel in a Parcel.
 * validate compares the new and repeated entries and returns one of the PasswordStatusCodes; the
 * old password takes no part in it.
 */
package selrovik.zaldetec.com.remote20.bindingmodels;

import selrovik.zaldetec.com.remote20.BR;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class ChangePasswordModel extends BaseObservable implements Parcelable {

  private String oldPassword = "";
  private String newPassword = "";
  private String newPasswordRepeated = "";
  private boolean mSecurityLock = false;
  private boolean mHasSecurityLock = false;

  @Override
  public void writeToParcel(Parcel parcel, int i) {
    // The write order (old, repeated, new, then the two flags as 0 or 1) must match the read order
    // in the Parcel constructor exactly, or the fields are restored into the wrong slots.
    parcel.writeString(oldPassword);
    parcel.writeString(newPasswordRepeated);
    parcel.writeString(newPassword);
    parcel.writeInt(mSecurityLock ? 1 : 0);
    parcel.writeInt(mHasSecurityLock ? 1 : 0);
  }

  public ChangePasswordModel() {
  }

  @Bindable
  public String getOldPassword() {
    return oldPassword;
  }

  @Bindable
  public String getNewPassword() {
    return newPassword;
  }

  @Bindable
  public String getNewPasswordRepeated() {
    return newPasswordRepeated;
  }

  @Bindable
  public boolean getSecurityLock() {
    return mSecurityLock;
  }

  @Bindable
  public boolean getHasSecurityLock() {
    return mHasSecurityLock;
  }

  public void setOldPassword(String oldPassword) {
    // Only a change in content notifies, so two-way binding writing back the same text does not
    // start a notify loop.
    if(!this.oldPassword.contentEquals(oldPassword)) {
      this.oldPassword = oldPassword;
      notifyPropertyChanged(BR.oldPassword);
    }
  }

  public void setNewPassword(String newPassword) {
    if(!this.newPassword.contentEquals(newPassword)) {
      this.newPassword = newPassword;
      notifyPropertyChanged(BR.newPassword);
    }
  }

  public void setNewPasswordRepeated(String newPasswordRepeated) {
    if(!this.newPasswordRepeated.contentEquals(newPasswordRepeated)) {
      this.newPasswordRepeated = newPasswordRepeated;
      notifyPropertyChanged(BR.newPasswordRepeated);
    }
  }

  public void setSecurityLock(boolean securityLock) {
    if(mSecurityLock != securityLock) {
      mSecurityLock = securityLock;
      notifyPropertyChanged(BR.securityLock);
    }
  }

  public void setHasSecurityLock(boolean hasSecurityLock) {
    mHasSecurityLock = hasSecurityLock;
    // Unlike the other setters, this one notifies every bound property each time, even when the
    // flag is unchanged.
    notifyChange();
  }

  public static final Creator<ChangePasswordModel> CREATOR = new Creator<ChangePasswordModel>() {
    @Override
    public ChangePasswordModel createFromParcel(Parcel in) {
      return new ChangePasswordModel(in);
    }

    @Override
    public ChangePasswordModel[] newArray(int size) {
      return new ChangePasswordModel[size];
    }
  };

  /**
   * Source retention makes this annotation a compile-time marker on validate's int result; its
   * constants are plain ints usable anywhere.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface PasswordStatusCodes {
     int SUCCESS = 1;
     int REPEAT_PASSWORD = 17;
     int PASSWORD_MISMATCH = 18;
  }

  @PasswordStatusCodes
  public int validate() {
    // Either field null or empty gives REPEAT_PASSWORD before any comparison; for example new
    // "abc" with repeated "" returns 17, "abc" with "abd" returns 18, and "abc" with "abc" returns
    // 1.
    if(checkNotNull(newPasswordRepeated) && checkNotNull(newPassword)){
      if(newPasswordRepeated.contentEquals(newPassword)){
        return PasswordStatusCodes.SUCCESS;
      } else {
        return PasswordStatusCodes.PASSWORD_MISMATCH;
      }
    } else {
      return PasswordStatusCodes.REPEAT_PASSWORD;
    }
  }

  private boolean checkNotNull(String field) {
    return field != null && !field.isEmpty();
  }

  protected ChangePasswordModel(Parcel in) {
    oldPassword = in.readString();
    newPasswordRepeated = in.readString();
    newPassword = in.readString();
    // Any non-zero int reads back as true, matching the 1 written for true.
    mSecurityLock = in.readInt() != 0;
    mHasSecurityLock = in.readInt() != 0;
  }

  @Override
  public int describeContents() {
    return 0;
  }
}
