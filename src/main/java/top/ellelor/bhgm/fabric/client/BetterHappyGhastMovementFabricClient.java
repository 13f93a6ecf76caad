package top.ellelor.bhgm.fabric.client;

import net.fabricmc.api.ClientModInitializer;

/**
 * Runs only on the client, after the common initializer, and adds no setup of its own.
 */
public final class BetterHappyGhastMovementFabricClient implements ClientModInitializer {
    @Override
    public void onInitializeClient() {
        // This code runs as soon as Minecraft is in a mod-load-ready state.
        // However, some things (like resources) may still be uninitialized.
        // Proceed with mild caution.
    }
}
