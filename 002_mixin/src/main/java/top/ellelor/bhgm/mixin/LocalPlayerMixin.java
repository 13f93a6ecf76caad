package top.ellelor.bhgm.mixin;

import net.minecraft.class_744;
import net.minecraft.class_746;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

import top.ellelor.bhgm.BetterHappyGhastMovement;

@Mixin(class_746.class)
public abstract class LocalPlayerMixin {
    @Shadow
    public class_744 field_3913;
    @Unique
    private int bhgm$dismountTriggerTime = 0;

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void aiStep(CallbackInfo ci) {
        if (!BetterHappyGhastMovement.isControllingHappyGhast((class_746) (Object) this)) {
            BetterHappyGhastMovement.canDismount = false;
            BetterHappyGhastMovement.isShiftKeyDown = false;
            bhgm$dismountTriggerTime = 0;
            return;
        }
        // Counting timer
        if (bhgm$dismountTriggerTime > 0) {
            bhgm$dismountTriggerTime--;
        }
        // Trigger dismount only if double-click
        if (!BetterHappyGhastMovement.isShiftKeyDown && field_3913.field_54155.comp_3164()) {
            if (bhgm$dismountTriggerTime == 0) {
                bhgm$dismountTriggerTime = 7;
            } else {
                BetterHappyGhastMovement.canDismount = true;
                bhgm$dismountTriggerTime = 0;
            }
        }
        BetterHappyGhastMovement.isShiftKeyDown = field_3913.field_54155.comp_3164();
    }
}
