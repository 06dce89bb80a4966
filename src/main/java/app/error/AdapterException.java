/*
 * Unchecked exception carrying either a message or a wrapped cause exception.
 */
package app.error;

public final class AdapterException extends RuntimeException {
    public AdapterException(String message) {
        super(message);
    }

    public AdapterException(Exception cause) {
        super(cause);
    }
}
