package it.valsavik.ambrogiolibrary.database.model;

/**
 * The installation data of a robot, one field per column of the installation table.
 */
public class Installation_DAO {

    public String lawnDimension;
    public String borderWireLength;
    public String borderWireImpedance;
    public String borderWireInsulationToGround;
    public String maximumDistanceWireToWire;
    public String transmissionPower;
    public String installedAccessories;
    public String robotsInstalledNearby1;
    public String robotsInstalledNearby2;
    public String robotsInstalledNearby3;
    public String robotsInstalledNearby4;
    public String latitude;
    public String longitude;
}
