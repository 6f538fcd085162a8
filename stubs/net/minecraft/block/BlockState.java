// Stand-in for Minecraft's BlockState: whether it is air, its fluid and its properties.
package net.minecraft.block;

import java.util.Arrays;
import java.util.List;

import net.minecraft.fluid.FluidState;
import net.minecraft.state.Property;
import net.minecraft.util.math.BlockPos;
import net.minecraft.world.World;

public class BlockState {
    private final boolean air;
    private final FluidState fluid;
    private final List<Property<?>> properties;

    public BlockState(boolean air, FluidState fluid, Property<?>... properties) {
        this.air = air;
        this.fluid = fluid;
        this.properties = Arrays.asList(properties);
    }

    public boolean func_235901_b_(Property<?> property) { return properties.contains(property); }
    public FluidState func_204520_s() { return fluid; }
    /**
     * World and position are ignored here, whereas Forge asks the block.
     */
    public boolean isAir(World world, BlockPos pos) { return air; }
}
