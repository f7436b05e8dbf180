/*
 * Checked exception type that only carries a detail message up to the shared base exception.
 */
package com.pushwoosh.exception;

public class GetTagsException extends PushwooshException
{
	public GetTagsException(String detailMessage)
	{
		super(detailMessage);
	}
}
