/*
 * Mod entry point. preInit opens the hccChannel network channel, registers the banner tile entity,
 * both message types, the banner item and three banner blocks, and detects the Defender mod. init
 * then runs the sided proxy's render setup, registers the shared event handler and adds the banner
 * recipes. Other classes read the static hcc and defInstalled fields, so preInit must finish
 * before any cape packet is sent or any defender update is handled.
 */
package solneno;

import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.network.NetworkRegistry;
import cpw.mods.fml.common.network.simpleimpl.SimpleNetworkWrapper;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import defender.DefenderMod;

import net.minecraft.block.Block;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraftforge.common.MinecraftForge;

@Mod(modid="companion", name="Heraldry Companion", version="1.0")
public class SolneNo
{
    public static Item customBanner;
    public static Block cBannerBlock;
    public static Block bannerBlock2x4;
    public static Block bannerBlock3x6;
    @Mod.Instance(value="companion")
    public static SolneNo instance;
    @SidedProxy(serverSide="solneno.CommonProxy", clientSide="solneno.ClientProxy")
    public static CommonProxy proxy;
    public static SimpleNetworkWrapper hcc;
    /**
     * Stays false unless the DefenderMod class resolves during preInit; applyDefender checks it
     * before anything else.
     */
    public static boolean defInstalled = false;

    @Mod.EventHandler
    public void preInit(FMLPreInitializationEvent event) {
        instance = this;
        // Message ids: 1 is CommonProxy, handled on the server; 2 is
        // SolneNoClientEvents, handled on the client. Both sides must register the same
        // ids.
        hcc = NetworkRegistry.INSTANCE.newSimpleChannel("hccChannel");
        GameRegistry.registerTileEntity(TileEntityCustomBanner.class, "CraftHeraldry_blockHeraldry1");
        hcc.registerMessage(CommonProxy.Handler.class, CommonProxy.class, 1, Side.SERVER);
        hcc.registerMessage(SolneNoClientEvents.Handler.class, SolneNoClientEvents.class, 2, Side.CLIENT);
        customBanner = new ItemCustomHeraldry();
        GameRegistry.registerItem(customBanner, "customBanner");
        // The three blocks share one class and differ only by registry name.
        cBannerBlock = new CustomBlockHeraldry();
        bannerBlock2x4 = new CustomBlockHeraldry();
        bannerBlock3x6 = new CustomBlockHeraldry();
        GameRegistry.registerBlock(cBannerBlock, "customBannerBlock");
        GameRegistry.registerBlock(bannerBlock2x4, "customBannerBlock2");
        GameRegistry.registerBlock(bannerBlock3x6, "customBannerBlock3");
        try {
            // Referencing DefenderMod.class makes the JVM resolve that class; if it is absent, a
            // LinkageError such as NoClassDefFoundError is thrown and the false default stays.
            defInstalled = DefenderMod.class != null;
        }
        catch (LinkageError e) {
            // Defender mod is not installed
        }
    }

    @Mod.EventHandler
    public void init(FMLInitializationEvent event) {
        // On the client this registers the cape renderer and the banner tile renderer; on the
        // server it does nothing.
        proxy.render();
        MinecraftForge.EVENT_BUS.register(new EventHandlerCompanion());
        GameRegistry.addShapedRecipe(new ItemStack(customBanner, 1, 0), new Object[]{"SIS", "WWW", "WPW", 'S', Items.field_151055_y, 'I', Items.field_151042_j, 'W', new ItemStack(Blocks.field_150325_L, 0, 32767), 'P', new ItemStack(Blocks.field_150344_f, 0, 32767)});
        GameRegistry.addShapedRecipe(new ItemStack(customBanner, 1, 1), new Object[]{"SPS", "WWW", "W#W", 'S', Items.field_151055_y, 'I', Items.field_151042_j, 'W', new ItemStack(Blocks.field_150325_L, 0, 32767), 'P', new ItemStack(Blocks.field_150344_f, 0, 32767)});
        // Each larger banner comes from two of the previous size: two of metadata 1 make metadata
        // 2, and two of metadata 2 make metadata 3.
        GameRegistry.addShapelessRecipe(new ItemStack(customBanner, 1, 2), new Object[]{new ItemStack(customBanner, 1, 1), new ItemStack(customBanner, 1, 1)});
        GameRegistry.addShapelessRecipe(new ItemStack(customBanner, 1, 3), new Object[]{new ItemStack(customBanner, 1, 2), new ItemStack(customBanner, 1, 2)});
    }
}
