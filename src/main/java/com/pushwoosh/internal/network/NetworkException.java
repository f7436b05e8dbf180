/*
 * Checked exception for network failures, reusing the base exception's message-only constructor.
 */
package com.pushwoosh.internal.network;

import com.pushwoosh.exception.PushwooshException;

public class NetworkException extends PushwooshException
{
	public NetworkException(String detailMessage)
	{
		super(detailMessage);
	}
}
