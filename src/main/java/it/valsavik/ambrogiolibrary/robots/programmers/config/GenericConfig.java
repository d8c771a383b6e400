package it.valsavik.ambrogiolibrary.robots.programmers.config;

import android.content.res.Resources;
import android.util.Pair;

import it.valsavik.ambrogiolibrary.communication.Client;
import it.valsavik.ambrogiolibrary.robots.programmers.config.codec.ConfigCodDecodInterface;
import it.valsavik.ambrogiolibrary.robots.programmers.config.defs.ConfigDefs;

import java.util.HashMap;

/**
 * A robot configuration: the settings as read from the robot (T) and the map of named items built
 * from them.
 */
public abstract class GenericConfig<T> implements ConfigCodDecodInterface {
    protected T settings;
    protected HashMap<String, ConfigDefs.ConfigItem<?>> config = new HashMap<>();
    private final int mConfigVersion;

    public GenericConfig(int configVersion) {
        mConfigVersion = configVersion;
    }

    public GenericConfig(int configVersion, T settings) {
        this(configVersion);
        this.settings = settings;
    }

    public int getConfigVersion() {
        return mConfigVersion;
    }

    public T getSettings() {
        return settings;
    }

    public HashMap<String, ConfigDefs.ConfigItem<?>> getConfig() {
        return config;
    }

    /**
     * Version of the firmware data the settings come from.
     */
    public abstract short getVersion();

    /**
     * Replaces the settings with the decoded bytes.
     */
    public abstract T fromBytes(byte[] bytes);

    /**
     * Loads each item of the map from the database records.
     */
    public void fromDb(HashMap<String, Pair<Integer, String>> dbRecords) {
        for (ConfigDefs.ConfigItem<?> item : config.values())
            if (item != null)
                item.fromDb(dbRecords);
    }

    /**
     * Stores a robot date (seconds since 1/1/2000) under key.
     */
    protected void saveDateToMap(String key, int date) {
        ConfigDefs.DateItem item = new ConfigDefs.DateItem(getConfigVersion(), key);
        item.setValue(date);
        config.put(key, item);
    }

    public String getReportAutocheck(Resources res) {
        return null;
    }

    /**
     * Configurations of the Robot4000 family (PDB settings), read from and written to the robot
     * over the client.
     */
    public static abstract class Robot4000Generic<T> extends GenericConfig<T> {

        public Robot4000Generic(int configVersion) {
            super(configVersion);
        }

        public Robot4000Generic(int configVersion, T settings) {
            super(configVersion, settings);
        }

        public abstract int getAreaCount();

        public abstract int getProfileCount();

        public abstract int getDayCicleAreaCount();

        public abstract short getVersion(Client client) throws IllegalAccessException, InstantiationException;

        public abstract boolean toRobot(Client client);

        public abstract boolean fromRobot(Client client) throws Exception;

        public abstract boolean resetPassword(Client client);
    }
}
