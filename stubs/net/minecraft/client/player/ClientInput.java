// Stand-in for Minecraft's client input.
package net.minecraft.client.player;

public class ClientInput {
    public Input keyPresses;

    public record Input(boolean shift) {
    }
}
