/*
 * Empty class with no members, state or behaviour.
 */
package selrovik.zaldetec.com.remote20.arch.ui.usermenu.adapters;

public class WeekScheduleBinding {
}
