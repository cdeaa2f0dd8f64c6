/*
 * Checked exception with the four usual constructor forms, each passing message and cause straight
 * to Exception.
 */
package BriteTix;

public class PublicSuffixListException extends Exception {
    public PublicSuffixListException() {
    }

    public PublicSuffixListException(String message) {
        super(message);
    }

    public PublicSuffixListException(String message, Throwable cause) {
        super(message, cause);
    }

    public PublicSuffixListException(Throwable cause) {
        super(cause);
    }
}
