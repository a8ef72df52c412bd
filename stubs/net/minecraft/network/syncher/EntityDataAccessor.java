// Stand-in for Minecraft 1.20.1's EntityDataAccessor: a key into SynchedEntityData, compared by identity.
package net.minecraft.network.syncher;

public class EntityDataAccessor<T> {
}
