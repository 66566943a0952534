/*
 * On the client, registers the cape render listener on the Forge event bus and binds
 * RenderCustomTileBanner to TileEntityCustomBanner, while CommonProxy's render is empty.
 */
package solneno;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.network.simpleimpl.IMessage;

import net.minecraftforge.common.MinecraftForge;

public class ClientProxy
        extends CommonProxy implements IMessage
{
    @Override
    public void render() {
        MinecraftForge.EVENT_BUS.register(new SolneNoClientEvents());
        ClientRegistry.bindTileEntitySpecialRenderer(TileEntityCustomBanner.class, new RenderCustomTileBanner());
    }
}
