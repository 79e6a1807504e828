/*
 * Builder for ProtoMessage that starts from its default instance; the int constructor ignores its
 * argument.
 */
package app.calvomex.crypto;

public final class ProtoBuilder extends MessageBuilder<ProtoMessage, ProtoBuilder> {
    public ProtoBuilder() {
        super(ProtoMessage.defaultInstance());
    }

    public ProtoBuilder(int i) {
        this();
    }
}
