package it.valsavik.ambrogiolibrary.database.model;

/**
 * A robot of the garage: its id, main board serial, program id and the action it was stored with.
 */
public class Robot_DAO {

    private String robotId;
    private String boardSerial;
    private int programId;
    private String action;

    public Robot_DAO() {
    }

    public Robot_DAO(String robotId, String boardSerial, int programId) {
        this.robotId = robotId;
        this.boardSerial = boardSerial;
        this.programId = programId;
    }

    public String getRobotId() {
        return robotId;
    }

    public void setRobotId(String robotId) {
        this.robotId = robotId;
    }

    public String getBoardSerial() {
        return boardSerial;
    }

    public void setBoardSerial(String boardSerial) {
        this.boardSerial = boardSerial;
    }

    public int getProgramId() {
        return programId;
    }

    public void setProgramId(int programId) {
        this.programId = programId;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.action = action;
    }
}
