/*
 * Declares an empty class with no members, fields or methods.
 */
package selrovik.zaldetec.com.remote20;

public class DataBindingTriggerClass {
}
