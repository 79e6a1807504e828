/*
 * Builder for IntFieldMessage. Each setter first calls copyOnWrite and clears isBuilt when the
 * builder has already built, then writes into instance; the int constructor ignores its argument.
 */
package app.calvomex.crypto;

public final class IntFieldBuilder extends MessageBuilder<IntFieldMessage, IntFieldBuilder> {
    public IntFieldBuilder() {
        super(IntFieldMessage.defaultInstance());
    }

    public IntFieldBuilder(int i) {
        this();
    }

    public final void setValue(int value) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }

        IntFieldMessage.setValue(instance, value);
    }

    public final void setMode(int mode) {
        if (isBuilt) {
            copyOnWrite();
            isBuilt = false;
        }

        IntFieldMessage.setMode(instance, mode);
    }
}
