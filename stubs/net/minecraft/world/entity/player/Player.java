// Stand-in for Minecraft's Player: what the block break event hands on.
package net.minecraft.world.entity.player;

import net.minecraft.world.entity.Entity;

public abstract class Player extends Entity {
    public abstract boolean isCreative();
}
