/*
 * Hooks the return of method_6132 on living entities. When the attacker is a player holding a
 * leveled target_lock stack and TargetLockHandler reports an active buff on this entity, the
 * returned damage rises by 10% per level. Each boosted hit also applies a class_1293 effect and
 * spawns particles. In every other case the damage is left unchanged.
 */
package net.almerex.com.mixin;

import net.minecraft.class_1282;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1309;
import net.minecraft.class_1657;
import net.minecraft.class_2398;
import net.minecraft.class_3218;
import net.almerex.com.SwordLeveling;
import net.almerex.com.TargetLockHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1309.class)
public abstract class LivingEntityMixin {

    private static final Logger LOGGER = LoggerFactory.getLogger("furious-enchantments");

    @Inject(method = "method_6132(Lnet/minecraft/class_1282;F)F", at = @At("RETURN"), cancellable = true)
    private void modifyDamage(class_1282 source, float originalDamage, CallbackInfoReturnable<Float> cir) {
        // Only damage whose attacker is a player is considered. The level is read from that
        // player's main-hand stack at the moment damage is applied.
        if (!(source.method_5529() instanceof class_1657 attacker)) return;

        // The cast through Object lets the mixin treat itself as the class it is merged into.
        class_1309 self = (class_1309) (Object) this;
        int level = SwordLeveling.getLevel(attacker.method_6047());

        // Stacks without the enchantment report 0 and end here.
        if (level <= 0) {
            LOGGER.debug("[TargetLock] Sword level 0 or less. No boost applied.");
            return;
        }

        boolean buffActive = TargetLockHandler.isBuffActive(attacker.method_5667(), self.method_5667());
        if (!buffActive) {
            LOGGER.debug("[TargetLock] Buff not active for player {} on mob {}",
                    attacker.method_5477().getString(),
                    self.method_5477().getString());
            return;
        }

        // Level 2 gives (10 + 10) * 20 = 400 ticks, matching the handler's 20-second buff at 20
        // ticks per second; every boosted hit re-applies it.
        int durationTicks = (10 + 5 * level) * 20;
        self.method_6092(new class_1293(class_1294.field_5912, durationTicks, 0));

        // Ten particles are spawned only on a server world. Each is scattered randomly within the
        // entity's width and height around its vertical midpoint.
        if (self.method_37908() instanceof class_3218 serverWorld) {
            double x = self.method_23317();
            double y = self.method_23318() + self.method_17682() / 2.0;
            double z = self.method_23321();

            for (int i = 0; i < 10; i++) {
                double offsetX = (serverWorld.field_9229.method_43058() - 0.5) * self.method_17681();
                double offsetY = (serverWorld.field_9229.method_43058() - 0.5) * self.method_17682();
                double offsetZ = (serverWorld.field_9229.method_43058() - 0.5) * self.method_17681();

                serverWorld.method_14199(
                        class_2398.field_11207,
                        x + offsetX,
                        y + offsetY,
                        z + offsetZ,
                        1,
                        0, 0, 0,
                        0.0
                );
            }
        }

        // This is the damage the method already computed, so the boost scales the final amount:
        // level 3 turns 6.0 into 6.0 * 1.3 = 7.8.
        float original = cir.getReturnValueF();
        float boosted = original * (1.0f + 0.1f * level);
        cir.setReturnValue(boosted);

        // Logged at info on every boosted hit, unlike the debug messages for skipped cases.
        LOGGER.info("[TargetLock] Damage boosted for player {} on mob {}: original {} -> boosted {} (level {})",
                attacker.method_5477().getString(),
                self.method_5477().getString(),
                original,
                boosted,
                level);
    }
}
