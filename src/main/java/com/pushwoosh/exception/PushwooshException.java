/*
 * Common checked base class for the exception types here; each constructor hands a message, a
 * cause, or both directly to Exception.
 */
package com.pushwoosh.exception;

public class PushwooshException extends Exception
{
	public PushwooshException(String detailMessage)
	{
		super(detailMessage);
	}

	public PushwooshException(String detailMessage, Throwable throwable)
	{
		super(detailMessage, throwable);
	}

	public PushwooshException(Throwable cause)
	{
		super(cause);
	}
}
