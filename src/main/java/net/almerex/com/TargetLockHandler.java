/*
 * Records a buff when a player holding a target_lock stack lands three hits on the same living
 * entity within three seconds. Hit lists and buff expiries live in two static maps keyed by player
 * UUID, then entity UUID. The attack callback fills them, a tick callback drops expired buffs, and
 * isBuffActive answers the damage mixin. Times are wall-clock milliseconds, not game ticks.
 */
package net.almerex.com;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.minecraft.class_1269;
import net.minecraft.class_1309;
import net.minecraft.class_1799;
import net.minecraft.server.MinecraftServer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TargetLockHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger("furious-enchantments");

    private static final Map<UUID, Map<UUID, List<Long>>> playerHitTimes = new HashMap<>();
    private static final Map<UUID, Map<UUID, Long>> activeBuffs = new HashMap<>();

    public static void register() {
        AttackEntityCallback.EVENT.register((player, world, hand, entity, hitResult) -> {
            // Client-side attacks and non-living targets are skipped, so the maps only fill on the
            // server.
            if (world.method_8608() || !(entity instanceof class_1309)) return class_1269.field_5811;

            class_1799 weapon = player.method_6047();
            if (!weapon.method_7942() ||
                    !weapon.method_7921().toString().contains("furious-ench:target_lock")) {
                return class_1269.field_5811;
            }

            int swordLevel = SwordLeveling.getLevel(weapon);
            if (swordLevel <= 0) return class_1269.field_5811;

            UUID playerId = player.method_5667();
            UUID mobId = entity.method_5667();
            long now = System.currentTimeMillis();

            playerHitTimes.putIfAbsent(playerId, new HashMap<>());
            Map<UUID, List<Long>> mobHits = playerHitTimes.get(playerId);
            mobHits.putIfAbsent(mobId, new ArrayList<>());

            List<Long> hits = mobHits.get(mobId);
            // Pruning runs before adding: hits at 0, 1000 and 2500 ms make three and trigger, but
            // a hit at 3500 first drops the one at 0.
            hits.removeIf(timestamp -> now - timestamp > 3000); // remove hits older than 3 seconds
            hits.add(now);

            if (hits.size() >= 3) {
                // Level 2 gives (10 + 10) * 1000 = 20000 ms; a new trigger overwrites any earlier
                // expiry for that entity.
                long buffDuration = (10 + 5 * swordLevel) * 1000L;

                activeBuffs.putIfAbsent(playerId, new HashMap<>());
                Map<UUID, Long> buffs = activeBuffs.get(playerId);
                buffs.put(mobId, now + buffDuration);

                // Clearing means the next trigger needs three fresh hits.
                hits.clear();

                LOGGER.info("[TargetLock] Buff activated for player {} on mob {} for {} seconds (sword level {})",
                        player.method_5477().getString(),
                        entity.method_5477().getString(),
                        buffDuration / 1000,
                        swordLevel);
            }

            return class_1269.field_5811;
        });

        ServerTickEvents.END_SERVER_TICK.register((MinecraftServer server) -> {
            long now = System.currentTimeMillis();
            // Only entries strictly past expiry are removed, agreeing with the inclusive test in
            // isBuffActive; emptied per-player maps are kept.
            activeBuffs.forEach((playerId, buffs) ->
                    buffs.entrySet().removeIf(entry -> entry.getValue() < now)
            );
        });
    }

    public static boolean isBuffActive(UUID playerUUID, UUID mobUUID) {
        if (!activeBuffs.containsKey(playerUUID)) return false;
        Map<UUID, Long> buffs = activeBuffs.get(playerUUID);
        if (!buffs.containsKey(mobUUID)) return false;

        long expiry = buffs.get(mobUUID);
        return System.currentTimeMillis() <= expiry;
    }
}
