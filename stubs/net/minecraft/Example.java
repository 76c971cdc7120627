// The example: the game's part of one short session, after the mod is started through the Fabric Loader stand-in.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;
import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.fabricmc.fabric.api.entity.event.v1.ServerEntityCombatEvents;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.fabricmc.fabric.api.event.player.AttackEntityCallback;
import net.fabricmc.loader.GameClassLoader;
import net.minecraft.server.MinecraftServer;

public class Example {
    public static void main(String[] args) throws Exception {
        GameClassLoader.start();
        class_1887 lock = class_7923.field_41176.method_10223(new class_2960("furious-ench", "target_lock"));
        class_1799 sword = new class_1799(new class_1829()), plain = new class_1799(new class_1792());
        System.out.println("registry: " + lock + "; level 2 power " + lock.method_8182(2) + ".." + lock.method_20742(2)
                + ", treasure " + lock.method_25950() + ", sword " + lock.method_8192(sword) + ", plain item " + lock.method_8192(plain));
        sword.method_7978(lock, 1);
        class_3218 world = new class_3218();
        class_1657 player = new class_1657(world, "Steve", sword);
        class_1309 mob = new class_1309(world, "Zombie", plain);
        for (int hit = 1; hit <= 3; hit++) {
            System.out.println("hit " + hit + ": " + AttackEntityCallback.EVENT.invoker().interact(player, world, class_1268.field_5808, mob, null));
        }
        mob.method_5643(new class_1282(player), 10);
        System.out.println("health 20 - 10 damage = " + mob.method_6032() + ", glowing " + mob.method_6059(class_1294.field_5912) + ", particles " + world.particles);
        ServerEntityCombatEvents.AFTER_KILLED_OTHER_ENTITY.invoker().afterKilledOtherEntity(world, player, mob);
        System.out.println("after a kill, sword NBT " + sword.method_7969());
        for (class_1799 stack : List.of(sword, plain)) {
            List<class_2561> lines = new ArrayList<>();
            ItemTooltipCallback.EVENT.invoker().getTooltip(stack, null, lines);
            System.out.println("tooltip " + lines.stream().map(class_2561::getString).toList());
        }
        ServerTickEvents.END_SERVER_TICK.invoker().onEndTick(new MinecraftServer());
        System.out.println("end of tick");
    }
}
