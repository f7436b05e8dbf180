/*
 * Checked exception with just a message constructor, passed straight to the common base exception.
 */
package com.pushwoosh.exception;

public class MergeUserException extends PushwooshException
{
	public MergeUserException(String detailMessage)
	{
		super(detailMessage);
	}
}
