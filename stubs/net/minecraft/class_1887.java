// Stand-in for Minecraft's Enchantment.
package net.minecraft;

public abstract class class_1887 {
    public final class_1886 field_9083;

    /**
     * Rarity and slots are dropped, unlike Minecraft.
     */
    public class_1887(class_1888 rarity, class_1886 target, class_1304[] slots) { field_9083 = target; }
    public abstract int method_8182(int level);
    public abstract int method_20742(int level);
    public abstract boolean method_8192(class_1799 stack);
    public abstract boolean method_25950();

    public enum class_1888 { field_9088 }
}
