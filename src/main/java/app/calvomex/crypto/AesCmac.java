/*
 * Computes AES-CMAC tags. The constructor checks the key size, then derives two subkeys by
 * encrypting an all-zero block with AES in ECB mode and doubling the result once and then twice.
 * computeMac chains every block except the last through the cipher, starting from a zero block. It
 * masks the last block with subkey1 when that block is full, or with subkey2 after padding it,
 * then encrypts it and truncates the tag. The key spec and both subkeys are set once and shared by
 * every call.
 */
package app.calvomex.crypto;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public final class AesCmac implements MacPrimitive {
    public final byte[] subkey1;
    public final byte[] subkey2;
    public final SecretKeySpec keySpec;

    public AesCmac(byte[] keyBytes) throws GeneralSecurityException {
        KeySizes.validateAesKeySize(keyBytes.length);
        keySpec = new SecretKeySpec(keyBytes, "AES");
        Cipher cipher = EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding");
        // Mode 1 is Cipher.ENCRYPT_MODE; the MAC only runs the block cipher forward.
        cipher.init(1, keySpec);
        subkey1 = Utils.doubleBlock(cipher.doFinal(new byte[16]));
        subkey2 = Utils.doubleBlock(subkey1);
    }

    @Override
    public final byte[] computeMac(int outputLength, byte[] input) throws GeneralSecurityException {
        // A tag can be at most one 16-byte AES block, so any longer request has nothing to return.
        if (outputLength > 16) {
            throw new InvalidAlgorithmParameterException("outputLength too large, max is 16 bytes");
        }
        Cipher cipher = EngineFactory.CIPHER.getInstance("AES/ECB/NoPadding");
        cipher.init(1, keySpec);
        int inputLength = input.length;
        // Empty input still counts as one block, since max(1, 0) = 1, and it takes the padding
        // branch with an empty last block. A 32-byte input gives 2 blocks and takes the full-block
        // branch.
        int blockCount = Math.max(1, (int) Math.ceil((double) inputLength / 16.0d));
        byte[] lastBlock;
        if (blockCount * 16 == inputLength) {
            lastBlock = assetpacks.ViewBindings.xorAt(input, this.subkey1, (blockCount - 1) * 16, 0, 16);
        } else {
            // For 20 bytes, blockCount is 2 and this copies bytes 16 to 19, so length is 4,
            // padded[4] becomes 0x80 and the rest stays zero.
            lastBlock = Arrays.copyOfRange(input, (blockCount - 1) * 16, inputLength);
            int length = lastBlock.length;
            if (length >= 16) {
                throw new IllegalArgumentException("x must be smaller than a block.");
            }
            byte[] padded = Arrays.copyOf(lastBlock, 16);
            padded[length] = Byte.MIN_VALUE;
            lastBlock = assetpacks.ViewBindings.xor(padded, this.subkey2);
        }

        byte[] encrypted = new byte[16];
        // The chain starts from the zero block and covers blocks 0 to blockCount - 2; the last
        // block is folded in by the final encryption below.
        for (int i = 0; i < blockCount - 1; i++) {
            encrypted = cipher.doFinal(assetpacks.ViewBindings.xorAt(encrypted, input, 0, i * 16, 16));
        }
        return Arrays.copyOf(cipher.doFinal(assetpacks.ViewBindings.xor(lastBlock, encrypted)), outputLength);
    }
}
