// Stand-in for Fabric API's FabricClientCommandSource: who runs a client command.
package net.fabricmc.fabric.api.client.command.v2;

import net.minecraft.client.Minecraft;
import net.minecraft.network.chat.Component;
import net.minecraft.world.phys.Vec3;

public interface FabricClientCommandSource {
    void sendFeedback(Component message);

    Vec3 getPosition();

    Minecraft getClient();
}
