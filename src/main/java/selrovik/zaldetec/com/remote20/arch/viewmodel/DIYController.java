/*
 * Drives a mower over the DIY remote protocol through a Client, where most working methods send
 * one command and treat a result byte of 1 as acceptance. login stores the numeric password only
 * when the robot accepts it. openConfig, closeConfig, the EEPROM write, status polling and lock
 * setting then send that stored password, so login has to succeed first. openConfig records the
 * configuration version that isSupportedConfig compares against the limit for the mower's program
 * id. Run and status outcomes go to the listener set through setOnRemoteControllerListener, and
 * several interface methods return fixed values without contacting the robot.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

import android.os.SystemClock;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Boot;
import com.zaldetec.valdalor.commons.definitions.protocols.diy.protocols.RemoteDIY;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager;

import java.nio.ByteBuffer;

import selrovik.zaldetec.com.remote20.arch.room.entities.Mower;

@Deprecated
public class DIYController implements RemoteController.DIY<byte[]> {

    /**
     * 32 blocks of 8 bytes give the 256 bytes of REMOTE_CONFIG_SIZE; writeEEPRom loops over this
     * block count.
     */
    private static final int REMOTE_MAX_BLOCK_COUNT = 0x20;
    private static final int REMOTE_CONFIG_SIZE = 0x100;
    /**
     * pollStatus treats this status code, together with flag bit 64, as an invalid robot date
     * rather than a normal status.
     */
    private static final int DATETIME_INVALID_CODE = 82;
    private Client mClient;
    private RemoteController.Master mListener;
    /**
     * Set only by a successful openConfig; until then it is 0, and that 0 is what
     * isSupportedConfig compares.
     */
    private int mConfigVersion;
    /**
     * Holds the last password the robot accepted in login, or 0 if none has been accepted yet.
     */
    private short mRobotPassword;
    private Mower mMower;

    public DIYController(Client client, Mower mower){
        mClient = client;
        mMower = mower;
    }

    @Override
    public void destroy() {
        // After destroy, setClient must be called again before any method that sends a command.
        mClient = null;
        mListener = null;
    }

    @Override
    public void setClient(Client client) {
        mClient = client;
    }

    @Override
    public void setOnRemoteControllerListener(RemoteController.Master listener) {
        mListener = listener;
    }

    @Override
    public boolean login(String password) {
        RemoteDIY.Login obj = null;
        try {
            // Short.valueOf throws for non-numeric text or values outside -32768..32767; the catch
            // turns that, like any command failure, into a false return.
            obj = mClient.<RemoteDIY.Login>command(new RemoteDIY.Login(Short.valueOf(password)));
        }catch(Exception e){
            e.printStackTrace();
        }
        // Only result byte 1 counts as a successful login, and only then is the password kept for
        // later commands.
        if( obj != null  && obj.resultRep.equals(Byte.valueOf((byte)1)) ){
            mRobotPassword = Short.valueOf(password);
            return true;
        }else{
            return false;
        }
    }

    @Override
    public boolean isProtocolSupported() {
        try {
            byte ver    = mClient.<RemoteDIY.GetVersion>command(new RemoteDIY.GetVersion()).versionRep;
            // Reply versions up to 1 are accepted; a null reply throws inside the try, so it also
            // ends in false.
            return ver <= 1;

        }catch(Exception e){
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Open Configuration
     */
    public boolean openConfig() throws IllegalAccessException, InstantiationException{
        // Unlike login, this method lets command exceptions reach the caller.
        RemoteDIY.OpenConfig obj = mClient.<RemoteDIY.OpenConfig>command(new RemoteDIY.OpenConfig(Short.valueOf(mRobotPassword)));
        if( obj != null ) {
            if (obj.resultRep.equals(Byte.valueOf((byte) 1))) {
                // Kept for isSupportedConfig.
                mConfigVersion = obj.versionRep;
                return true;
            }else{
                return false;
            }
        }
        return false;

    }

    /**
     * Readiness is not tracked by this controller.
     * @return always false
     */
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public boolean loginWith(String password) {
        // Accepts any password without sending anything to the robot.
        return true;
    }

    @Override
    public int getProgramId() {
        // Program id, configuration version and revision are fixed at 0 here, not read from the
        // robot.
        return 0;
    }

    @Override
    public int getConfigVersion() {
        return 0;
    }

    @Override
    public int getRevision() {
        return 0;
    }

    @Override
    public boolean isSupportedConfig() {
        int programId = mMower.programId;
        // Only the low 8 bits of the program id are passed, for example 0x1A3 becomes 0xA3.
        return mConfigVersion <= ConfigManager.lastSupportedConfig((byte) (programId & 0xFF));
    }

    /**
     * Read 8 byte; if fails returns null;
     */
    private byte[] readBlock(final byte block_index) throws IllegalAccessException, InstantiationException {
        byte[] ret   = new byte[8];
        // The timeout is raised to 2.0 for this one read and put back on both return paths.
        double old_timeout = mClient.timeout;
        mClient.timeout = 2.0;
        RemoteDIY.ReadConfig resp = mClient.<RemoteDIY.ReadConfig>command(new RemoteDIY.ReadConfig(block_index), (byte) 5);

        if( resp != null ) {
            for (int i = 0; i < 8; i++) {
                Byte val = resp.block_dataRep.getItem(i);
                // Copying stops at the first missing item, and the remaining bytes keep their
                // initial 0.
                if (val == null) break;
                ret[i] = val.byteValue();
            }
        }else{
            mClient.timeout = old_timeout;
            return null;
        }
        mClient.timeout = old_timeout;
        return ret;
    }

    /**
     * Close configuration
     */
    public boolean closeConfig() throws IllegalAccessException, InstantiationException {
        RemoteDIY.CloseConfig obj = mClient.<RemoteDIY.CloseConfig>command(new RemoteDIY.CloseConfig(Short.valueOf(mRobotPassword)));
        if( obj != null ){
            // Only result byte 1 means the configuration was closed.
            return (obj.resultRep.equals(Byte.valueOf((byte)1))) ? true : false;
        }
        return false;
    }

    @Override
    public boolean readConfiguration() {
        // Performs no read and reports success.
        return true;
    }

    @Override
    public boolean writeConfiguration(byte[] byteBuffer) {
        try {
            // Only the two reflective exceptions are caught here; a rejected or unanswered block
            // already comes back as false.
            return writeEEPRom(byteBuffer);
        }catch( InstantiationException | IllegalAccessException e){
            e.printStackTrace();
        }
        return false;
    }

    @Override
    public boolean setDatetime(String password, long dateTime) {
        return true;
    }

    @Override
    public boolean setDate(int dateTime) {
        return true;
    }

    @Override
    public boolean changePassword(String currentPassword, String newPassword) {
        return true;
    }

    /**
     * Write EEPROM in blocks of 8 bytes.
     *
     * @param data byte array of 256 byte to write to mower
     * @return false if a block gets no answer or is rejected, true otherwise
     */
    private boolean writeEEPRom(final byte[] data) throws InstantiationException, IllegalAccessException {

        // Scrivo in EEPROM
        for( byte i = 0; i < REMOTE_MAX_BLOCK_COUNT; ++i )
        {

            // Block i covers data[8*i] to data[8*i+7], so the last block, 31, reads bytes 248 to
            // 255, and data must hold at least 256 bytes.
            ProtocolObj.ProtocolArray array = new ProtocolObj.ProtocolArray<Byte>(8, Byte.class, Byte.valueOf(data[8*i]), Byte.valueOf(data[8*i + 1]), Byte.valueOf(data[8*i + 2]), Byte.valueOf(data[8*i + 3]), Byte.valueOf(data[8*i + 4]), Byte.valueOf(data[8*i + 5]), Byte.valueOf(data[8*i + 6]), Byte.valueOf(data[8*i + 7]));

            RemoteDIY.WriteConfig obj = mClient.<RemoteDIY.WriteConfig>command(new RemoteDIY.WriteConfig(Short.valueOf(mRobotPassword), Byte.valueOf(i), array));
            if( obj != null ) {
                // Any result other than 0 counts as accepted here, unlike the other commands,
                // which need 1; a 0 or a missing reply stops the loop, and blocks already sent
                // stay written.
                if ( !obj.resultRep.equals(Byte.valueOf((byte) 0)) )
                    continue;
                else
                    return false;
            }else {
                return false;
            }
        }
        return true;
    }



    private void onLoginFailed(){
        // These helpers check for null because destroy clears the listener.
        if(mListener != null) mListener.onLoginFailed();
    }

    private void onCommandSuccess (){
        if(mListener != null) mListener.onCommandSuccess();
    }

    private void onCommandError(){
        if(mListener != null) mListener.onCommandError();
    }

    @Override
    public void runApplication() {
        // The current service byte is saved so it can be restored after Boot.Run is sent on
        // service 0x80, and later commands use the original service again.
        final byte system_service = mClient.getService();
        mClient.setService((byte) (0x80));

        boolean result = true;
        try {
            Boot.Run run = mClient.<Boot.Run>command(new Boot.Run());
            // Any non-null reply counts as a successful run, whatever its content.
            result = (run != null) ? true : false;
        }catch (InstantiationException | IllegalAccessException e){
            result = false;
            e.printStackTrace();
        }
        mClient.setService(system_service);
        if(result){
            onCommandSuccess();
        }else{
            onCommandError();
        }
    }

    @Override
    public void pollStatus() {
        try {
            RemoteDIY.Status obj = mClient.<RemoteDIY.Status>command(new RemoteDIY.Status(Short.valueOf(mRobotPassword),Byte.valueOf((byte)0)));
            if( obj != null && ((obj.flags & 64) != 0) && (obj.code == DATETIME_INVALID_CODE) ){
                if (mListener != null) mListener.onDateInvalid();
            }else if( obj != null ){
                // 13 bytes in ByteBuffer's default big-endian order: datetime at 0–3, battery
                // percent at 4, voltage at 5–6, flags at 7–8, code at 9, wheel speed at 10, blade
                // speed at 11–12.
                ByteBuffer statusBuffer = ByteBuffer.allocate(8 + 5);
                statusBuffer.putInt(obj.datetime);
                statusBuffer.put(obj.battery_percentage);
                statusBuffer.putShort(obj.battery_voltage);
                statusBuffer.putShort(obj.flags);
                statusBuffer.put(obj.code);
                statusBuffer.put(obj.wheels_mpm);
                statusBuffer.putShort(obj.blade_rmp);
                // A null reply sends nothing to the listener.
                if( mListener != null)mListener.onRobotStatus(statusBuffer.array());
            }
        }catch( InstantiationException | IllegalAccessException e){
            e.printStackTrace();
            // A reflective failure is reported to the listener as a null status.
            mListener.onRobotStatus(null);
        }
        // Each poll blocks the calling thread for one second after the exchange, so callers pace
        // repeated polls through this call.
        SystemClock.sleep(1000);
    }


    @Override
    public boolean enableLockSecurity(String password, boolean isEnable) {
        boolean res = false;
        // Logging in again with the given password also replaces mRobotPassword, and that is the
        // value the lock command sends.
        if( login(password) ){
            try {
                RemoteDIY.SecurityLockSet obj = mClient.<RemoteDIY.SecurityLockSet>command(new RemoteDIY.SecurityLockSet(Short.valueOf(mRobotPassword), Byte.valueOf((isEnable) ? (byte)1 : (byte)0)));
                if( obj != null ){
                    if( obj.resultRep.equals(Byte.valueOf((byte)1))){
                        res = true;
                    }
                }
            }catch (InstantiationException | IllegalAccessException error){
                error.printStackTrace();
            }
        }else{
            onLoginFailed();
        }
        return res;
    }

    @Override
    public boolean isLockSecurityEnabled() {
        try {
            RemoteDIY.SecurityLockGet obj = mClient.<RemoteDIY.SecurityLockGet>command(new RemoteDIY.SecurityLockGet());
            // Any nonzero enabled value means the lock is on; a null reply means off.
            return (obj != null && obj.enabledRep != 0) ? true : false;
        }catch (InstantiationException | IllegalAccessException error){
            error.printStackTrace();
        }
        return false;
    }

}
