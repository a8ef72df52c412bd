// Stand-in for Forge 47's RegistryObject: the entry, created once when first asked for.
package net.minecraftforge.registries;

import java.util.function.Supplier;

public class RegistryObject<T> {
    private final Supplier<? extends T> factory;
    private T value;

    public RegistryObject(Supplier<? extends T> factory) {
        this.factory = factory;
    }

    public T get() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
