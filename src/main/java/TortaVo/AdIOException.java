/*
 * Checked I/O exception that can carry a message, a cause, or both, with the cause attached
 * through initCause.
 */
package TortaVo;

import java.io.IOException;

public final class AdIOException extends IOException {
	private static final long serialVersionUID = 1L;

	public AdIOException(String message) {
		super(message);
	}

	public AdIOException(Throwable cause) {
		initCause(cause);
	}

	public AdIOException(String message, Throwable cause) {
		super(message);
		initCause(cause);
	}
}
