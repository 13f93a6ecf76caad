/*
 * Adds a double-tap shift dismount to the client player while it controls a happy ghast. At the
 * end of each aiStep, it counts down a short window and watches for shift going from up to down.
 * wantsToStopRiding then reports whatever canDismount aiStep last set. The two hooks share state
 * through BetterHappyGhastMovement's static fields.
 */
package top.ellelor.bhgm.mixin;

import net.minecraft.client.player.ClientInput;
import net.minecraft.client.player.LocalPlayer;

import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Shadow;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import top.ellelor.bhgm.BetterHappyGhastMovement;

@Mixin(LocalPlayer.class)
public abstract class LocalPlayerMixin {
    @Shadow
    public ClientInput field_3913;

    @Unique
    private int bhgm$dismountTriggerTime = 0;

    @Inject(method = "aiStep", at = @At("TAIL"))
    private void aiStep(CallbackInfo ci) {
        if (BetterHappyGhastMovement.isControllingHappyGhast((LocalPlayer) (Object) this)) {
            // maximum tick between shift key press to trigger dismount
            // Counting timer
            if (bhgm$dismountTriggerTime > 0) {
                bhgm$dismountTriggerTime--;
            }
            // Trigger dismount only if double-click
            if (!BetterHappyGhastMovement.isShiftKeyDown && field_3913.keyPresses.shift()) {
                if (bhgm$dismountTriggerTime == 0) {
                    // A press at tick 0 sets 7, and a second rising edge within the next six ticks
                    // sees a nonzero count.
                    bhgm$dismountTriggerTime = 7;
                } else {
                    BetterHappyGhastMovement.canDismount = true;
                    bhgm$dismountTriggerTime = 0;
                }
            }
            BetterHappyGhastMovement.isShiftKeyDown = field_3913.keyPresses.shift();
        } else {
            // Once no longer controlling, this clears the state so a flag or half-finished tap
            // does not carry into the next ride.
            BetterHappyGhastMovement.canDismount = false;
            BetterHappyGhastMovement.isShiftKeyDown = false;
            bhgm$dismountTriggerTime = 0;
        }
    }

    @Inject(method = "wantsToStopRiding", at = @At("HEAD"), cancellable = true)
    private void wantsToStopRiding(CallbackInfoReturnable<Boolean> cir) {
        if (BetterHappyGhastMovement.isControllingHappyGhast((LocalPlayer) (Object) this)) {
            // The vanilla answer is replaced only while controlling; otherwise the original method
            // runs.
            cir.setReturnValue(BetterHappyGhastMovement.canDismount);
        }
    }
}
