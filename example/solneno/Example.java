/*
 * Runs one scripted scene through the mod, loaded as on a client, and prints what each step left
 * behind: a sneaking right-click with a crest item that sets the player's cape, the cape's
 * rendering, crafting and placing a banner, copying the crest onto it with a second click, and
 * drawing it. One world and one player serve as both the client's and the server's, and
 * field_72995_K is switched to choose which side an event runs as. Rendering results are read from
 * draw counters kept on the model parts, the Tessellator, GL11 and HeraldryRender.
 */
package solneno;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.relauncher.Side;

import java.util.Arrays;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.lwjgl.opengl.GL11;

import vazkii.heraldry.client.render.HeraldryRender;
import vazkii.heraldry.core.data.CrestData;

/**
 * Does the host's part for one scene of an integrated single-player game.
 */
public class Example {
    public static void main(String[] args) throws Exception {
        Loader.load(SolneNo.class, Side.CLIENT);
        World world = new World();
        for (int i = 0; i < 25; i++) {
            // Lays a 5 by 5 square of Blocks.field_150344_f at y 0, from -2 to 2 on x and z: i 0
            // gives (-2, 0, -2), i 12 gives (0, 0, 0), the block the banner later stands on, and i
            // 24 gives (2, 0, 2).
            world.func_147465_d(i % 5 - 2, 0, i / 5 - 2, Blocks.field_150344_f, 0, 2);
        }
        EntityPlayerMP player = new EntityPlayerMP(world, "Steve");
        Minecraft.func_71410_x().field_71441_e = world;
        // The world and player are made the client's before the player is spawned, so the same
        // objects answer for both sides.
        Minecraft.func_71410_x().field_71439_g = player;
        world.func_72838_d(player);

        ItemStack crest = new ItemStack(vazkii.heraldry.core.proxy.CommonProxy.itemHeraldry, 1, 0);
        ItemCustomHeraldry.writeCrestData(crest, new CrestData(0xAA0000, 0xFFD700, (short)12));
        // The crest stays in the player's hand for the rest of the scene, so the later click on
        // the banner uses it too.
        player.equipment[0] = crest;
        player.sneaking = true;
        world.field_72995_K = true; // the client's side of the click, which sends the cape
        boolean cancelled = MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player));
        CapePlayer cape = CapePlayer.get(player);
        System.out.printf("cape %d, color1 %06X, color2 %06X, icon %d%n", cape.cape, cape.color1, cape.color2, cape.iconid);
        System.out.println("interaction cancelled: " + cancelled);
        world.field_72995_K = false;
        RenderPlayer renderer = new RenderPlayer();
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Specials.Pre(player, renderer, 0.5F));
        // Each quad is four Tessellator vertices, so the vertex count is divided by 4; the matrix
        // depth is printed to show whether pushes and pops balanced.
        System.out.printf("cape render: cloak drawn %d time(s), %d crest quad(s), matrix depth %d%n",
                renderer.field_77109_a.field_78122_k.rendered, Tessellator.field_78398_a.drawn.size() / 4, GL11.depth);

        ItemStack stick = new ItemStack(Items.field_151055_y, 1, 0);
        ItemStack wool = new ItemStack(Blocks.field_150325_L, 1, 14);
        ItemStack[] grid = {stick, new ItemStack(Items.field_151042_j, 1, 0), stick, wool, wool, wool, wool, new ItemStack(Blocks.field_150344_f, 1, 0), wool};
        ItemStack banner = GameRegistry.findMatchingRecipe(grid);
        System.out.println("crafted: " + banner.field_77994_a + " x " + banner.func_77973_b().func_77653_i(banner));
        player.field_70177_z = 180F;
        boolean placed = banner.func_77973_b().func_77648_a(banner, player, world, 0, 0, 0, 1, 0.5F, 1F, 0.5F);
        // Finds the registered name of the block now at (0, 1, 0) by identity, falling back to
        // "none" when no registered block matches.
        String block = GameRegistry.blocks.entrySet().stream().filter(e -> e.getValue() == world.func_147439_a(0, 1, 0)).map(Map.Entry::getKey).findFirst().orElse("none");
        System.out.println("placed " + placed + ": " + block + ", meta " + world.func_72805_g(0, 1, 0) + ", " + banner.field_77994_a + " left");
        boolean used = world.func_147439_a(0, 1, 0).func_149727_a(world, 0, 1, 0, player, 1, 0.5F, 0.5F, 0.5F);
        TileEntityCustomBanner tile = (TileEntityCustomBanner)world.func_147438_o(0, 1, 0);
        System.out.printf("banner crest (click used %b): color1 %06X, color2 %06X, icon %d%n", used, tile.data.color1, tile.data.color2, tile.data.icon);
        ClientRegistry.renderers.get(tile.getClass()).func_147500_a(tile, 0, 1, 0, 0F);
        System.out.printf("banner render: crest drawn %d time(s), icon %d, colour after %s, matrix depth %d%n",
                HeraldryRender.drawn, HeraldryRender.lastCrest.icon, Arrays.toString(GL11.color), GL11.depth);
    }
}
