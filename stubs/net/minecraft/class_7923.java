// Stand-in for Minecraft's Registries.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_7923 {
    /**
     * The map starts empty, unlike Minecraft's enchantment registry, which the game fills with its
     * own enchantments.
     */
    private static final Map<class_2960, class_1887> ENCHANTMENTS = new HashMap<>();
    public static final class_2378<class_1887> field_41176 = () -> ENCHANTMENTS;
}
