/*
 * Checked exception carrying an optional message and cause; each constructor only passes its
 * arguments to Exception.
 */
package com.amazon.ags.client.whispersync.marshaller;

public class ComposeException extends Exception {
	/**
	 * Fixed id keeps serialized instances readable across builds.
	 */
	private static final long serialVersionUID = -8452283936316342389L;

	public ComposeException() {
		super();
	}

	public ComposeException(String detailMessage) {
		super(detailMessage);
	}

	public ComposeException(Throwable throwable) {
		super(throwable);
	}

	public ComposeException(String detailMessage, Throwable throwable) {
		super(detailMessage, throwable);
	}
}
