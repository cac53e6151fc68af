// Stand-in for Minecraft's BlockEntity: the extra data of some blocks; the stand-in level has none.
package net.minecraft.world.level.block.entity;

public class BlockEntity {
}
