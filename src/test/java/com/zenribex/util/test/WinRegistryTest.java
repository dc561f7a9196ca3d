/*
 * Runs WinRegistry.readString against the live registry through reg, so it needs Windows. It
 * covers a written current-user value, a stock machine value, a missing value and an unsupported
 * hive.
 */
package com.zenribex.util.test;

import org.junit.Assert;
import org.junit.Test;

import com.zenribex.util.WinRegistry;

public class WinRegistryTest {
	@Test
	public void testReadString() throws Exception{
		// The accented letters check that readString decodes reg output with the OEM code page; /f
		// overwrites any value left by an earlier run.
		Runtime.getRuntime().exec("reg add \"HKCU\\Software\\Zenribex Test\" /v \"Test Value\" /d \"héllo wörld\" /f").waitFor();
		Assert.assertEquals("héllo wörld", WinRegistry.readString(WinRegistry.HKEY_CURRENT_USER, "Software\\Zenribex Test", "Test Value"));
		Assert.assertNotNull(WinRegistry.readString(WinRegistry.HKEY_LOCAL_MACHINE, "SOFTWARE\\Microsoft\\Windows NT\\CurrentVersion", "ProductName"));
		Assert.assertNull(WinRegistry.readString(WinRegistry.HKEY_CURRENT_USER, "Software\\Zenribex Test", "Missing Value"));
		try
		{
			// This hive matches neither constant, so readString throws before starting any
			// process.
			WinRegistry.readString(0x80000003, "Software", "Test Value");
			Assert.fail();
		}
		catch (IllegalArgumentException e)
		{
		}
	}
}
