/*
 * Message type that keeps one shared default instance, registered with GeneratedMessage when the
 * class loads. Both getDefaultInstance and newDefaultInstance return that same object, and
 * parseFrom passes it to GeneratedMessage as the template for parsing.
 */
package app.calvomex.crypto;

import markers.BuilderToken;

public final class KeysetMessage extends GeneratedMessage<KeysetMessage, KeysetMessageBuilder> implements MessageView {
    private static final KeysetMessage DEFAULT_INSTANCE = new KeysetMessage();
    private int flags_;

    static {
        GeneratedMessage.registerDefaultInstance(KeysetMessage.class, DEFAULT_INSTANCE);
    }

    public KeysetMessage() {
    }

    public static KeysetMessage parseFrom(ByteSequence data, ExtensionLookup extensions) {
        return GeneratedMessage.parseFrom(DEFAULT_INSTANCE, data, extensions);
    }

    public static KeysetMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static KeysetMessage newDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    /**
     * Dispatches on method - 1. Code 1 returns the byte 1, 3 returns a schema over the default
     * with an empty info string and a one-element object array, 4 a new message, 5 a new builder
     * and 6 the shared default. Any other code yields null.
     */
    @Override
    public final Object dynamicMethod(int method) {
        Object result;
        switch (method - 1) {
            case 0:
                result = (byte) 1;
                break;
            case 3: {
                result = new KeysetMessage();
                break;
            }
            case 4:
                result = new KeysetMessageBuilder((BuilderToken) null);
                break;
            case 5:
                result = DEFAULT_INSTANCE;
                break;
            case 2:
                Object[] objects = new Object[1];
                objects[0] = "";
                result = new MessageSchema(DEFAULT_INSTANCE, "", objects);
                return result;

            default:
                result = null;
                break;
        }

        return result;
    }
}
