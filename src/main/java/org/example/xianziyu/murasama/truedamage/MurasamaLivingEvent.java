/*
 * Sets the uncancelable and amount-only-up flags on a LivingEvent by casting it to this interface,
 * as onLivingHurt does.
 */
package org.example.xianziyu.murasama.truedamage;

import net.minecraftforge.event.entity.living.LivingEvent;

public interface MurasamaLivingEvent {

    static MurasamaLivingEvent of(LivingEvent event) {
        return (MurasamaLivingEvent) event;
    }

    void murasama$setUnCancelable(boolean unCancelable);

    void murasama$setOnlyAmountUp(boolean onlyAmountUp);
}
