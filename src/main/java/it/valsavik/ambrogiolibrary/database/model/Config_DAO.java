package it.valsavik.ambrogiolibrary.database.model;

import android.util.Pair;

import java.util.HashMap;

/**
 * A robot configuration as stored: its version and, by item name, (config version, value as text).
 */
public class Config_DAO {

    private int configVersion;
    private HashMap<String, Pair<Integer, String>> configMap;

    public Config_DAO() {
        this(0, new HashMap<>());
    }

    public Config_DAO(int configVersion, HashMap<String, Pair<Integer, String>> configMap) {
        this.configVersion = configVersion;
        this.configMap = configMap;
    }

    public int getConfigVersion() {
        return configVersion;
    }

    public void setConfigVersion(int configVersion) {
        this.configVersion = configVersion;
    }

    public HashMap<String, Pair<Integer, String>> getConfigMap() {
        return configMap;
    }

    public Pair<Integer, String> get(String name) {
        return configMap.get(name);
    }

    public void set(String name, Pair<Integer, String> value) {
        configMap.put(name, value);
    }
}
