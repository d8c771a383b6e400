/*
 * Runs the configuration exchange with a mower over a Client link. setClient derives a 6-byte
 * pairing id from the client UUID, and login pairs with it. openConfig, readConfiguration or
 * writeConfiguration, and closeConfig then move a 256-byte config as 32 blocks of 8 bytes. Config
 * and pairing calls first select service byte -125, while runApplication switches to -128.
 * mProtocolVersion, mConfigVersion and mRevision are filled only by login, openConfig and
 * getProgramId, so their getters return defaults or earlier values until those calls run. The auth
 * callbacks and pollStatus are empty, and setDate and changePassword return true without sending
 * any command.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.diy;

import android.os.SystemClock;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Boot;
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.line200.protocols.Remote;

import it.valsavik.ambrogiolibrary.commonutilities.AuthUtility;
import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.robots.RobotUtils;
import it.valsavik.ambrogiolibrary.robots.programmers.VersionInfo;
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager;

import java.nio.ByteBuffer;

import selrovik.zaldetec.com.remote20.arch.viewmodel.RemoteController;

public class Am2000Controller implements RemoteController.Slave<byte[]>, AuthUtility.IAuthMower {
    /**
     * 32 blocks of 8 bytes fill exactly REMOTE_CONFIG_SIZE, which is 256 bytes.
     */
    private static final int REMOTE_MAX_BLOCK_COUNT = 32;
    private static final int REMOTE_CONFIG_SIZE = 256;
    private static final int DATETIME_INVALID_CODE = 82;

    private Client                    mClient;
    AuthUtility.PairAuth              auth = new AuthUtility.PairAuth();
    private byte[]                    rawConfig;
    private ProtocolObj.ProtocolArray<Byte> mBtid;
    private int mProtocolVersion;
    private RemoteController.Master mListener;
    private int mConfigVersion;
    private int mRevision;

    @Override
    public void destroy(){
        mClient = null;
        mListener = null;
    }

    @Override
    public void setClient(Client client){
        mClient = client;
        try {
            byte[] id = client.getUUID();
            // The pairing id is the first six bytes of the UUID, so a UUID shorter than six bytes
            // throws ArrayIndexOutOfBoundsException.
            mBtid = new ProtocolObj.ProtocolArray<>(6, Byte.class, id[0], id[1], id[2], id[3], id[4], id[5]);
        } catch (InstantiationException | IllegalAccessException e){
            e.printStackTrace();
        }
    }

    @Override
    public void setOnRemoteControllerListener(RemoteController.Master listener){
        mListener = listener;
    }

    @Override
    public int getConfigVersion() {
        return mConfigVersion;
    }

    @Override
    public boolean login(String password) {
        // Reset to -1 so that a failed pairing never leaves the version from an earlier login.
        mProtocolVersion = -1;
        mClient.setService((byte) -125);
        boolean result = false;
        try {
            Remote.PairRequest p = mClient.command(new Remote.PairRequest(mBtid));
            if (p != null) {
                mProtocolVersion = p.resultRep;
            }
            // Pairing succeeds only on a reply whose resultRep is non-zero, and that same value is
            // kept as the protocol version.
            result = p != null && p.resultRep != 0;
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean isProtocolSupported() {
        return mProtocolVersion <= 3 ;
    }

    @Override
    public int getProgramId(){
        VersionInfo versionInfo = RobotUtils.INSTANCE.getVersionInfo(mClient, 5);
        // The revision is cached here as a side effect, so getRevision returns 0 until
        // getProgramId has run once.
        mRevision = versionInfo.getRevision();
        return versionInfo.getProgramId();
    }

    @Override
    public int getRevision(){
        return mRevision;
    }

    public boolean openConfig() throws Exception {
        mClient.setService((byte) -125);

        Remote.OpenConfig req = mClient.command(new Remote.OpenConfig(mBtid));
        // A missing reply throws, while a reply with a resultRep other than 1 just returns false.
        // Only a success updates mConfigVersion.
        if (req == null) {
            throw new Exception("OpenConfig failed - menu' not supported");
        }

        if (!req.resultRep.equals((byte) 1)) {
            return false;
        }

        mConfigVersion = req.versionRep;
        return true;
    }

    @Override
    public boolean isSupportedConfig(){
        final int programId = getProgramId();
        boolean supported = false;
        try {
            openConfig();
            // The device config version must not exceed the newest version ConfigManager knows for
            // this program id. Any exception during the exchange reports the config as
            // unsupported.
            supported = mConfigVersion <= ConfigManager.lastSupportedConfig(programId);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return supported;
    }

    @Override
    public boolean isReady() {
        boolean ready = false;
        try {
            // readConfiguration does not call openConfig itself; in this class, only isReady and
            // isSupportedConfig open the config before a read.
            ready = openConfig();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ready;
    }

    @Override
    public boolean readConfiguration(){
        boolean result = false;
        try {
            ByteBuffer buffer = ByteBuffer.allocate(REMOTE_CONFIG_SIZE);
            // the config is read one 8-byte block at a time
            for (byte block_id = 0; block_id < Am2000Controller.REMOTE_MAX_BLOCK_COUNT; ++block_id) {
                byte[] block = readBlock(block_id);
                if (block != null) {
                    buffer.put(block);
                } else {
                    // The first missing block discards the whole config, so getConfig returns null
                    // instead of a partly filled array.
                    rawConfig = null;
                    throw new Exception("Error while reading configuration!");
                }
            }
            buffer.flip();
            // array() returns the full 256-byte backing array, filled in block order.
            rawConfig = buffer.array();
            result = true;
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                // The config is closed whether the read succeeded or not.
                closeConfig();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private byte[] readBlock(byte block_index) throws IllegalAccessException, InstantiationException {
        byte[] result = new byte[8];
        mClient.setService((byte) -125);
        final double timeout = mClient.timeout;
        // The client timeout is set to 2.0 for each block read and restored before returning.
        mClient.timeout = 2.0;

        Remote.ReadConfig req = mClient.command(new Remote.ReadConfig(mBtid, block_index), 5);

        if (req != null) {
            for (int i = 0; i < result.length; ++i){
                Byte b = req.block_dataRep.getItem(i);
                // A short reply stops the copy early, leaving the rest of the block as zero bytes.
                if (b == null) {
                    break;
                }
                result[i] = b.byteValue();
            }
        }
        else{
            mClient.timeout = timeout;
            result = null;
        }
        mClient.timeout = timeout;
        return result;
    }

    public boolean closeConfig() throws IllegalAccessException, InstantiationException{
        mClient.setService((byte) -125);

        Remote.CloseConfig req = mClient.command(new Remote.CloseConfig(mBtid));
        // Closing counts as done only when the reply's resultRep is 1.
        return req != null && req.resultRep.equals((byte)1);
    }

    @Override
    public boolean writeConfiguration(byte[] rawConfig) {
        boolean result = false;
        try {
            if (openConfig()) {
                // Data is written only after the device accepts openConfig, and closeConfig runs
                // in finally either way.
                if (writeEEPRom(rawConfig)) {
                    result = true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                closeConfig();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    private boolean writeEEPRom(byte[] data) throws InstantiationException, IllegalAccessException {
        boolean eepRomOK = true;
        mClient.setService((byte) -125);

        // Waits one second after selecting the service before the first block write.
        SystemClock.sleep(1000);
        // the config is written one 8-byte block at a time
        for (byte i = 0; i < Am2000Controller.REMOTE_MAX_BLOCK_COUNT; ++i) {
            // Block i covers bytes i*8 to i*8+7; for example, block 3 sends data[24] to data[31].
            // So data must hold at least 256 bytes.
            int init = i * 8;
            ProtocolObj.ProtocolArray<Byte> block_data =
                new ProtocolObj.ProtocolArray<>(
                    8, Byte.class,
                    data[init],
                    data[init + 1],
                    data[init + 2],
                    data[init + 3],
                    data[init + 4],
                    data[init + 5],
                    data[init + 6],
                    data[init + 7]);
            Remote.WriteConfig writeReq = mClient.command(new Remote.WriteConfig(mBtid, i, block_data), 2);
            // Writing stops at the first block that gets no reply or a result of 0, and blocks
            // already sent are not rolled back here.
            if (writeReq == null || writeReq.resultRep.equals((byte)0)) {
                eepRomOK = false;
                break;
            }
        }

        return eepRomOK;
    }

    @Override
    public boolean setDate(int date) {
        return true;
    }

    @Override
    public boolean setDatetime(String password, long datetime) {
        // The long datetime is narrowed to int, and the password is not used.
        return setDate((int) datetime);
    }

    @Override
    public void runApplication() {
        byte service = mClient.getService();
        // Boot.Run is sent on service -128 rather than the -125 used for config commands.
        mClient.setService((byte) -128);
        try{
            Boot.Run run = mClient.command(new Boot.Run(), 3);
        } catch (InstantiationException | IllegalAccessException e){
            e.printStackTrace();
        }
    }

    @Override
    public void onUnsupportedAuthentication() {

    }

    @Override
    public void onNeedsAuthentication() {

    }

    @Override
    public void onNeedsApplicationUpdate() {

    }

    @Override
    public void onAuthNoReply() {

    }

    @Override
    public void onAuthCancelled() {

    }

    @Override
    public void onAuthFailed() {

    }

    @Override
    public void onAuthSuccess() {

    }

    @Override
    public boolean loginWith(String password) {
        // Does the same pairing as login; the password is not sent.
        return login(password);
    }

    @Override
    public void pollStatus() {

    }


    public byte[] getConfig() {
        // Null until a readConfiguration succeeds, and set back to null when a block read fails.
        return rawConfig;
    }

    @Override
    public boolean changePassword(String oldPassword, String newPassword) {
        return true;
    }
}
