/*
 * Declares an empty, deprecated class with no members.
 */
package selrovik.zaldetec.com.remote20.arch.viewmodel;

@Deprecated
public class DIYStatusService {
}
