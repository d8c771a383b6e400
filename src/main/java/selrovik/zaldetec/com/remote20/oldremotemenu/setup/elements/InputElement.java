package selrovik.zaldetec.com.remote20.oldremotemenu.setup.elements;

/**
 * Page for an input option (menu type 7): the code typed is checked by the robot, as a PIN row is.
 */
public class InputElement extends PinElement {
}
