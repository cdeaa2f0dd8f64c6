/*
 * Plain mutable holder for a type string and a message string.
 */
package QuameVel;

public class Header {
    public String type;
    public String message;
}
