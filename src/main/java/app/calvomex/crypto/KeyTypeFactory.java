/*
 * Adapter that reports Decrypter as both the key class and the serialized key class, and answers
 * each instance request by wrapping the given PrimitiveGroup in a WrappedDecrypter.
 */
package app.calvomex.crypto;

import java.util.logging.Logger;

public final class KeyTypeFactory implements PrimitiveAdapter {
    public static final Logger logger = Logger.getLogger(KeyTypeFactory.class.getName());

    @Override
    public final Class<Decrypter> getKeyClass() {
        return Decrypter.class;
    }

    @Override
    public final Class<Decrypter> getSerializedKeyClass() {
        return Decrypter.class;
    }

    @Override
    public final Object createKeyInstance(PrimitiveGroup group) {
        return new WrappedDecrypter(group);
    }

}
