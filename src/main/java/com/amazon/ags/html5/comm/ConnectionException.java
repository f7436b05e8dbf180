/*
 * Checked exception with no state beyond Exception; the four constructors forward message and
 * cause unchanged.
 */
package com.amazon.ags.html5.comm;

/**
 * Exception thrown when a connection error occurs.
 */
public class ConnectionException extends Exception {
	
	private static final long serialVersionUID = 3026948415101973716L;

	public ConnectionException() {
        super();
    }

    public ConnectionException(String message) {
        super(message);
    }

    public ConnectionException(Throwable th) {
        super(th);
    }

    /**
     * Keeps both a readable message and the lower-level cause for getCause.
     */
    public ConnectionException(String message, Throwable th) {
        super(message, th);
    }
}
