/*
 * Message-only checked exception; all behaviour comes from the shared base exception class.
 */
package com.pushwoosh.exception;

public class PostEventException extends PushwooshException
{
	public PostEventException(String detailMessage)
	{
		super(detailMessage);
	}
}
