package it.valsavik.ambrogiolibrary.database.model;

import java.util.ArrayList;
import java.util.List;

/**
 * A board of a robot as stored in the component table; a robot's components hang under its main
 * board in getComponents().
 */
public class Component_DAO {

    private String type;
    private String board;
    private int programId;
    private String serial;
    private String version;
    private final List<Component_DAO> components = new ArrayList<>();

    public Component_DAO(String type, String board, int programId, String serial, String version) {
        this.type = type;
        this.board = board;
        this.programId = programId;
        this.serial = serial;
        this.version = version;
    }

    public String getType() {
        return type;
    }

    public String getBoard() {
        return board;
    }

    public int getProgramId() {
        return programId;
    }

    public String getSerial() {
        return serial;
    }

    public String getVersion() {
        return version;
    }

    public List<Component_DAO> getComponents() {
        return components;
    }
}
