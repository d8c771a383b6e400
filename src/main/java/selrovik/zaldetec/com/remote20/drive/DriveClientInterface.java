package selrovik.zaldetec.com.remote20.drive;

public interface DriveClientInterface {
    void destroy();

    /**
     * Returns whether this client uses spiral.
     */
    boolean hasSpiral();

    /**
     * Use this method to perform user-login.
     */
    void authenticate();

    /**
     * Starts periodic drive sending. In DriveClientBase this does nothing until the client is
     * authenticated.
     */
    void enable();

    /**
     * Stops periodic drive sending.
     */
    void disable();

    /**
     * Make this connection able to spiral to the robot.
     */
    void spiral();

    /**
     * Calls in robot in order to make it return home to charge.
     */
    void goToCharge();

    /**
     * Calls in robot in order to make it return home to work
     */
    void goHomeWork();

}
