package com.zenribex.encryption;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;
import java.util.Base64;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * Hashes passwords with a random salt and PBKDF2, and checks passwords against such a hash.
 */

public class PasswordHash {
  private static final String ALGORITHM = "PBKDF2WithHmacSHA256";
  private static final int ITERATIONS = 600000;
  private static final int SALT_BYTES = 16;
  private static final int HASH_BYTES = 32;

  /**
   * create a salted hash of a password, to store
   * @param password the password to hash
   * @return "iterations:salt:hash", salt and hash in Base64
   */
  public static String createHash(String password) throws NoSuchAlgorithmException, InvalidKeySpecException
  {
    byte[] salt = new byte[SALT_BYTES];
    new SecureRandom().nextBytes(salt);
    byte[] hash = pbkdf2(password, salt, ITERATIONS, HASH_BYTES);
    // Salt is 16 bytes, 24 Base64 characters; hash is 32 bytes, 44 characters. Base64 has no ':',
    // so the split in validatePassword is unambiguous.
    return ITERATIONS + ":" + Base64.getEncoder().encodeToString(salt) + ":" + Base64.getEncoder().encodeToString(hash);
  }

  /**
   * check a password against a hash made by createHash
   * @param password the password to check
   * @param correctHash the stored hash
   * @return true only if the hash was made from this password
   */
  public static boolean validatePassword(String password, String correctHash) throws NoSuchAlgorithmException, InvalidKeySpecException
  {
    String[] parts = correctHash.split(":");
    // Iterations come from the stored string, so older hashes still validate after ITERATIONS
    // changes.
    int iterations = Integer.parseInt(parts[0]);
    byte[] salt = Base64.getDecoder().decode(parts[1]);
    byte[] hash = Base64.getDecoder().decode(parts[2]);
    // Length is taken from the stored hash; isEqual does not stop at the first differing byte.
    return MessageDigest.isEqual(hash, pbkdf2(password, salt, iterations, hash.length));
  }

  private static byte[] pbkdf2(String password, byte[] salt, int iterations, int bytes) throws NoSuchAlgorithmException, InvalidKeySpecException
  {
    // Key length is in bits: 32 bytes gives 256.
    PBEKeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterations, bytes * Byte.SIZE);
    return SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec).getEncoded();
  }

  /** utility. can not instantiate */
  private PasswordHash()
  {
  }
}
