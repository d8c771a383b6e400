package it.valsavik.ambrogiolibrary.database;

import it.valsavik.ambrogiolibrary.packetsmanager.profile.model.Dependencies;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A firmware of the profile database with its model, file revision and config version, and the
 * firmwares of the other boards of the robot (dependencies, one per device).
 */
public class Firmware_DAO {

    private String image;
    private String line;
    private String modelType;
    private String model;
    private final String path;
    private String type;
    private String name;
    private String description;
    private String boards;
    private final int config;
    private final int revision;
    private String priority;
    private String[] actions = new String[0];
    private final List<Dependencies> dependencies = new ArrayList<>();

    public Firmware_DAO(String path, int revision, int config) {
        this.path = path;
        this.revision = revision;
        this.config = config;
    }

    public Firmware_DAO(String image, String line, String modelType, String model, String path, String type,
                        String name, String description, String boards, int config, int revision,
                        String priority, String[] actions) {
        this(path, revision, config);
        this.image = image;
        this.line = line;
        this.modelType = modelType;
        this.model = model;
        this.type = type;
        this.name = name;
        this.description = description;
        this.boards = boards;
        this.priority = priority;
        this.actions = actions;
    }

    public void addDependencies(Dependencies dependency) {
        dependencies.add(dependency);
    }

    /**
     * The first dependency for device, or null.
     */
    public Dependencies getDeviceFirmware(String device) {
        for (Dependencies d : dependencies) {
            if (device.equals(d.getDevice())) {
                return d;
            }
        }
        return null;
    }

    /**
     * Every dependency for device that belongs to programId; empty when there is none.
     */
    public Dependencies[] getDeviceFirmware(String device, int programId) {
        List<Dependencies> found = new ArrayList<>();
        for (Dependencies d : dependencies) {
            if (device.equals(d.getDevice()) && d.getProgramId() == programId) {
                found.add(d);
            }
        }
        return found.toArray(new Dependencies[0]);
    }

    public boolean hasAction(String action) {
        return Arrays.asList(actions).contains(action);
    }

    public List<Dependencies> getDependencies() {
        return dependencies;
    }

    public String getImage() {
        return image;
    }

    public String getLine() {
        return line;
    }

    public String getModelType() {
        return modelType;
    }

    public String getModel() {
        return model;
    }

    public String getPath() {
        return path;
    }

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public String getDescription() {
        return description;
    }

    public String getBoards() {
        return boards;
    }

    public int getConfig() {
        return config;
    }

    public int getRevision() {
        return revision;
    }

    public String getPriority() {
        return priority;
    }

    public String[] getActions() {
        return actions;
    }
}
