/*
 * Actions that a command screen triggers: go back, or send the current command.
 */
package selrovik.zaldetec.com.remote20.arch.ui.connect;

public interface CommandPresenter {
    void back();

    void sendCommand();
}
