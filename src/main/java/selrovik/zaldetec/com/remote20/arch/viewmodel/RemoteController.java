/*
 * Splits a remote-control session into two roles. A Master receives callbacks for command results,
 * status bytes and an invalid date, and a Slave<T> drives the robot, where T is the raw
 * configuration type. L60, Robot4000Master and DIY add model-specific operations to these roles.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

import it.valsavik.ambrogiolibrary.communication.Client;

public interface RemoteController {
    interface Master {

        void onCommandSuccess();

        void onCommandError();

        void onLoginFailed();

        void stopPolling();

        /**
         * @param newDateTime datetime to set
         */
        void setDatetime(long newDateTime);

        /**
         * In DIYController2 the array is the 13-byte packed status from pollStatus, or null after
         * a failed status command.
         */
        void onRobotStatus(byte []robotStatus);

        void onDateInvalid();
    }

    /**
     * T is the type writeConfiguration accepts. DIYController2 uses byte[].
     */
    interface Slave<T> {

        void setOnRemoteControllerListener(Master listener);

        boolean login(final String password);

        void setClient(Client mClient);

        boolean isProtocolSupported();

        int getProgramId() throws IllegalAccessException, InstantiationException;

        int getRevision();

        int getConfigVersion();

        boolean isSupportedConfig();

        boolean isReady();

        boolean readConfiguration();

        boolean writeConfiguration(T rawConfig);

        boolean changePassword(String oldPassword, String newPassword);

        /**
         * DIYController2 ignores the first argument and narrows the datetime to int.
         */
        boolean setDatetime(String clock, long newDateTime);

        void runApplication();

        boolean loginWith(String password);

        /**
         * DIYController2 delivers results only through the Master listener and blocks about one
         * second per call.
         */
        void pollStatus();

        boolean setDate(int datetime);

        void destroy();
    }


    interface L60<T> extends Slave<T> {
        int grassSensibilityMin();
        int grassSensibilityMax();
        int grassSensibilityStep();
        int getGrassSensibility();

        boolean setGrassSensibility(int i);

        boolean onStart(int maxSpeed, int mode, int timeMinutes);

        boolean enableLockSecurity(String password, boolean check);

        boolean isLockSecurityEnabled();
    }

    interface Robot4000Master extends Master {

        void spiral();

        void setAutomode(boolean b);

        boolean isAutomodeSupported();

        void setGeofenceRadius(int radius);

        boolean isGeofenceSupported();

        boolean isRemoteDisplaySupported();

        void setProfile(int index);

        void gotoCharge(int speed, int modeGps, int zigZagMean);

        void gotoWork(int speed, int modeGps, int zigZagMean);

        void closedArea(int sinkW, int sinkH);
    }

    interface DIY<T> extends Slave<T>{
        boolean enableLockSecurity(String password, boolean enabled);

        boolean isLockSecurityEnabled();
    }
}
