/*
 * Message whose data is typed as Object, with an added message string.
 */
package QuameVel;

public class Payload extends Message<Object> {
    public String message;
}
