/*
 * Checks the banner item and its blocks with the mod loaded: names, creative tab and icons per
 * damage, the recipe for each size, where and with what meta a banner is placed, uses that fail
 * without spending the stack, crest tags on stacks, copying a crest onto a placed banner, and what
 * the bound renderer draws. JUnit builds a new instance for each test, so every test gets its own
 * world and player from Game, while the draw counters keep running, so draw() measures
 * differences.
 */
package solneno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.client.registry.ClientRegistry;
import cpw.mods.fml.common.registry.GameRegistry;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.block.Block;
import net.minecraft.creativetab.CreativeTabs;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Blocks;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.util.IIcon;
import net.minecraft.world.World;
import net.minecraftforge.common.util.ForgeDirection;

import org.junit.Test;
import org.lwjgl.opengl.GL11;

import vazkii.heraldry.client.render.HeraldryRender;
import vazkii.heraldry.core.data.CrestData;

public class BannerTest {
    private final World world = Game.world();
    private final EntityPlayerMP player = Game.player(world, "Builder");
    private final Item banner = SolneNo.customBanner;

    @Test
    public void namesTabAndIcons() {
        // Damage 4 shares the 3x6 name with damage 3 but is left out of the creative tab, which
        // holds only damage 0 to 3.
        String[] names = {"Heraldic Banner V-Cut", "Heraldic Wall Banner V-Cut", "Heraldic Wall Banner 2x4", "Heraldic Wall Banner 3x6", "Heraldic Wall Banner 3x6"};
        List<ItemStack> tab = new ArrayList<>();
        banner.func_150895_a(banner, CreativeTabs.field_78031_c, tab);
        Map<String, IIcon> icons = new HashMap<>();
        // One icon is made per distinct name, so assertSame ties each damage to a name and
        // icons.size() counts the names registered.
        banner.func_94581_a(name -> icons.computeIfAbsent(name, n -> new IIcon() {}));
        assertEquals(4, tab.size());
        for (int damage = 0; damage < names.length; damage++) {
            assertEquals(names[damage], banner.func_77653_i(new ItemStack(banner, 1, damage)));
            assertTrue(damage > 3 || tab.get(damage).func_77952_i() == damage);
            assertSame(icons.get(damage == 0 ? "CraftHeraldry:banner1" : "CraftHeraldry:wallBanner1"), banner.func_77617_a(damage));
        }
        assertEquals(2, icons.size());
    }

    private void assertCrafts(int damage, ItemStack... grid) {
        ItemStack out = GameRegistry.findMatchingRecipe(grid);
        assertSame(banner, out.func_77973_b());
        assertEquals(damage, out.func_77952_i());
    }

    @Test
    public void recipesGiveEachSize() {
        ItemStack stick = new ItemStack(Items.field_151055_y, 1, 0);
        ItemStack wool = new ItemStack(Blocks.field_150325_L, 1, 14);
        ItemStack planks = new ItemStack(Blocks.field_150344_f, 1, 3);
        // The damage 0 recipe has Items.field_151042_j in slot 1 and the planks in slot 7, while
        // the damage 1 recipe has the planks in slot 1 and slot 7 empty.
        assertCrafts(0, stick, new ItemStack(Items.field_151042_j, 1, 0), stick, wool, wool, wool, wool, planks, wool);
        assertCrafts(1, stick, planks, stick, wool, wool, wool, wool, null, wool);
        ItemStack one = new ItemStack(banner, 1, 1);
        // Larger sizes come from two banners of the size below: damage 1 in slots 1 and 8 gives
        // damage 2, damage 2 in slots 0 and 7 gives damage 3.
        assertCrafts(2, null, one, null, null, null, null, null, null, one);
        ItemStack two = new ItemStack(banner, 1, 2);
        assertCrafts(3, two, null, null, null, null, null, null, two, null);
    }

    @Test
    public void standingBannerIsPlacedByYaw() {
        world.func_147465_d(0, 0, 0, Blocks.field_150344_f, 0, 2);
        ItemStack stack = new ItemStack(banner, 2, 0);
        player.field_70177_z = 180F;
        // Clicking the top face of the block at y 0 puts the banner at y 1; with yaw 180 it gets
        // meta 2, and the stack of 2 drops to 1.
        assertTrue(banner.func_77648_a(stack, player, world, 0, 0, 0, ForgeDirection.UP.ordinal(), 0.5F, 1F, 0.5F));
        assertSame(SolneNo.cBannerBlock, world.func_147439_a(0, 1, 0));
        assertArrayEquals(new int[]{2, 1}, new int[]{world.func_72805_g(0, 1, 0), stack.field_77994_a});
        assertTrue(world.func_147438_o(0, 1, 0) instanceof TileEntityCustomBanner);
    }

    @Test
    public void wallBannersArePlacedBesideTheFace() {
        Block[] blocks = {SolneNo.cBannerBlock, SolneNo.bannerBlock2x4, SolneNo.bannerBlock3x6};
        // Indexed by side minus 2: sides 2 to 5 give metas 14, 10, 12 and 8, which is (3, 1, 2, 0)
        // * 2 + 8 and, through getOrientation's meta % 8, 6, 2, 4 and 0 eighths of a turn.
        int[] metaBySide = {14, 10, 12, 8};
        for (int damage = 1; damage <= 3; damage++) {
            for (int side = 2; side <= 5; side++) {
                World wall = new World();
                wall.func_147465_d(0, 5, 0, Blocks.field_150344_f, 0, 2);
                ItemStack stack = new ItemStack(banner, 1, damage);
                banner.func_77648_a(stack, player, wall, 0, 5, 0, side, 0F, 0F, 0F);
                ForgeDirection at = ForgeDirection.getOrientation(side);
                // The banner goes into the neighbour in the face's direction at the same height;
                // damage 1 uses the same block as the standing banner.
                assertSame(blocks[damage - 1], wall.func_147439_a(at.offsetX, 5, at.offsetZ));
                assertArrayEquals(new int[]{metaBySide[side - 2], 0}, new int[]{wall.func_72805_g(at.offsetX, 5, at.offsetZ), stack.field_77994_a});
                assertTrue(wall.func_147438_o(at.offsetX, 5, at.offsetZ) instanceof TileEntityCustomBanner);
            }
        }
    }

    @Test
    public void nothingIsPlacedOnWrongFaceOrWithoutRoom() {
        world.func_147465_d(0, 0, 0, Blocks.field_150344_f, 0, 2);
        world.func_147465_d(0, 2, 0, Blocks.field_150344_f, 0, 2);
        world.func_147465_d(0, -1, -1, Blocks.field_150344_f, 0, 2);
        // Damage and side: no room above, no room below, bottom face, damage 4, damage 0 on a side,
        // a wall banner against air (at x 9), and wall banners on a top face.
        int[][] uses = {{0, 1}, {1, 2}, {1, 0}, {4, 3}, {0, 3}, {2, 4}, {1, 1}, {2, 1}, {3, 1}};
        for (int[] use : uses) {
            ItemStack stack = new ItemStack(banner, 1, use[0]);
            // Side 4 clicks at x 9, which is air, aiming at (8, 0, 0); side 2 aims at (0, 0, -1),
            // whose block below, (0, -1, -1), is taken; the block at (0, 2, 0) leaves one free
            // block over the top face.
            assertFalse(banner.func_77648_a(stack, player, world, use[1] == 4 ? 9 : 0, 0, 0, use[1], 0F, 0F, 0F));
            assertEquals(1, stack.field_77994_a);
        }
        // The targets of the failed uses, (0, 1, 0), (0, 0, -1), (0, -1, 0), (0, 0, 1) and (8, 0,
        // 0), must all still be empty.
        assertTrue(world.func_147437_c(0, 1, 0) && world.func_147437_c(0, 0, -1) && world.func_147437_c(0, -1, 0));
        assertTrue(world.func_147437_c(0, 0, 1) && world.func_147437_c(8, 0, 0));
        assertSame(Blocks.field_150344_f, world.func_147439_a(0, 0, 0));
    }

    @Test
    public void crestIsWrittenToStacksAndReadBack() {
        ItemStack stack = new ItemStack(banner, 1, 0);
        assertNull(ItemCustomHeraldry.readCrestData(stack));
        for (int icon = 3; icon <= 4; icon++) {
            ItemCustomHeraldry.writeCrestData(stack, new CrestData(1, 2, (short)icon));
            CrestData read = ItemCustomHeraldry.readCrestData(stack);
            assertArrayEquals(new int[]{1, 2, icon}, new int[]{read.color1, read.color2, read.icon});
        }
    }

    @Test
    public void rightClickWithCrestPutsItOnTheBanner() {
        world.func_147465_d(0, 1, 0, SolneNo.cBannerBlock, 2, 2);
        TileEntityCustomBanner tile = (TileEntityCustomBanner)world.func_147438_o(0, 1, 0);
        // Each of these stacks carries a crest tag, so the refusal comes from the item and damage
        // checks, not from a missing crest.
        for (ItemStack held : Game.notCrests()) {
            player.equipment[0] = held;
            assertFalse(SolneNo.cBannerBlock.func_149727_a(world, 0, 1, 0, player, 1, 0F, 0F, 0F));
            assertNull(tile.data);
        }
        player.equipment[0] = Game.crest(0x101010, 0x202020, 11);
        assertTrue(SolneNo.cBannerBlock.func_149727_a(world, 0, 1, 0, player, 1, 0F, 0F, 0F));
        assertArrayEquals(new int[]{0x101010, 0x202020, 11}, new int[]{tile.data.color1, tile.data.color2, tile.data.icon});
    }

    private static int[] counts(ModelCustomBanner model) {
        // GL11.depth is taken with the counters, so a difference of 0 shows the draw left the
        // matrix depth where it found it.
        return new int[]{model.BannerPillar.rendered, model.BannerCloth2.rendered, model.BannerCloth.rendered, HeraldryRender.drawn, GL11.depth};
    }

    /** Draws a banner with the bound renderer; returns how often the pillar, back cloth, front cloth and crest were drawn. */
    private int[] draw(int meta, CrestData crest) {
        world.func_147465_d(0, 1, 0, SolneNo.cBannerBlock, meta, 2);
        TileEntityCustomBanner tile = (TileEntityCustomBanner)world.func_147438_o(0, 1, 0);
        tile.data = crest;
        RenderCustomTileBanner renderer = (RenderCustomTileBanner)ClientRegistry.renderers.get(TileEntityCustomBanner.class);
        int[] before = counts(renderer.model);
        renderer.func_147500_a(tile, 0, 1, 0, 0F);
        // After each draw the colour must be white again, so a crest tint does not carry into
        // whatever is drawn next.
        assertArrayEquals(new float[]{1F, 1F, 1F}, GL11.color, 0F);
        int[] after = counts(renderer.model);
        for (int i = 0; i < after.length; i++) {
            after[i] -= before[i];
        }
        return after;
    }

    @Test
    public void bannersDrawTheirModelAndCrest() {
        CrestData crest = new CrestData(0x800000, 0xFFFFFF, (short)4);
        assertArrayEquals(new int[]{1, 1, 1, 2, 0}, draw(3, crest));
        assertSame(crest, HeraldryRender.lastCrest);
        // A wall banner (meta 10, so isHanging) skips the pillar and back cloth and draws the
        // crest once, not twice; with no crest only the model is drawn.
        assertArrayEquals(new int[]{0, 0, 1, 1, 0}, draw(10, crest));
        assertArrayEquals(new int[]{1, 1, 1, 0, 0}, draw(3, null));
    }
}
