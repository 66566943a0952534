// Stand-in for the host's world: blocks, metas and tile entities by position, and spawned entities by id.
package net.minecraft.world;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.block.BlockContainer;
import net.minecraft.entity.Entity;
import net.minecraft.tileentity.TileEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.common.util.ForgeDirection;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;

public class World {
    public boolean field_72995_K;
    private final Map<List<Integer>, Block> blocks = new HashMap<>();
    private final Map<List<Integer>, Integer> metas = new HashMap<>();
    private final Map<List<Integer>, TileEntity> tiles = new HashMap<>();
    private final Map<Integer, Entity> entities = new HashMap<>();

    public Block func_147439_a(int x, int y, int z) {
        return blocks.get(Arrays.asList(x, y, z));
    }

    public int func_72805_g(int x, int y, int z) {
        return metas.getOrDefault(Arrays.asList(x, y, z), 0);
    }

    public TileEntity func_147438_o(int x, int y, int z) {
        return tiles.get(Arrays.asList(x, y, z));
    }

    public boolean func_147437_c(int x, int y, int z) {
        return func_147439_a(x, y, z) == null;
    }

    /** Any block that is not air is solid on every side. */
    public boolean isSideSolid(int x, int y, int z, ForgeDirection side, boolean _default) {
        return !func_147437_c(x, y, z);
    }

    /**
     * The flags are ignored and no block update or neighbour notice happens, unlike in the host.
     */
    public boolean func_147465_d(int x, int y, int z, Block block, int meta, int flags) {
        List<Integer> at = Arrays.asList(x, y, z);
        blocks.put(at, block);
        metas.put(at, meta);
        tiles.remove(at);
        if (block instanceof BlockContainer) {
            TileEntity tile = ((BlockContainer)block).func_149915_a(this, meta);
            tile.world = this;
            tile.x = x;
            tile.y = y;
            tile.z = z;
            tiles.put(at, tile);
        }
        return true;
    }

    /**
     * Plays nothing.
     */
    public void func_72908_a(double x, double y, double z, String sound, float volume, float pitch) {
    }

    public Entity func_73045_a(int id) {
        return entities.get(id);
    }

    /** Posts EntityJoinWorldEvent first; a cancelled one does not spawn. */
    public boolean func_72838_d(Entity entity) {
        if (MinecraftForge.EVENT_BUS.post(new EntityJoinWorldEvent(entity))) {
            return false;
        }
        entities.put(entity.func_145782_y(), entity);
        return true;
    }
}
