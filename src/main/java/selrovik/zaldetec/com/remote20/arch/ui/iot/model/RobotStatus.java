/*
 * Holds the observable state of a remote robot for data binding: status code, last-report
 * timestamp, connection, loading and error flags, and a map position. It is filled either from
 * explicit values or from a JSON object whose keys are listed in StatusParam. Each setter notifies
 * only the bound properties it affects, so the UI redraws just those views. Derived getters turn
 * the raw fields into display values: the timestamp becomes " Now" while connected, and an error
 * code becomes a localized description.
 */
package selrovik.zaldetec.com.remote20.arch.ui.iot.model;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import com.google.android.gms.maps.model.LatLng;
import com.zaldetec.valdalor.commons.trac.ErrorLogXmlParser;
import com.zaldetec.valdalor.commons.trac.model.ErrorGroup;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import selrovik.zaldetec.com.remote20.BR;
import selrovik.zaldetec.com.remote20.Utils.DateUtils;

public class RobotStatus extends BaseObservable {

    @Bindable
    public int getBattery() {
        return 70;
    }

    /**
     * A source-only annotation used just to hold the JSON key names; note that status reads the
     * key "state".
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface StatusParam {
        String success = "success";

        String msg = "msg";
        String status = "state";
        String ts = "ts";

        String latitude = "lat";
        String longitude = "lng";

        String cmd = "cmd";
        String params = "params";
        String duration = "duration";
    }

    int mStatus;
    String mTimestamp;
    boolean mConnected;

    boolean error;
    int errorCode;


    boolean mLoading;

    double mlatitude;
    double mLongitude;


    public RobotStatus(int mStatus) {
        this(mStatus, null, 0, 0, false);
    }

    public RobotStatus(int mStatus, String mTimestamp) {
        this(mStatus, mTimestamp, 0, 0, false);
    }

    public RobotStatus(int mStatus, String mTimestamp, boolean mConnected) {
        this(mStatus, mTimestamp, 0, 0, mConnected);
    }

    /**
     * mLoading always starts false. The shorter constructors pass a 0,0 position and false for
     * connected unless they are given one.
     */
    public RobotStatus(int mStatus, String mTimestamp, double lat, double lng, boolean mConnected) {
        this.mStatus = mStatus;
        this.mTimestamp = mTimestamp;
        this.mlatitude = lat;
        this.mLongitude = lng;
        this.mConnected = mConnected;

        mLoading = false;
    }

    /**
     * "state" is read first, then "ts". If "state" is missing, the caught JSONException leaves
     * status 0 and a null timestamp. If only "ts" is missing, the status is kept. In both cases
     * latitude and longitude are not read. Position keys are optional and stay 0 when absent.
     */
    public RobotStatus(JSONObject data) {
        try {
            this.mStatus = data.getInt(StatusParam.status);
            this.mTimestamp = data.getString(StatusParam.ts);

            if (data.has(StatusParam.latitude))
                this.mlatitude = data.getDouble(StatusParam.latitude);
            if (data.has(StatusParam.longitude))
                this.mLongitude = data.getDouble(StatusParam.longitude);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Bindable
    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        if (mStatus != status) {
            mStatus = status;
            notifyPropertyChanged(BR.status);
        }
    }

    @Bindable
    public String getTimestamp() {
        // While connected, the stored timestamp is ignored. Otherwise it is converted from ISO
        // form, and null stays null.
        if (mConnected) {
            return " Now";
        } else {
            return this.mTimestamp != null ?
                    DateUtils.ConvertDateFromISO(this.mTimestamp) : null;
        }
    }

    @Bindable
    public double getLatitude() {
        return mlatitude;
    }

    @Bindable
    public double getLongitude() {
        return mLongitude;
    }

    @Bindable
    public LatLng getPosition() {
        return new LatLng(mlatitude, mLongitude);
    }


    @Bindable
    public boolean getError() {
        return this.error;
    }

    @Bindable
    public boolean getConnected() {
        return mConnected;
    }

    public void setConnected(boolean connected) {
        this.mConnected = connected;
        // Uses notifyChange rather than a single property because getTimestamp also depends on
        // mConnected.
        notifyChange();
    }

    @Bindable
    public String getErrorMessage() {
        if (this.error) {

            // Looks up the device language first (for example "it"), then "en", then falls back to
            // text such as "CODE: 42" for code 42.
            String lang = Locale.getDefault().getLanguage().toLowerCase();
            ErrorGroup.ErrorItem errorItem = ErrorLogXmlParser.Companion.getError(errorCode, lang);
            if (errorItem == null)
                errorItem = ErrorLogXmlParser.Companion.getError(errorCode, "en");

            return errorItem != null ? errorItem.getDescription() : String.format("CODE: %d", errorCode);
        } else {
            return null;
        }
    }

    /**
     * Notifies both the flag and the message, because the message is derived from the flag and the
     * code.
     */
    public void setErrorCode(int code) {
        this.error = true;
        this.errorCode = code;

        notifyPropertyChanged(BR.error);
        notifyPropertyChanged(BR.errorMessage);
    }

    public void clearError() {
        this.error = false;

        notifyPropertyChanged(BR.error);
        notifyPropertyChanged(BR.errorMessage);
    }

    public void setTimestamp(String timestamp) {
        // A null timestamp always notifies, even when it was already null. A non-null one notifies
        // only when its text differs from the stored one.
        if (timestamp == null) {
            this.mTimestamp = timestamp;
            notifyPropertyChanged(BR.timestamp);
        } else if (this.mTimestamp == null || !this.mTimestamp.contentEquals(timestamp)) {
            this.mTimestamp = timestamp;
            notifyPropertyChanged(BR.timestamp);
        }
    }

    @Bindable
    public boolean getLoading() {
        return mLoading;
    }

    public void setLoading(boolean loading) {
        if (mLoading != loading) {
            this.mLoading = loading;
            notifyPropertyChanged(BR.loading);
        }
    }
}
