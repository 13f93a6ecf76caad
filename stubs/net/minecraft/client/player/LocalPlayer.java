// Stand-in for Minecraft's local player, and in main for the game.
package net.minecraft.client.player;

import net.minecraft.world.entity.animal.HappyGhast;

public class LocalPlayer {
    public ClientInput field_3913 = new ClientInput();
    public Object vehicle;

    public Object getControlledVehicle() {
        return vehicle;
    }

    public void aiStep() {
    }

    protected boolean wantsToStopRiding() {
        return field_3913.keyPresses.shift();
    }

    public static void main(String[] args) {
        LocalPlayer player = new LocalPlayer();
        for (String arg : args) {
            switch (arg) {
                case "ghast" -> player.vehicle = new HappyGhast();
                case "boat" -> player.vehicle = new Object();
            }
            player.field_3913.keyPresses = new ClientInput.Input(arg.equals("shift"));
            player.aiStep();
            if (player.vehicle != null && player.wantsToStopRiding()) {
                player.vehicle = null;
            }
            System.out.println(player.vehicle != null ? "riding" : "on foot");
        }
    }
}
