// Stand-in for Minecraft 1.20.1's CombatTracker: nothing here reads the combat log, so nothing is kept.
package net.minecraft.world.damagesource;

public class CombatTracker {
    public void m_289194_(DamageSource source, float amount) {
    }
}
