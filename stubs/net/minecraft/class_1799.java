// Stand-in for Minecraft's ItemStack.
package net.minecraft;

public class class_1799 {
    private final class_1792 item;
    private final class_2499 enchantments = new class_2499();
    private class_2487 nbt;

    public class_1799(class_1792 item) { this.item = item; }
    public boolean method_7960() { return item == null; }
    public boolean method_7942() { return !enchantments.isEmpty(); }
    public class_2499 method_7921() { return enchantments; }
    public class_2487 method_7969() { return nbt; }
    public class_1792 method_7909() { return item; }

    public class_2487 method_7948() {
        if (nbt == null) nbt = new class_2487();
        return nbt;
    }

    /**
     * Kept outside the NBT here; Minecraft writes enchantments into the stack's NBT.
     */
    public void method_7978(class_1887 enchantment, int level) {
        class_2487 entry = new class_2487();
        entry.put("id", class_7923.field_41176.method_10221(enchantment).toString());
        entry.method_10569("lvl", level);
        enchantments.add(entry);
    }
}
