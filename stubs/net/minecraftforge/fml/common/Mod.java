// Stand-in for Forge 47's Mod annotations, read by the stand-in loader.
package net.minecraftforge.fml.common;

public @interface Mod {
    String value();

    @interface EventBusSubscriber {
        String modid();
    }
}
