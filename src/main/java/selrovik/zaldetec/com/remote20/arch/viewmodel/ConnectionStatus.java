/*
 * Integer connection-state codes kept in a runtime-retained annotation. Negative values mark
 * failures, and DISCONNECTED_ERROR (3) marks a dropped link rather than a requested disconnect
 * (DISCONNECTED).
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface ConnectionStatus {
    /*
        Possible connection states
     */
    int DISCONNECTED = 0;
    int CONNECTING = 1;
    int CONNECTED = 2;
    int DISCONNECTED_ERROR = 3;
    int CONNECTION_ERROR = -1;
    int INVALID_BT_ADDRESS = -2;
}
