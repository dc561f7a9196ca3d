/*
 * Hashes one password twice and checks that both hashes validate, then that a hash rejects a
 * password differing only in case.
 */
package com.zenribex.encryption.test;

import org.junit.Assert;
import org.junit.Test;

import com.zenribex.encryption.PasswordHash;

public class PasswordHashTest {
	@Test
	public void testCreateHash() throws Exception {
		String first = PasswordHash.createHash("secret");
		String second = PasswordHash.createHash("secret");
		// Equal inputs must give different hashes, so createHash is not deterministic.
		Assert.assertNotEquals(first, second);
		Assert.assertTrue(PasswordHash.validatePassword("secret", first));
		Assert.assertTrue(PasswordHash.validatePassword("secret", second));
	}

	@Test
	public void testValidatePassword() throws Exception{
		String hash = PasswordHash.createHash("secret");
		Assert.assertTrue(PasswordHash.validatePassword("secret", hash));
		// Only the first letter's case differs, so validation must be case-sensitive.
		Assert.assertFalse(PasswordHash.validatePassword("Secret", hash));
	}
}
