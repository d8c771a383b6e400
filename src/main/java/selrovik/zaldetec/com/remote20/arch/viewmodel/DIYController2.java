/*
 * Drives a robot's remote-configuration service through a Client by sending RemoteDIY commands and
 * treating a result byte of 0x01 as success. The password passed to login is cached as a short and
 * resent with the open, close, write, status, date and lock-set commands. Configuration access is
 * bracketed: openConfig, then 32 block reads or writes of 8 bytes each, then closeConfig in a
 * finally block. pollStatus repacks each status reply into a 13-byte array for the Master
 * listener. Call setClient and then login before any command method.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

import android.os.SystemClock;

import com.zaldetec.valdalor.commons.definitions.protocols.ProtocolObj;
import com.zaldetec.valdalor.commons.definitions.protocols.am2000.common.protocols.Boot;
import com.zaldetec.valdalor.commons.definitions.protocols.diy.protocols.RemoteDIY;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.robots.RobotUtils;
import it.valsavik.ambrogiolibrary.robots.programmers.VersionInfo;
import it.valsavik.ambrogiolibrary.robots.programmers.config.ConfigManager;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class DIYController2 implements RemoteController.DIY<byte[]> {
    private static final int REMOTE_MAX_BLOCK_COUNT = 32;
    private static final int REMOTE_BLOCK_SIZE = 8;

    /**
     * 32 blocks of 8 bytes give a 256-byte configuration. readConfiguration fills exactly this
     * many bytes, and writeEEPRom reads this many from its input.
     */
    private static final int REMOTE_CONFIG_SIZE = REMOTE_MAX_BLOCK_COUNT * REMOTE_BLOCK_SIZE * 1;

    private static final int DATETIME_INVALID_CODE = 0x52;

    /**
     * Service byte selected on the client before the configuration, version and password commands.
     * runApplication switches to a different service.
     */
    private static final int REMOTE_SERVICE = 0x83;

    private RemoteController.Master mListener;

    private int mRevision;

    private Client mClient;

    private int mConfigVersion;

    /**
     * Drops the client and listener references. setClient must be called again before any method
     * that sends a command, because those methods dereference mClient.
     */
    @Override
    public void destroy() {
        mClient = null;
        mListener = null;
    }

    @Override
    public void setClient(Client client) {
        this.mClient = client;
    }

    @Override
    public void setOnRemoteControllerListener(RemoteController.Master listener) {
        this.mListener = listener;
    }

    @Override
    public int getConfigVersion() {
        return mConfigVersion;
    }

    /**
     * Password from the last login, parsed as a short. It is sent with the config, status, date
     * and lock-set commands in place of any password those methods receive as an argument.
     */
    private short mRobotPassword;

    @Override
    public boolean login(final String password) {
        boolean success = false;
        if (password != null && !password.isEmpty()) {
            RemoteDIY.Login loginCom = null;
            try {
                // Short.valueOf runs before anything is stored or sent, so a string it rejects,
                // such as "abc" or "40000", leaves loginCom null and the result false. A parsed
                // value is cached even if the robot then rejects the login.
                mRobotPassword = Short.valueOf(password);
                loginCom = mClient.command(new RemoteDIY.Login(Short.valueOf(password)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only a result byte of 0x01 counts as a successful login.
            if (loginCom != null && loginCom.resultRep.equals((byte) 0x01)) {
                success = true;
            }
        }
        return success;
    }

    @Override
    public boolean isProtocolSupported() {
        boolean result;
        mClient.setService((byte) REMOTE_SERVICE);
        try {
            RemoteDIY.GetVersion getVersion = mClient.command(new RemoteDIY.GetVersion());
            // Protocol versions 0 and 1 are accepted. A higher version, or a command that throws,
            // reports the protocol as unsupported.
            result = getVersion.versionRep.byteValue() <= 0x01;
        } catch (Exception e) {
            e.printStackTrace();
            result = false;
        }
        return result;
    }

    @Override
    public int getProgramId() throws IllegalAccessException, InstantiationException {
        // Caches the revision as a side effect, so getRevision returns 0 until this has run.
        VersionInfo versionInfo = RobotUtils.INSTANCE.getVersionInfo(mClient, 5);
        mRevision = versionInfo.getRevision();
        return versionInfo.getProgramId();
    }

    @Override
    public int getRevision() {
        return mRevision;
    }

    /**
     * Requires a prior login, because OpenConfig carries mRobotPassword. A null reply or any
     * result other than 0x01 returns false and leaves mConfigVersion unchanged. On success, the
     * reply's version byte is cached for getConfigVersion and isSupportedConfig.
     */
    public boolean openConfig() throws IllegalAccessException, InstantiationException {
        mClient.setService((byte) REMOTE_SERVICE);
        RemoteDIY.OpenConfig openConf = mClient.command(new RemoteDIY.OpenConfig(mRobotPassword));

        if (openConf != null) {
            if (!openConf.resultRep.equals((byte) 0x01)) {
                return false;
            }
            mConfigVersion = openConf.versionRep.byteValue();
            return true;
        }
        return false;
    }

    @Override
    public boolean isSupportedConfig() {
        boolean result;
        // Falls back to program id 0 if the version lookup throws.
        int programIdVal = 0;
        try {
            programIdVal = getProgramId();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
        }
        try {
            // The result of openConfig is ignored, so after a failed open the check uses the
            // previously cached mConfigVersion (0 before any successful open). For example,
            // version 3 against a last supported version of 4 passes, while 5 fails.
            openConfig();
            int lastVersionSupported = ConfigManager.lastSupportedConfig(programIdVal);
            result = mConfigVersion <= lastVersionSupported;
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
            result = false;
        } finally {
            try {
                // The close is sent on every path, even when the open failed.
                closeConfig();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    @Override
    public boolean isReady() {
        boolean result;
        try {
            // Ready means only that OpenConfig succeeded. The configuration is closed again in the
            // finally block.
            result = openConfig();
        } catch (IllegalAccessException | InstantiationException e) {
            e.printStackTrace();
            result = false;
        } finally {
            try {
                closeConfig();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
        return result;
    }

    /**
     * Last configuration read, 256 bytes. It is null until readConfiguration succeeds and is reset
     * to null when a block read fails, but it keeps its old value when openConfig fails.
     */
    private byte[] rawConfig;

    @Override
    public boolean readConfiguration() {
        try {
            if (!openConfig()) {
                return false;
            }
            ByteBuffer configBuffer = ByteBuffer.allocate(REMOTE_CONFIG_SIZE);
            // Indexes run from 0 to 31, so they fit in a byte. Block i fills buffer bytes i*8
            // through i*8+7.
            for (byte i = 0; i < REMOTE_MAX_BLOCK_COUNT; i++) {
                byte[] block =readBlock(i);
                // One missing block discards the whole read: rawConfig is cleared, and the catch
                // below turns the throw into a false return.
                if(block == null) {
                    rawConfig = null;
                    throw new Exception("Error while reading configuration!");
                }
                configBuffer.put(block);
            }
            ((Buffer) configBuffer).flip();
            rawConfig = configBuffer.array();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }finally{
            try {
                closeConfig();
            } catch (IllegalAccessException | InstantiationException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Reads one 8-byte block with the client timeout temporarily set to 2.0, restoring the
     * previous timeout before either return. Returns null when the command yields no reply.
     */
    private byte[] readBlock(final byte block_index) throws IllegalAccessException, InstantiationException {
        byte[] activeBlock = new byte[REMOTE_BLOCK_SIZE];
        mClient.setService((byte) REMOTE_SERVICE);
        double oldDelay = mClient.timeout;
        mClient.timeout = 2.0;
        RemoteDIY.ReadConfig readConf =
        mClient.command(new RemoteDIY.ReadConfig(block_index), 5);
        if(readConf != null){
            for (int i = 0; i < REMOTE_BLOCK_SIZE; i++) {
                Byte aByte = readConf.block_dataRep.getItem(i);
                // Copying stops at the first null item, leaving the rest of the block as zero
                // bytes.
                if (aByte != null) {
                    activeBlock[i] = aByte;
                }else {
                    break;
                }
            }
        }else{
            mClient.timeout = oldDelay;
            return null;
        }
        mClient.timeout = oldDelay;
        return activeBlock;
    }

    /**
     * Returns true only for a 0x01 result. Callers in this class invoke it from finally blocks and
     * ignore the value.
     */
    public boolean closeConfig() throws IllegalAccessException, InstantiationException {
        mClient.setService((byte) REMOTE_SERVICE);
        boolean result = false;
        RemoteDIY.CloseConfig close_config = mClient.command(new RemoteDIY.CloseConfig(mRobotPassword));
        if (close_config != null && close_config.resultRep.equals((byte) 0x01)) {
            result = true;
        }
        return result;
    }

    @Override
    public boolean writeConfiguration(byte[] configuration) {
        // configuration must hold at least 256 bytes. A shorter array makes writeEEPRom throw
        // ArrayIndexOutOfBoundsException, which this catch does not handle, so it propagates after
        // closeConfig runs.
        boolean result = false;
        try {
            // Writing is attempted only after a successful open, and the close in finally runs
            // either way.
            if (openConfig())
                if (writeEEPRom(configuration)) {
                    result = true;
                }
        } catch (InstantiationException | IllegalAccessException e) {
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

    /**
     * Sends 32 WriteConfig commands, where block i carries bytes i*8 through i*8+7 (block 3
     * carries bytes 24 to 31). It returns false at the first null reply or 0x00 result, and blocks
     * already written stay written. Any non-zero result is accepted.
     */
    private boolean writeEEPRom(final byte[] configuration) throws InstantiationException, IllegalAccessException {
        mClient.setService((byte) REMOTE_SERVICE);
        for (byte i = 0; i < REMOTE_MAX_BLOCK_COUNT; i++) {
            int offset = i * REMOTE_BLOCK_SIZE;
            ProtocolObj.ProtocolArray<Byte> blocks = new ProtocolObj.ProtocolArray<>(REMOTE_BLOCK_SIZE, Byte.class,
                    configuration[offset],
                    configuration[offset+1],
                    configuration[offset+2],
                    configuration[offset+3],
                    configuration[offset+4],
                    configuration[offset+5],
                    configuration[offset+6],
                    configuration[offset+7]);
            RemoteDIY.WriteConfig write_config = mClient.command(new RemoteDIY.WriteConfig(mRobotPassword, i, blocks));
            if(write_config != null && !write_config.resultRep.equals((byte) 0x00)) {
                continue;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean changePassword(String oldPassword, String newPassword) {
        mClient.setService((byte) REMOTE_SERVICE);
        // The timeout is raised to 2.0 for this command and restored in finally. mRobotPassword is
        // not updated, so later commands keep sending the old value until login is called with the
        // new one.
        double oldDelay = mClient.timeout;
        boolean result = false;
        try {
            mClient.timeout = 2.0;
            // A non-numeric password makes Short.valueOf throw NumberFormatException, which is
            // caught below, so the result stays false.
            RemoteDIY.ChangePassword changePassword = mClient.command(new RemoteDIY.ChangePassword(
                            Short.valueOf(oldPassword), Short.valueOf(newPassword)));
            result =
                    changePassword != null &&
                            changePassword.resultRep.equals((byte) 0x01);
        } catch (InstantiationException | IllegalAccessException | NumberFormatException e) {
            e.printStackTrace();
        } finally {
            mClient.timeout = oldDelay;
        }
        return result;
    }

    @Override
    public boolean setDatetime(String password, long datetime) {
        // The password argument is ignored, and the long is narrowed to int, keeping only its low
        // 32 bits: 4294967301 (2^32 + 5) becomes 5.
        return setDate((int) datetime);
    }

    @Override
    public void runApplication() {
        // The getService() result is discarded. The client is then switched to service byte -128
        // and left there, and the Run reply is not checked.
        mClient.getService();
        mClient.setService((byte) -128);
        try {
            Boot.Run run = mClient.command(new Boot.Run(), 3);
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean loginWith(String password) {
        return login(password);
    }

    @Override
    public void pollStatus() {
        // A null reply sends no callback. An invalid-date code sends onDateInvalid instead of
        // status bytes, and a command exception reports null through onRobotStatus.
        RemoteDIY.Status statusCo = null;
        try {
            // login, pollStatus, setDate and the lock methods do not select a service, so they
            // send on whichever service the client last had.
            statusCo = mClient.command(new RemoteDIY.Status(mRobotPassword, (byte) 0), 2);

            //in caso di data invalida
            if (statusCo != null && statusCo.code.byteValue() == DATETIME_INVALID_CODE) {
                if(mListener != null){
                    mListener.onDateInvalid();
                }
                //in caso di corretto recupero delle informazioni sullo status
            } else if (statusCo != null) { //send status to receiver
                // Packed big-endian (the ByteBuffer default): bytes 0-3 datetime, 4
                // battery_percentage, 5-6 battery_voltage, 7-8 flags, 9 code, 10 wheels_mpm, 11-12
                // blade_rmp, 13 bytes in total.
                final int statusLength = 13;
                ByteBuffer buffer = ByteBuffer.allocate(statusLength);
                buffer.putInt(statusCo.datetime.intValue());
                buffer.put(statusCo.battery_percentage.byteValue());
                buffer.putShort(statusCo.battery_voltage.shortValue());
                buffer.putShort(statusCo.flags.shortValue());
                buffer.put(statusCo.code.byteValue());
                buffer.put(statusCo.wheels_mpm.byteValue());
                buffer.putShort(statusCo.blade_rmp.shortValue());

                if(mListener != null){
                    mListener.onRobotStatus(buffer.array());
                }
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
            mListener.onRobotStatus(null);
        }
        // Sleeps one second on every path, so a loop calling pollStatus runs at most about once
        // per second plus command time.
        SystemClock.sleep(1000);
    }

    @Override
    public boolean setDate(int datetime) {
        boolean result = false;
        try {
            // Sends the cached login password. The result is true only on a 0x01 reply.
            RemoteDIY.DatetimeSet setDate = mClient.command(new RemoteDIY.DatetimeSet(mRobotPassword, datetime));
            if(setDate!= null && setDate.resultRep.equals((byte) 0x01)) {
                result = true;
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean enableLockSecurity(String password, boolean enabled) {
        boolean result = false;
        try {
            // The password argument is ignored. The cached login password is sent, with 1 for
            // enabled and 0 for disabled.
            RemoteDIY.SecurityLockSet securityLockSet =
                    mClient.command(new RemoteDIY.SecurityLockSet(mRobotPassword, (byte) (enabled ? 1:0)));
            if (securityLockSet != null && securityLockSet.resultRep.equals((byte)0x01)){
                result = true;
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public boolean isLockSecurityEnabled() {
        boolean result = false;
        try {
            RemoteDIY.SecurityLockGet securityLockGet =
                    mClient.command(new RemoteDIY.SecurityLockGet());
            // Any non-zero enabled byte counts as enabled. A null reply or a failed command
            // reports disabled.
            if (securityLockGet != null && securityLockGet.enabledRep.byteValue() != 0){
                result = true;
            }
        } catch (InstantiationException | IllegalAccessException e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Returns the held array itself, so callers share it with this controller.
     */
    public byte[] getConfig(){
        return rawConfig;
    }
}
