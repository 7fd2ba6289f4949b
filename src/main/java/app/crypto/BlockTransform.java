package app.crypto;

import java.security.GeneralSecurityException;

/**
 * A cryptographic transform applied to a block of bytes.
 */
public interface BlockTransform {

    /**
     * Transforms a block of input.
     *
     * @param block  The input block.
     * @param offset The integer argument of the transform.
     * @return The transformed block.
     * @throws GeneralSecurityException if the transform fails.
     */
    byte[] transform(byte[] block, int offset) throws GeneralSecurityException;
}
