/*
 * Starts the mod from fabric.mod.json, then drives it through Fabric's events and entity damage to
 * check the registered Target Lock enchantment and its rules, the buff that three hits start, that
 * buff's damage, particles and glow, kill-based sword levels and the tooltip line. Every test
 * shares one server world but builds its own players and mobs.
 */
package net.almerex.com;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.GameClassLoader;
import net.minecraft.*;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class TargetLockTest {
    static final class_3218 world = new class_3218();
    static class_1887 lock;

    @BeforeAll
    static void start() throws Exception {
        // Must come first: it runs the mod's main entrypoints, and the lookup below finds
        // target_lock only once one of them has registered it.
        GameClassLoader.start();
        lock = class_7923.field_41176.method_10223(new class_2960("furious-ench", "target_lock"));
    }

    static class_1657 player(boolean targetLock) {
        class_1799 sword = new class_1799(new class_1829());
        if (targetLock) sword.method_7978(lock, 1);
        return new class_1657(world, "Steve", sword);
    }

    static class_1309 mob() { return new class_1309(world, "Zombie", new class_1799(null)); }

    static boolean hitsStartBuff(class_1657 player, class_1309 target, int hits) {
        for (int i = 0; i < hits; i++) {
            // Each hit must come back as field_5811, which the invoker returns only when no
            // listener returns another value.
            assertEquals(class_1269.field_5811, AttackEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, target, null));
        }
        return TargetLockHandler.isBuffActive(player.method_5667(), target.method_5667());
    }

    @Test
    void startRegistersTargetLock() {
        assertInstanceOf(TargetLock.class, lock);
    }

    @Test
    void enchantmentRules() {
        // Target Lock level 1 spans 5 to 20 and level 3 spans 25 to 40.
        assertEquals(List.of(5, 20, 25, 40), List.of(lock.method_8182(1), lock.method_20742(1), lock.method_8182(3), lock.method_20742(3)));
        assertTrue(lock.method_8192(new class_1799(new class_1829())));
        assertFalse(lock.method_8192(new class_1799(new class_1792())));
        assertTrue(lock.method_25950());
    }

    @Test
    void threeHitsWithTargetLockStartTheBuff() {
        class_1657 player = player(true);
        class_1309 target = mob();
        // This hit is in a plain class_1937, whose method_8608 returns true, and must not count:
        // the buff starts only on the third server-world hit after it.
        AttackEntityCallback.EVENT.invoker().interact(player, new class_1937(), class_1268.field_5808, target, null);
        assertFalse(hitsStartBuff(player, target, 2));
        assertTrue(hitsStartBuff(player, target, 1));
        // Three hits from a sword without Target Lock start no buff, even on this target.
        assertFalse(hitsStartBuff(player(false), target, 3));
    }

    @Test
    void buffBoostsPlayerDamageAndMakesTargetGlow() {
        class_1657 player = player(true);
        class_1309 target = mob(), other = mob();
        hitsStartBuff(player, target, 3);
        // A snapshot, since earlier tests may already have added particles to the shared world.
        int particles = world.particles;
        target.method_5643(new class_1282(player), 10);
        other.method_5643(new class_1282(player), 10);
        target.method_5643(new class_1282(other), 5);
        // target drops from 20 to 4, so the player's 10 and other's 5 remove 16 rather than 15,
        // while other, not the locked target, loses just 10; the three hits add exactly 10
        // particles.
        assertEquals(List.of(4f, 10f, particles + 10), List.of(target.method_6032(), other.method_6032(), world.particles));
        assertTrue(target.method_6059(class_1294.field_5912));
        assertFalse(other.method_6059(class_1294.field_5912));
    }

    @Test
    void killsRaiseTheSwordLevelAtThresholds() {
        class_1657 player = player(true);
        class_2487 nbt = player.method_6047().method_7948();
        // Each pair is stored kills, then the level expected after one more kill: 199 becomes 200
        // at level 2, and 1999 becomes 2000 at level 10.
        for (int[] c : new int[][] {{0, 1}, {198, 1}, {199, 2}, {1449, 8}, {1999, 10}}) {
            nbt.method_10569("TargetLockKills", c[0]);
            ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(world, player, mob());
            assertEquals(List.of(c[0] + 1, c[1]), List.of(nbt.method_10550("TargetLockKills"), SwordLeveling.getLevel(player.method_6047())));
        }
    }

    @Test
    void levelNeedsTargetLock() {
        assertEquals(List.of(0, 0, 1), List.of(SwordLeveling.getLevel(new class_1799(null)),
                SwordLeveling.getLevel(player(false).method_6047()), SwordLeveling.getLevel(player(true).method_6047())));
    }

    @Test
    void tooltipShowsTheLevelOnTargetLockStacksOnly() {
        List<class_2561> lines = new ArrayList<>();
        ItemTooltipCallback.EVENT.invoker().getTooltip(player(true).method_6047(), null, lines);
        ItemTooltipCallback.EVENT.invoker().getTooltip(player(false).method_6047(), null, lines);
        assertEquals(List.of("Target Lock Level 1"), lines.stream().map(class_2561::getString).toList());
    }
}
