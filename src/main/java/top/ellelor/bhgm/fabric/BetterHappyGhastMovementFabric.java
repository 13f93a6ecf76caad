package top.ellelor.bhgm.fabric;

import net.fabricmc.api.ModInitializer;

import top.ellelor.bhgm.BetterHappyGhastMovement;

/**
 * Fabric entry point on both client and server; all shared setup is delegated to the common init.
 */
public final class BetterHappyGhastMovementFabric implements ModInitializer {
    @Override
    public void onInitialize() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.

        // Run our common setup.
        BetterHappyGhastMovement.init();
    }
}
