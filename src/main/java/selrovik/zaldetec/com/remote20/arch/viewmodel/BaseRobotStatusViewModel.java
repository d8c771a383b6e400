/*
 * Empty public class with no fields, methods or supertype beyond Object.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

public class BaseRobotStatusViewModel {
}
