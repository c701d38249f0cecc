package com.nordetix.nocrop.utils.crypto;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

/**
 * A basic TEA implementation
 * 
 */
public class TeaCipher {

  private byte[] key;

  private byte[] prevBlock;
  private byte[] output;

  private boolean initialized = true;

  private Random random = new Random();

  /** Converts up to nBytes of x (from the left side) to a long value. */
  public static long bytesToLong(final byte[] x, int offset, final int nBytes) {
    long value = 0L;
    int end = (nBytes > 8) ? offset + 8 : offset + nBytes;
    for (int i = offset; i < end; ++i) {
      value = (value << 8) | ((int) x[i] & 0xff);
    }
    return 0xffffffffL & value | value >>> 32;
  }

  /**
   * Decrypt a raw byte array with a 128-bit key value.
   * 
   * @value encrypted the encrypted data
   * @value key the decryption key
   * @return decrypted data or null if it could not be decrypted
   */
  public byte[] decryptRaw(byte[] encrypted, int encryptedOffset,
                           int encrypted_len, byte[] key) {
    prevOffset = 0;
    offset = 0;
    this.key = key;
    byte[] encoded = new byte[encryptedOffset + 8];
    // encrypted data is not multiple of 8 bytes
    if (encrypted_len % 8 != 0 || encrypted_len < 16) {
      return null;
    }
    // do decryption
    prevBlock = decipherBlock(encrypted, encryptedOffset);
    // The low three bits of the first plain byte give the count of filler bytes after it.
    blockPos = prevBlock[0] & 0x7;

    // One header byte, the filler, two more skipped bytes and seven zero bytes surround the data.
    // E.g. 24 input bytes with count 3 -> 24 - 13 = 11 output bytes.
    int out_len = encrypted_len - (blockPos + 10);
    if (out_len < 0) {
      return null;
    }

    for (int i = encryptedOffset; i < encoded.length; i++) {
      encoded[i] = 0;
    }

    output = new byte[out_len];

    prevOffset = 0;
    offset = 8;
    consumed = 8;
    // Step past the header byte itself.
    blockPos++;

    // Skips the two bytes that follow the filler. Crossing a block boundary here decrypts the next
    // block first.
    for (headerIndex = 1; headerIndex <= 2;) {
      if (blockPos < 8) {
        blockPos++;
        headerIndex++;
      }
      if (blockPos == 8) {
        if (!advanceBlock(encrypted, encryptedOffset, encrypted_len)) {
          return null;
        }
        // From here on each plain byte is the decrypted byte XOR the previous ciphertext block,
        // read from the input at prevOffset.
        encoded = encrypted;
      }

    }
    int outOffset = 0;

    while (out_len != 0) {
      if (blockPos < 8) {
        output[outOffset] = (byte) (encoded[prevOffset + encryptedOffset
            + blockPos] ^ prevBlock[blockPos]);
        outOffset++;
        out_len--;
        blockPos++;
      }
      if (blockPos == 8) {
        prevOffset = offset - 8;
        if (!advanceBlock(encrypted, encryptedOffset, encrypted_len)) {
          return null;
        }
        encoded = encrypted;
      }
    }

    // The last seven bytes must all decode to zero. Any other value rejects the whole input.
    for (headerIndex = 1; headerIndex < 8;) {
      if (blockPos < 8) {
        if ((encoded[prevOffset + encryptedOffset + blockPos] ^ prevBlock[blockPos]) != 0)
          return null;
        blockPos++;
      }
      if (blockPos == 8) {
        prevOffset = offset;

        if (!advanceBlock(encrypted, encryptedOffset, encrypted_len)) {
          return null;
        }
        encoded = encrypted;
      }
      headerIndex++;
    }
    return output;
  }

  private int offset;
  private int consumed;
  private int prevOffset;
  private int blockPos;
  private int headerIndex;

  /**
   * Runs 16 rounds on one 8-byte block. Each subtraction is masked to 32 bits because the values
   * sit in a long; unmasked high bits would be shifted down by >>> 5 in later rounds.
   */
  private byte[] decipherBlock(final byte[] encrypted, final int index) {
    byte[] ret = null;
    try {
      long y = bytesToLong(encrypted, index, 4);
      long z = bytesToLong(encrypted, index + 4, 4);

      long a = bytesToLong(key, 0, 4);
      long b = bytesToLong(key, 4, 4);
      long c = bytesToLong(key, 8, 4);
      long d = bytesToLong(key, 12, 4);

      long n2 = 0xffffffffL & ~0x1c88646fL;
      long LONG_DELTA = 0xffffffffL & ~0x61c88646L;

      long value = n2;
      long delta = LONG_DELTA;
      int i = 16;

      while (i-- > 0) {
        // + binds tighter than ^, so this reads ((y<<4)+c) ^ (y+value) ^ ((y>>>5)+d).
        z -= (y << 4) + c ^ y + value ^ (y >>> 5) + d;
        z &= 0xffffffffL;
        y -= (z << 4) + a ^ z + value ^ (z >>> 5) + b;
        y &= 0xffffffffL;
        value -= delta;
        value &= 0xffffffffL;
      }
      // Pack y and z back into an 8 byte array
      ByteArrayOutputStream baos = new ByteArrayOutputStream(8);
      DataOutputStream daos = new DataOutputStream(baos);

      // writeInt keeps the low 32 bits and writes big-endian, matching how bytesToLong read them.
      daos.writeInt((int) y);
      daos.writeInt((int) z);
      daos.close();
      ret = baos.toByteArray();
    } catch (IOException ioe) {
      ret = null;
    }
    return ret;

  }

  /** Decrypts the given 8 byte data using the current key. */
  private byte[] decipher(final byte[] encrypted) {
    return decipherBlock(encrypted, 0);
  }

  /**
   * XORs the next input block into prevBlock and decrypts it. If input ends before a full block,
   * returns true without decrypting. Returns false only when decipher yields null.
   */
  private boolean advanceBlock(byte[] encrypted, int encryptedOffset,
                               int encrypted_len) {
    blockPos = 0;
    while (blockPos < 8) {
      if (consumed + blockPos < encrypted_len) {
        prevBlock[blockPos] ^= encrypted[offset + encryptedOffset + blockPos];
      } else {
        return true;
      }
      blockPos++;
    }
    prevBlock = decipher(prevBlock);
    if (prevBlock == null) {
      return false;
    }
    consumed += 8;
    offset += 8;
    blockPos = 0;
    return true;
  }

  /**
   * Decrypts the given data using the given key and returns random
   * bytes instead of the encoded message if decryption could not be performed.
   */
  public byte[] decryptOrRandom(byte[] encrypted, byte[] key, int defaultLen) {
    // A null encrypted array throws here rather than falling back to random bytes.
    byte[] decoded = decryptRaw(encrypted, 0, encrypted.length, key);
    if (decoded != null) {
      return decoded;
    }
    // On failure the caller gets defaultLen random bytes instead of null, so success and failure
    // look alike.
    return randomBytes(defaultLen);
  }

  private byte[] randomBytes(int length) {
    byte[] bytes = new byte[length];
    random.nextBytes(bytes);
    return bytes;
  }

  /**
   * Decrypts the given data using the given key and returns random bytes
   * instead of the encoded message if decryption could not be performed.
   */
  public static byte[] decrypt(byte[] encrypted, byte[] cipherKey,
                               int defaultLength) {
    // A fresh instance per call keeps the decryption state fields from being shared between calls.
    return new TeaCipher().decryptOrRandom(encrypted, cipherKey, defaultLength);
  }
}
