// Stand-in for Minecraft's LivingEntity.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1309 extends class_1297 {
    private final class_1799 mainHand;
    private final List<class_1293> effects = new ArrayList<>();
    private float health = 20;

    public class_1309(class_1937 world, String name, class_1799 mainHand) { super(world, name); this.mainHand = mainHand; }
    public class_1799 method_6047() { return mainHand; }
    public boolean method_6092(class_1293 effect) { return effects.add(effect); }
    public boolean method_6059(class_1291 effect) { return effects.stream().anyMatch(e -> e.effect() == effect); }
    protected float method_6132(class_1282 source, float amount) { return amount; }
    /**
     * Always returns true and lets health drop below 0, unlike Minecraft's LivingEntity.
     */
    public boolean method_5643(class_1282 source, float amount) { health -= method_6132(source, amount); return true; }
    public float method_6032() { return health; }
}
