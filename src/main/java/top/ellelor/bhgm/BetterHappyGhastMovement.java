package top.ellelor.bhgm;

import net.minecraft.client.player.LocalPlayer;
import net.minecraft.world.entity.animal.HappyGhast;

public final class BetterHappyGhastMovement {
    public static boolean isShiftKeyDown;
    public static boolean canDismount;

    public static void init() {
    }

    public static boolean isControllingHappyGhast(LocalPlayer player) {
        return player.getControlledVehicle() instanceof HappyGhast;
    }
}
