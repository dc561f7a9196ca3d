package com.zenribex.encryption.test;

import unnamed.Test;

public class PasswordHashTest {
	@Test
	public void testCreateHash() throws Exception {
		throw new Error("Unresolved compilation problem: \n\tTest cannot be resolved to a type\n");
	}

	@Test
	public void testValidatePassword() throws Exception{
		throw new Error("Unresolved compilation problems: \n\tTest cannot be resolved to a type\n\tAssert cannot be resolved\n\tAssert cannot be resolved\n\tAssert cannot be resolved\n");
	}
}
