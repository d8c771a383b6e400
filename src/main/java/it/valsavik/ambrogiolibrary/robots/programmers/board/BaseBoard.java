/*
 * Holds the state of one robot circuit board as an observable data-binding model. It keeps the
 * board's identity (type, program and boot ids, serial, revision), its display data (name, icon,
 * label) and the progress of a detection or update. The static factories and updateWithContext
 * fill in the name and icon by scanning HwEnum for the first entry whose type string equals the
 * board's. Setters announce changes through notifyPropertyChanged with generated BR ids so bound
 * views refresh, and many skip the notice when the value is unchanged. The outcome of an operation
 * lives in one result code, which getError, getUpdated, getUptodate and getResultDrawable all
 * read.
 */
package it.valsavik.ambrogiolibrary.robots.programmers.board;

import android.content.Context;
import android.content.res.Resources;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import it.valsavik.ambrogiolibrary.BR;
import it.valsavik.ambrogiolibrary.R;
import it.valsavik.ambrogiolibrary.database.model.Component_DAO;

import java.nio.ByteBuffer;

public class BaseBoard extends BaseObservable {

    /**
     * Result codes stored in mResult; getError tests the literal -1, which is ERROR.
     */
    public static final int ERROR       = -1;
    public static final int IDLE        = 0;
    public static final int UPDATED     = 1;
    public static final int UPTODATE    = 2;
    public static final int SUCCESS     = 3;

    String mType;
    int mProgramId;
    int mBootId;
    /**
     * Every constructor and serial setter assigns a new wrapper, so this is non-null, but its byte
     * array is null when no serial was given and getSerial then returns an empty string.
     */
    BoardSerial mSerial;
    int mRevision;
    String mName;

    /**
     * Drawable resource id of the board icon; it stays 0 until a HwEnum match sets it.
     */
    int image;
    String mLabel;

    boolean mNotFound;
    boolean mUpdated;
    boolean updating;
    boolean detecting;
    int progress;
    /**
     * getError, getUpdated and getUptodate each compare this code with one value, so at most one
     * of them is true at a time.
     */
    int mResult;
    boolean mOptional = false;
    int hwRevision = 0;
    private int mHardwareVariant;


    public BaseBoard() {
        // With a null type, getFullType is null, so calling updateWithContext before a type is set
        // throws NullPointerException.
        this(null, 0, 0, null, 0);
    }

    public  BaseBoard(Context context, String type, boolean notFound ) {
        // The type is set first because updateWithContext matches on getFullType; an unknown type
        // leaves the name null and the image 0.
        this( type, 0, 0, null, 0,false, notFound );
        updateWithContext( context );
    }

    /**
     * The type is used only for the lookup and is not stored on the board; with no matching entry
     * the board keeps its defaults (null name, zero ids, empty serial) instead of failing.
     */
    public static BaseBoard fromComponent(Context context, Component_DAO c, String type ) {
        BaseBoard b = new BaseBoard();

        Resources resources = context.getResources();

        for ( HwEnum h : HwEnum.values() ) {
            if ( type.equals(h.getHwType())) {
                b.setName( resources.getString( h.getStringResId() ) );
                b.setProgramId( c.getProgramId() );
                // Colons are stripped before hex parsing, so "0a:1b" becomes "0a1b" and then bytes
                // 0x0a, 0x1b.
                b.setSerial(c.getSerial().replace(":","") );
                // A null version keeps revision 0; a non-numeric version makes Integer.valueOf
                // throw NumberFormatException.
                if ( c.getVersion() != null )
                    b.setRevision( Integer.valueOf(c.getVersion()));
                b.setImage( h.getIconResId());
                b.setNotFound(false );
                break;
            }
        }

        return b;
    }

    public static BaseBoard withContext( Context context, String type, boolean notFound ) {
        BaseBoard b = new BaseBoard();

        Resources resources = context.getResources();

        for ( HwEnum h : HwEnum.values() ) {
            if ( type.equals( h.getHwType() ) ) {
                b.setName( resources.getString( h.getStringResId() ) );
                b.setImage( h.getIconResId() );
                // Passing true also sets the result to ERROR through setNotFound.
                b.setNotFound(notFound );
                break;
            }
        }

        return b;
    }

    public BaseBoard(String type, int programId, int bootId, byte[] serial, int revision ) {
        this( type, programId, bootId, serial,revision, false,false );
    }

    public BaseBoard(String type, int programId, int bootId, byte[] serial, int revision, boolean updated, boolean notFound ) {
        mType = type;
        // Ids are cut to their low byte, e.g. 0x1CB becomes 0xCB; the setters below store values
        // unmasked, and the getters mask them on read.
        mProgramId = programId & 0xFF;
        mBootId = bootId & 0xFF;

        mSerial = new BoardSerial(serial);
        mRevision = revision;
        mUpdated = updated;
        mNotFound = notFound;
        updating = false;
        detecting = false;

        progress = 0;
        mResult = 0;
    }

    public void updateWithContext( Context context ) {

        Resources resources = context.getResources();

        for ( HwEnum h : HwEnum.values() ) {
            // getFullType is used instead of mType so that subclasses which append a label match
            // their label-specific entry.
            if ( getFullType().equals( h.getHwType() ) ) {
                setName( resources.getString( h.getStringResId() ) );
                setImage( h.getIconResId() );
                break;
            }
        }

    }

    public String getFullType() { return mType; }

    @Bindable
    public String getName() { return mName; }
    public void setName(String name) {
        this.mName = name;
        notifyPropertyChanged( BR.name );
    }

    public void setType(String type) {
        mType = type;
    }
    public String getType() {
        return mType;
    }

    public void setProgramId(int pid) {
        mProgramId = pid;
    }
    public int getProgramId(){
        return mProgramId & 0xFF;
    }

    public void setBootId(int bid) {
        mBootId = bid;
    }
    public int getBootId(){
        return mBootId & 0xFF;
    }

    public void setSerial(byte[] serial) {
        mSerial = new BoardSerial(serial);
        notifyPropertyChanged( BR.serial );
    }
    public void setSerial(String serial) {
        mSerial = new BoardSerial(serial);
        notifyPropertyChanged( BR.serial );
    }
    public byte[] getRawSerial( ){
        return mSerial.rawData();
    }

    @Bindable
    public String getSerial( ){
        return mSerial.toString();
    }

    public void setRevision(int revision) {
        mRevision = revision;
        notifyPropertyChanged( BR.revision );
    }

    @Bindable
    public int getRevision() {
        return mRevision;
    }

    @Bindable
    public int getImage() { return image; }
    public void setImage(int imageId) {
        if ( image != imageId ) {
            image = imageId;
            notifyPropertyChanged( BR.image );
        }
    }

    @Bindable
    public boolean getNotFound() {
        return mNotFound;
    }
    public void setNotFound( boolean notFound ) {
        if ( this.mNotFound != notFound ) {
            this.mNotFound = notFound;
            // Going not-found forces the result to ERROR, which flips getError and
            // getResultDrawable, yet only notFound is announced; clearing the flag leaves the
            // result unchanged.
            if ( notFound )
                mResult = ERROR;

            notifyPropertyChanged( BR.notFound );
        }
    }

    @Bindable
    public boolean getUpdating() { return updating; }
    public void setUpdating(boolean updating) {
        if ( this.updating != updating ) {
            this.updating = updating;
            // Each start or stop resets progress to 0 and announces it, so a bound progress bar
            // restarts.
            this.progress = 0;
            notifyPropertyChanged( BR.updating );
            notifyPropertyChanged( BR.progress );
        }
    }

    @Bindable
    public boolean getDetecting() {
        return detecting;
    }
    public void setDetecting(boolean detecting) {
        if ( this.detecting != detecting ) {
            this.detecting = detecting;
            this.progress = 0;
            notifyPropertyChanged( BR.progress );
            notifyPropertyChanged( BR.detecting );
        }
    }

    /**
     * Clears both in-progress flags without resetting progress, and sets UPDATED only when updated
     * is true; false keeps the current result. notifyChange refreshes every bound property because
     * several fields change at once.
     */
    public void setUpdated( boolean updated ) {
        mUpdated = updated;
        updating = false;
        detecting = false;
        if ( updated && mResult != UPDATED )
            mResult = UPDATED;

        notifyChange();
    }

    public boolean isUpdated() {
        return mUpdated;
    }
    public int getResult() { return mResult; }

    @Bindable
    public int getProgress( ) { return progress; }

    public void setProgress(int progress) {
        if ( this.progress != progress ) {
            this.progress = progress;
            notifyPropertyChanged(BR.progress);
        }

    }

    @Bindable
    public boolean getError() { return mResult == -1; }
    public void setError() {
        if ( mResult != ERROR ) {
            mResult = ERROR;
            notifyPropertyChanged(BR.error);
        }
    }

    @Bindable
    public boolean getUpdated() { return mResult == UPDATED; }
    public void setUpdated() {
        if ( mResult != UPDATED ) {
            mResult = UPDATED;
            notifyPropertyChanged(BR.updated);
        }
    }

    @Bindable
    public boolean getUptodate() { return mResult == UPTODATE; }
    public void setUptodate() {
        if ( mResult != UPTODATE ) {
            mResult = UPTODATE;
            notifyPropertyChanged(BR.uptodate);
        }
    }

    @Bindable
    public boolean getOptional() { return mOptional; }
    public void setOptional( boolean optional ) {
        if ( this.mOptional != optional ) {
            this.mOptional = optional;
            this.notifyPropertyChanged(BR.optional);
        }
    }
    /**
     * UPDATED and SUCCESS map to R.drawable.ok and ERROR maps to R.drawable.cancel2; IDLE,
     * UPTODATE and any other code give 0, which is not a valid resource id.
     */
    public int getResultDrawable() {
        switch( mResult ) {
            case UPDATED:
            case SUCCESS: {
                return R.drawable.ok;
            }
            case ERROR: {
                return R.drawable.cancel2;
            }
            case IDLE:
            case UPTODATE:
            default: {
                return 0;
            }

        }
    }

    /**
     * Returns true as soon as one byte is non-zero. A serial made only of zero bytes, or an empty
     * one, gives false. A null array also gives false, through the caught exception.
     */
    public boolean hasValidSerial( ) {

        try {

            byte[] serial = getRawSerial();

            for (byte b : serial) {
                if (b != 0)
                    return true;
            }

        }catch(Exception e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Keeps the byte array by reference and converts it to and from lowercase hexadecimal text.
     */
    public static class BoardSerial {
        byte[] serial;

        public BoardSerial(String ser) {
            fromString(ser);
        }
        BoardSerial(byte[] ser) {
            this.serial = ser;
        }

        public byte[] rawData() {
            return serial;
        }

        // Parses a hex string, two characters per byte.
        public void fromString(String str) {

            // The capacity is length / 2 rounded down, so "abc" parses only "ab" and drops the
            // last character. A null string throws NullPointerException, and a non-hex pair throws
            // NumberFormatException.
            ByteBuffer b = ByteBuffer.allocate( str.length() / 2 );

            int i = 0;

            while( i < str.length() && b.hasRemaining() ) {
                // The substring start is read before i += 2 runs, so each pass takes characters i
                // and i+1, e.g. "0a1b" puts 0x0a and then 0x1b.
                b.put( ((byte) (Integer.parseInt( str.substring(i, Math.min(i += 2, str.length())), 16) & 0xff)) );
            }
            serial = b.array();
        }

        public String toString() {
            if ( serial != null ) {
                StringBuilder sb = new StringBuilder();
                for (byte b : serial) {
                    // %02x on a Byte adds 256 to negative values, so byte -1 prints as "ff" and
                    // round-trips through fromString.
                    sb.append(String.format("%02x", b));
                }

                return sb.toString();
            }
            return "";
        }
    }

    public void setHardwareRevision(int hwVersionCode) {
        hwRevision = hwVersionCode;
    }

    public int getHwRevision() {
        return hwRevision;
    }

    /**
     * Plain boards have no named hardware revision; DrvBrushlessBoard overrides this.
     */
    public String getHardwareRevision() {
        return "";
    }

    public void setLabel(String label) {
        mLabel = label;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setHardwareVariant(int mVariant) {
        mHardwareVariant = mVariant;
    }

    public int getHardwareVariant() {
        return mHardwareVariant;
    }
}
