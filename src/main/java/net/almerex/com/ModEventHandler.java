package net.almerex.com;

import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.minecraft.class_1309;
import net.minecraft.class_1657;

public class ModEventHandler {
    public static void register() {
        // Only kills made by a player of a living entity count toward sword leveling; any other
        // killer or victim is ignored.
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.register((world, entity, killedEntity) -> {
            if (!(entity instanceof class_1657 player)) return;
            if (!(killedEntity instanceof class_1309)) return;

            SwordLeveling.onMobKill(player, killedEntity);
        });
    }
}
