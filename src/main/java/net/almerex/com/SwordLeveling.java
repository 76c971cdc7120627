/*
 * Counts kills on each item stack carrying the target_lock enchantment and turns them into a level
 * from 1 to 10. onMobKill stores the count and level in the main-hand stack's NBT. getLevel reads
 * the level back for the attack and damage code, which use it to size buffs and damage boosts.
 */
package net.almerex.com;

import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_1799;
import net.minecraft.class_2487;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SwordLeveling {

    private static final Logger LOGGER = LoggerFactory.getLogger("furious-enchantments");

    private static final String NBT_KILLS = "TargetLockKills";
    private static final String NBT_LEVEL = "TargetLockLevel";

    public static void onMobKill(class_1657 player, class_1309 mob) {
        class_1799 weapon = player.method_6047();
        if (weapon.method_7960()) return;
        if (!weapon.method_7942() ||
                !weapon.method_7921().toString().contains("furious-ench:target_lock")) {
            return;
        }

        class_2487 nbt = weapon.method_7948();

        // A missing key reads as 0, so the first kill stores 1 and moves the level from 0 to 1,
        // which is logged.
        int kills = nbt.method_10550(NBT_KILLS) + 1;
        nbt.method_10569(NBT_KILLS, kills);

        int currentLevel = nbt.method_10550(NBT_LEVEL);
        int newLevel = currentLevel;

        // Thresholds are checked from highest down, so 450 kills gives level 3, and the 400th kill
        // moves level 2 to 3.
        if (kills >= 2000) newLevel = 10;
        else if (kills >= 1500) newLevel = 9;
        else if (kills >= 1400) newLevel = 8;
        else if (kills >= 1200) newLevel = 7;
        else if (kills >= 1000) newLevel = 6;
        else if (kills >= 800) newLevel = 5;
        else if (kills >= 600) newLevel = 4;
        else if (kills >= 400) newLevel = 3;
        else if (kills >= 200) newLevel = 2;
        else newLevel = 1;

        if (newLevel != currentLevel) {
            nbt.method_10569(NBT_LEVEL, newLevel);
            LOGGER.info("[SwordLeveling] Sword leveled up to Level {} after {} kills!", newLevel, kills);
        }
    }

    public static int getLevel(class_1799 weapon) {
        if (weapon.method_7960()) return 0;
        if (!weapon.method_7942() ||
                !weapon.method_7921().toString().contains("furious-ench:target_lock")) {
            return 0;
        }

        class_2487 nbt = weapon.method_7969();
        // A stack with no NBT yet, or a stored level of 0, still counts as level 1, so any
        // enchanted stack gets a positive level.
        if (nbt == null) return 1;

        return nbt.method_10550(NBT_LEVEL) > 0 ? nbt.method_10550(NBT_LEVEL) : 1;
    }
}
