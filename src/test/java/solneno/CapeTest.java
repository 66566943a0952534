/*
 * Checks the cape set from a crest item: the sneaking click that goes from the client through the
 * server back to clients, cases that leave it alone, the client packet handler, packets sent when
 * a player joins, NBT saving, restoring after death, rendering, and both packets' byte form.
 * Game's world and player act as client and server at once, so cape() reads one CapePlayer that
 * both sides write, and Game.toClients catches packets reaching the client handler under id 2.
 */
package solneno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static vazkii.heraldry.core.proxy.CommonProxy.itemHeraldry;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.List;

import net.minecraft.client.model.ModelRenderer;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.client.renderer.entity.RenderPlayer;
import net.minecraft.entity.EntityLivingBase;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.client.event.RenderPlayerEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

import org.junit.Test;
import org.lwjgl.opengl.GL11;

public class CapeTest {
    /**
     * What a player has with no cape: cape 0, color1 16777215 (0xFFFFFF), color2 0 and icon 0.
     */
    private static final int[] NO_CAPE = {0, 16777215, 0, 0};
    private final World world = Game.world();
    private final EntityPlayerMP player = Game.player(world, "Alice");

    private boolean use(ItemStack held, boolean sneaking) {
        player.equipment[0] = held;
        player.sneaking = sneaking;
        // The client's event, which sends the cape to the server.
        world.field_72995_K = true;
        // The post result is whether the event was cancelled, which the tests expect to be true
        // only when the click set a cape.
        return MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player));
    }

    private static int[] cape(EntityPlayer player) {
        CapePlayer cape = CapePlayer.get(player);
        return new int[]{cape.cape, cape.color1, cape.color2, cape.iconid};
    }

    private static CapePlayer wear(EntityPlayer player, int color1, int color2, int icon) {
        CapePlayer cape = CapePlayer.get(player);
        // Sets the cape fields directly, without a click or packet, as the starting state for the
        // save, join, death and render tests.
        cape.cape = 1;
        cape.color1 = color1;
        cape.color2 = color2;
        cape.iconid = (short)icon;
        return cape;
    }

    @Test
    public void sneakingWithCrestSetsCapeThroughServerToClients() {
        List<SolneNoClientEvents> sent = Game.toClients(() -> assertTrue(use(Game.crest(0xAA0000, 0x00FF00, 7), true)));
        assertArrayEquals(new int[]{1, 0xAA0000, 0x00FF00, 7}, cape(player));
        SolneNoClientEvents packet = sent.get(0);
        // Exactly one packet reaches clients, carrying the player's entity id with the new cape.
        assertArrayEquals(new int[]{1, player.func_145782_y(), 1, 0xAA0000, 0x00FF00, 7}, new int[]{sent.size(), packet.eid, packet.cape, packet.color1, packet.color2, packet.iconid});
        // A crest item without a tag gives the white cape.
        assertTrue(use(new ItemStack(itemHeraldry, 1, 0), true));
        assertArrayEquals(new int[]{1, 16777215, 0, 0}, cape(player));
        // The server's own event sets its copy and sends nothing.
        world.field_72995_K = false;
        player.equipment[0] = Game.crest(1, 2, 3);
        assertTrue(Game.toClients(() -> MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent(player))).isEmpty());
        assertArrayEquals(new int[]{1, 1, 2, 3}, cape(player));
    }

    @Test
    public void otherUsesLeaveCapeAndEvent() {
        // Without sneaking a crest does nothing and the event goes on uncancelled.
        assertFalse(use(Game.crest(1, 2, 3), false));
        for (ItemStack held : Game.notCrests()) {
            assertFalse(use(held, true));
        }
        assertArrayEquals(NO_CAPE, cape(player));
    }

    @Test
    public void clientPacketSetsOnlyAPlayerAndSendsNoReply() {
        SolneNoClientEvents packet = new SolneNoClientEvents();
        packet.setData(player.func_145782_y(), 1, 5, 6, (short)3);
        SolneNo.hcc.sendToAll(packet);
        EntityLivingBase notPlayer = new EntityLivingBase(world);
        world.func_72838_d(notPlayer);
        packet.setData(notPlayer.func_145782_y(), 1, 7, 8, (short)9);
        // The client's player is also this player, so an unchanged cape after this second packet
        // shows the handler finds its target by eid and skips an entity that is not a player.
        SolneNo.hcc.sendToAll(packet);
        assertArrayEquals(new int[]{1, 5, 6, 3}, cape(player));
        assertNull(SolneNo.hcc.handlers.get(Side.CLIENT).get(2).onMessage(packet, null));
    }

    @Test
    public void joiningPlayerIsSentToAllAndToItself() {
        EntityPlayerMP joining = new EntityPlayerMP(world, "Bob");
        // The cape is set before spawning, so the packets sent when the player joins carry it.
        wear(joining, 0x123456, 0, 0);
        List<SolneNoClientEvents> sent = Game.toClients(() -> world.func_72838_d(joining));
        // Both packets describe the joining player, not the client's player.
        assertEquals(2, sent.size());
        for (SolneNoClientEvents packet : sent) {
            assertArrayEquals(new int[]{joining.func_145782_y(), 1, 0x123456}, new int[]{packet.eid, packet.cape, packet.color1});
        }
    }

    @Test
    public void capeIsSavedInNestedCompoundAndLoadedBack() {
        NBTTagCompound save = new NBTTagCompound();
        // The cape is stored in a compound under "capeproperties" inside the one passed in, and
        // loadNBTData is given that outer compound back.
        wear(player, 10, 20, 30).saveNBTData(save);
        NBTTagCompound nested = (NBTTagCompound)save.func_74781_a("capeproperties");
        assertEquals(20, nested.func_74762_e("color2"));
        EntityPlayerMP loaded = new EntityPlayerMP(world, "Carol");
        CapePlayer.get(loaded).loadNBTData(save);
        assertArrayEquals(new int[]{1, 10, 20, 30}, cape(loaded));
        EntityPlayerMP fresh = new EntityPlayerMP(world, "Dave");
        CapePlayer.get(fresh).loadNBTData(new NBTTagCompound());
        assertArrayEquals(NO_CAPE, cape(fresh));
    }

    @Test
    public void capeIsRestoredOnceAfterDeath() {
        EntityPlayerMP erin = Game.player(world, "Erin");
        wear(erin, 0x334455, 0x667788, 9);
        MinecraftForge.EVENT_BUS.post(new LivingDeathEvent(erin));
        // Each Game.player call makes a new entity named Erin; the first gets the cape back after
        // the death and the second gets none, so the kept cape is used once.
        assertArrayEquals(new int[]{1, 0x334455, 0x667788, 9}, cape(Game.player(world, "Erin")));
        assertArrayEquals(NO_CAPE, cape(Game.player(world, "Erin")));
    }

    @Test
    public void capeRendersTintedCloakAndCrestOrNothing() {
        // Icon 40 is column 8 of row 1 on the 32-column sheet.
        CapePlayer cape = wear(player, 0xFF0000, 0x0000FF, 40);
        RenderPlayer renderer = new RenderPlayer();
        float[][] tint = new float[1][];
        // The cloak part is replaced by one that records the GL colour at the moment it is drawn,
        // to check that color1 0xFF0000 tints it to (1, 0, 0).
        renderer.field_77109_a.field_78122_k = new ModelRenderer(renderer.field_77109_a, 0, 0) {
            @Override
            public void func_78785_a(float scale) {
                tint[0] = GL11.color;
                super.func_78785_a(scale);
            }
        };
        List<double[]> drawn = Tessellator.field_78398_a.drawn;
        int before = drawn.size();
        int depth = GL11.depth;
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Specials.Pre(player, renderer, 0.5F));
        assertArrayEquals(new float[]{1F, 0F, 0F}, tint[0], 0F);
        // The crest is one quad of 4 vertices; the fourth and fifth values of each lie within 8/32
        // to 9/32 across and 1/64 to 2/64 down.
        assertEquals(before + 4, drawn.size());
        for (double[] vertex : drawn.subList(before, drawn.size())) {
            assertTrue(vertex[3] >= 0.25 && vertex[3] <= 0.28125 && vertex[4] >= 0.015625 && vertex[4] <= 0.03125);
        }
        // With cape 0 nothing is drawn: the cloak count stays at the 1 from the first render, no
        // vertices are added, and GL11.depth is back to its value before both renders.
        cape.cape = 0;
        MinecraftForge.EVENT_BUS.post(new RenderPlayerEvent.Specials.Pre(player, renderer, 0.5F));
        assertArrayEquals(new int[]{1, before + 4, depth}, new int[]{renderer.field_77109_a.field_78122_k.rendered, drawn.size(), GL11.depth});
    }

    @Test
    public void packetsWriteTheirBytesAndReadThemBack() {
        ByteBuf buf = Unpooled.buffer();
        CommonProxy up = new CommonProxy();
        up.setData(1, 0x112233, -5, (short)300);
        up.toBytes(buf);
        // The upward packet takes 14 bytes and the downward one, which adds eid, 18; the 18 is
        // counted after up.fromBytes has read the same buffer, so it also checks that reading
        // takes exactly the bytes written.
        assertEquals(14, buf.readableBytes());
        up = new CommonProxy();
        up.fromBytes(buf);
        SolneNoClientEvents down = new SolneNoClientEvents();
        down.setData(42, 1, 0x445566, 7, (short)-2);
        down.toBytes(buf);
        assertEquals(18, buf.readableBytes());
        down = new SolneNoClientEvents();
        down.fromBytes(buf);
        assertArrayEquals(new int[]{1, 0x112233, -5, 300}, new int[]{up.cape, up.color1, up.color2, up.iconid});
        assertArrayEquals(new int[]{42, 1, 0x445566, 7, -2}, new int[]{down.eid, down.cape, down.color1, down.color2, down.iconid});
    }
}
