/*
 * Checked exception that only forwards a detail message to the shared base exception.
 */
package com.pushwoosh.exception;

public class RegisterForPushNotificationsException extends PushwooshException
{
	public RegisterForPushNotificationsException(String detailMessage)
	{
		super(detailMessage);
	}
}
