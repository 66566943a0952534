/*
 * Checks what loading the mod as a client registers: the instance and client proxy, the two
 * packets with their ids and handler sides, the tile entity, item and three blocks, the banner
 * renderer, and the two event listeners.
 */
package solneno;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.HashSet;
import java.util.Set;

import net.minecraftforge.common.MinecraftForge;

import org.junit.Test;

public class LoadTest {
    @Test
    public void modLoadsAndRegistersItsParts() {
        // Touching Game runs its static loading of the mod, which must happen before SolneNo's
        // fields are read.
        Game.world();
        assertTrue(SolneNo.instance != null && SolneNo.proxy instanceof ClientProxy);
        // Id 1 is the packet handled on the server and id 2 the one handled on the client.
        assertEquals(CommonProxy.class, SolneNo.hcc.messages.get(1));
        assertTrue(SolneNo.hcc.handlers.get(Side.SERVER).get(1) instanceof CommonProxy.Handler);
        assertEquals(SolneNoClientEvents.class, SolneNo.hcc.messages.get(2));
        assertTrue(SolneNo.hcc.handlers.get(Side.CLIENT).get(2) instanceof SolneNoClientEvents.Handler);
        assertEquals(TileEntityCustomBanner.class, GameRegistry.tileEntities.get("CraftHeraldry_blockHeraldry1"));
        assertSame(SolneNo.customBanner, GameRegistry.items.get("customBanner"));
        assertSame(SolneNo.cBannerBlock, GameRegistry.blocks.get("customBannerBlock"));
        assertSame(SolneNo.bannerBlock2x4, GameRegistry.blocks.get("customBannerBlock2"));
        assertSame(SolneNo.bannerBlock3x6, GameRegistry.blocks.get("customBannerBlock3"));
        assertTrue(ClientRegistry.renderers.get(TileEntityCustomBanner.class) instanceof RenderCustomTileBanner);
        Set<Class<?>> listening = new HashSet<>();
        // Listeners are compared by class, since only their classes are known here.
        for (Object listener : MinecraftForge.EVENT_BUS.listeners.keySet()) {
            listening.add(listener.getClass());
        }
        assertTrue(listening.contains(EventHandlerCompanion.class));
        assertTrue(listening.contains(SolneNoClientEvents.class));
    }
}
