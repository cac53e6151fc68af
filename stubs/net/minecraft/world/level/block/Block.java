// Stand-in for Minecraft's Block: a kind of block, named by the id set in its properties.
package net.minecraft.world.level.block;

import net.minecraft.world.level.block.state.BlockBehaviour;
import net.minecraft.world.level.block.state.BlockState;

public class Block extends BlockBehaviour {
    private final BlockState defaultState = new BlockState(this);

    public Block(Properties properties) {
        super(properties);
    }

    public BlockState defaultBlockState() {
        return defaultState;
    }

    public String getDescriptionId() {
        return "block." + properties.id.location().namespace() + "." + properties.id.location().path();
    }

    @Override
    public String toString() {
        return "Block{" + properties.id.location() + "}";
    }
}
