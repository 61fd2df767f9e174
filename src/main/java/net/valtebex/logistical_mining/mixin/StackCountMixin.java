/*
 * Replaces the result of class_1799's method_7914 as it starts, using a per-id override from
 * Config when one exists. Otherwise it picks a configured default by the item's own method_7882
 * value of 64, 16 or 8, and any other value lets the original method run.
 */
package net.valtebex.logistical_mining.mixin;

import net.valtebex.logistical_mining.Config;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

@Mixin(class_1799.class)
public class StackCountMixin {
  /**
   * The Mixin processor binds this to the target class's method_7909, so this body never runs.
   */
  @Shadow
  private class_1792 method_7909() {
    return null;
  }

  @Inject(at = @At("HEAD"), method = "Lnet/minecraft/class_1799;method_7914()I", cancellable = true)
  private void overrideMaxCount(CallbackInfoReturnable<Integer> info) {
    class_1792 item = method_7909();
    String id = item.method_7876();
    // Strip the translation key prefix so the id matches the config keys
    id = id.replace("block.", "").replace("item.", "");

    // For example, "block.minecraft.stone" is looked up as "minecraft.stone".
    if (Config.overrides.containsKey(id)) {
      info.setReturnValue(Config.overrides.get(id));
    } else {
      int maxCount = item.method_7882();
      // At most one of these checks can match. Setting a return value cancels the original method.
      if (maxCount == 64) {
        info.setReturnValue(Config.DEFAULT_64);
      }
      if (maxCount == 16) {
        info.setReturnValue(Config.DEFAULT_16);
      }
      if (maxCount == 8) {
        info.setReturnValue(Config.DEFAULT_8);
      }
    }
  }
}
