/*
 * Empty FileProvider subclass; all behaviour, including URI sharing, comes from the AndroidX base
 * class.
 */
package com.pushwoosh.internal.fileprovider;

import androidx.core.content.FileProvider;

public class PWFileProvider extends FileProvider
{
	public PWFileProvider()
	{
	}
}
