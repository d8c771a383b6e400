package it.valsavik.ambrogiolibrary.communication;

/**
 * A connection to one robot that the app opens, closes and may reopen by itself.
 */
public interface IRobotClient {
    void initializeConnection();
    void connect();
    void disconnect();
    void autoReconnection(boolean enabled);
}
