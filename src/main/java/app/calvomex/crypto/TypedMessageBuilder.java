/*
 * Builder for TypedMessage whose clearValue calls copyOnWrite first when already built; the int
 * constructor ignores its argument.
 */
package app.calvomex.crypto;

public final class TypedMessageBuilder extends MessageBuilder<TypedMessage, TypedMessageBuilder> {
    public TypedMessageBuilder() {
        super(TypedMessage.defaultInstance());
    }

    public final void clearValue() {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }
        TypedMessage.clearValue(instance);
    }

    public TypedMessageBuilder(int i) {
        this();
    }
}
