// Stand-in for NeoForge.
package net.neoforged.fml.common.asm.enumextension;

public class EnumProxy<E> {
    private final Class<E> enumClass;
    private final Object[] parameters;
    private E value;

    public EnumProxy(Class<E> enumClass, Object... parameters) {
        this.enumClass = enumClass;
        this.parameters = parameters;
    }

    public synchronized E getValue() {
        try {
            if (value == null) { value = enumClass.cast(enumClass.getConstructors()[0].newInstance(parameters)); }
            return value;
        } catch (ReflectiveOperationException e) { throw new IllegalStateException(e); }
    }
}
