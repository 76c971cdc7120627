// Stand-in for Minecraft's World.
package net.minecraft;

import java.util.Random;

public class class_1937 {
    public final class_5819 field_9229 = new Random()::nextDouble;

    public boolean method_8608() { return !(this instanceof class_3218); }
}
