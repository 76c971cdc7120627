package net.almerex.com;

import net.fabricmc.fabric.api.client.item.v1.ItemTooltipCallback;
import net.minecraft.class_2561;

public class TooltipEvents {
    public static void register() {
        // Only a stack whose Target Lock level is above 0 gets the line.
        ItemTooltipCallback.EVENT.register((stack, context, lines) -> {
            int level = SwordLeveling.getLevel(stack);
            if (level > 0) lines.add(class_2561.method_30163("Target Lock Level " + level));
        });
    }
}
