/*
 * Mod entry point: builds one TargetLock instance, registers it under the identifier
 * furious-ench:target_lock, then hooks the attack, kill and tooltip handlers. The other classes
 * recognize the enchantment by searching stacks for that identifier text, so it and the strings
 * they match must stay identical.
 */
package net.almerex.com;

import net.fabricmc.api.ModInitializer;
import net.minecraft.class_1304;
import net.minecraft.class_1886;
import net.minecraft.class_1887;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FuriousEnchantments implements ModInitializer {
    public static final String MOD_ID = "furious-ench";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static final class_1887 CUSTOM_ENCHANTMENT = new TargetLock(
            class_1887.class_1888.field_9088, class_1886.field_9074, new class_1304[]{
            class_1304.field_6173
    });

    @Override
    public void onInitialize() {
        LOGGER.info("Hello Fabric world!");

        // MOD_ID plus "target_lock" forms furious-ench:target_lock, the text every check elsewhere
        // looks for.
        class_2378.method_10230(
                class_7923.field_41176,
                new class_2960(MOD_ID, "target_lock"),
                CUSTOM_ENCHANTMENT
        );

        TargetLockHandler.register();
        ModEventHandler.register();
        TooltipEvents.register();


        LOGGER.info("Custom enchantment registered and events hooked!");
    }
}
