package com.zenribex.util.test;

import unnamed.Test;

public class WinRegistryTest {
	@Test
	public void testReadString() throws Exception{
		throw new Error("Unresolved compilation problems: \n\tTest cannot be resolved to a type\n\tSystemUtils cannot be resolved to a variable\n\tAssert cannot be resolved\n\tAssert cannot be resolved\n\tAssert cannot be resolved\n\tAssert cannot be resolved\n");
	}
}
