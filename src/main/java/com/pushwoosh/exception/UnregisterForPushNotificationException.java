/*
 * Message-only checked exception that relies entirely on the shared base exception class.
 */
package com.pushwoosh.exception;

public class UnregisterForPushNotificationException extends PushwooshException
{
	public UnregisterForPushNotificationException(String detailMessage)
	{
		super(detailMessage);
	}
}
