// Stand-in for Minecraft's Entity.
package net.minecraft;

import java.util.UUID;

public class class_1297 {
    private final UUID uuid = UUID.randomUUID();
    private final class_1937 world;
    private final String name;

    public class_1297(class_1937 world, String name) { this.world = world; this.name = name; }
    public UUID method_5667() { return uuid; }
    public class_2561 method_5477() { return class_2561.method_30163(name); }
    public class_1937 method_37908() { return world; }
    /**
     * Fixed at 0 here, where Minecraft's Entity returns its actual coordinate.
     */
    public double method_23317() { return 0; }
    public double method_23318() { return 0; }
    public double method_23321() { return 0; }
    public float method_17681() { return 0.6f; }
    public float method_17682() { return 1.8f; }
}
