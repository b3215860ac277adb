// Stand-in for Minecraft's Level: answers what the host set.
package net.minecraft.world.level;

import java.util.Optional;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.level.biome.Biome;

public class Level {
    public long dayTime;
    public ResourceKey<Biome> biome;
    public long getDayTime() { return dayTime; }
    /**
     * Ignores pos: every position has the same biome.
     */
    public Holder<Biome> getBiome(BlockPos pos) { return () -> Optional.ofNullable(biome); }
}
