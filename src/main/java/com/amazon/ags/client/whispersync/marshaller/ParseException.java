/*
 * Checked exception whose constructors pass any message and cause straight to Exception.
 */
package com.amazon.ags.client.whispersync.marshaller;

public class ParseException extends Exception {
	private static final long serialVersionUID = 1693532024920707475L;

	public ParseException() {
		super();
	}

	public ParseException(String detailMessage) {
		super(detailMessage);
	}

	/**
	 * Message becomes the cause's toString, or null for a null cause.
	 */
	public ParseException(Throwable throwable) {
		super(throwable);
	}

	public ParseException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
