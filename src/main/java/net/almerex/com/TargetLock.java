/*
 * Defines the target_lock enchantment: its power range per level, which items accept it, and
 * treasure status.
 */
package net.almerex.com;

import net.minecraft.class_1304;
import net.minecraft.class_1799;
import net.minecraft.class_1886;
import net.minecraft.class_1887;

public class TargetLock extends class_1887 {

    public TargetLock(class_1887.class_1888 rarity, class_1886 category, class_1304[] slots) {
        super(rarity, category, slots);
    }

    @Override
    public int method_8182(int level) {
        // Level 3 gives 5 + 2 * 10 = 25, and method_20742 returns 40, always 15 above this.
        return 5 + (level - 1) * 10;
    }

    @Override
    public int method_20742(int level) {
        return method_8182(level) + 15;
    }

    @Override
    public boolean method_8192(class_1799 stack) {
        // Acceptance is decided by field_9083's test on the stack's item.
        return this.field_9083.method_8177(stack.method_7909());
    }

    @Override
    public boolean method_25950() {
        return true; // Treasure enchantment (off enchanting table)
    }
}
