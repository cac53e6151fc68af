// Stand-in for Minecraft's PlacedFeature: named only by its key; its data is in data/<namespace>/worldgen.
package net.minecraft.world.level.levelgen.placement;

public class PlacedFeature {
}
