/*
 * Plays two roles. As a server-to-client message it carries a player's entity id and cape values,
 * and Handler copies them into that player's CapePlayer in the client world. As the render
 * listener that ClientProxy registers, it draws each rendered player's cape from those same
 * fields. First it derives swing angles from interpolated motion, then it draws the cloak tinted
 * with color1 and the crest icon tinted with color2 in separate matrices.
 */
package solneno;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.awt.Color;
import java.lang.reflect.InvocationTargetException;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.Tessellator;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.util.MathHelper;
import net.minecraft.util.ResourceLocation;
import net.minecraftforge.client.event.RenderPlayerEvent;

import org.lwjgl.opengl.GL11;

public class SolneNoClientEvents implements IMessage {
    int eid;
    int cape = 0;
    int color1 = 0;
    int color2 = 0;
    short iconid = 0;

    public void setData(int eid, int cape, int color1, int color2, short iconid) {
        this.eid = eid;
        this.cape = cape;
        this.color1 = color1;
        this.color2 = color2;
        this.iconid = iconid;
    }

    public static class Handler
            implements IMessageHandler<SolneNoClientEvents, IMessage> {
        @Override
        public IMessage onMessage(SolneNoClientEvents message, MessageContext ctx) {
            EntityPlayer player = null;
            // Unknown ids and non-player entities are ignored, so a packet that arrives before the
            // client knows the player is dropped.
            if (Minecraft.func_71410_x().field_71441_e.func_73045_a(message.eid) instanceof EntityPlayer) {
                player = (EntityPlayer)Minecraft.func_71410_x().field_71441_e.func_73045_a(message.eid);
            }
            if (player != null) {
                CapePlayer cp = CapePlayer.get(player);
                cp.cape = message.cape;
                cp.color1 = message.color1;
                cp.color2 = message.color2;
                cp.iconid = message.iconid;
            }
            return null;
        }
    }

    /**
     * Four ints and then a short (18 bytes), in the same order as toBytes.
     */
    public void fromBytes(ByteBuf buf) {
        this.eid = buf.readInt();
        this.cape = buf.readInt();
        this.color1 = buf.readInt();
        this.color2 = buf.readInt();
        this.iconid = buf.readShort();
    }

    public void toBytes(ByteBuf buf) {
        buf.writeInt(this.eid);
        buf.writeInt(this.cape);
        buf.writeInt(this.color1);
        buf.writeInt(this.color2);
        buf.writeShort(this.iconid);
    }

    @SubscribeEvent
    public void onEntityRender(RenderPlayerEvent.Specials.Pre event) throws IllegalArgumentException, IllegalAccessException, InvocationTargetException, NullPointerException {
        EntityPlayer player = event.entityPlayer;
        // This outer push is popped either at the early return or at the very end, which keeps the
        // matrix stack balanced.
        GL11.glPushMatrix();
        if(player.func_82169_q(2)!=null&&player.func_70093_af())
           GL11.glTranslatef(0f, -0.0125f, 0.015f);
        // The partial tick interpolates the positions below.
        float partialTicks = event.partialRenderTick;
        // d3, d4 and d0 are the gap on each axis between a second set of interpolated position
        // fields and the player's interpolated position.
        double d3 = player.field_71091_bM + (player.field_71094_bP - player.field_71091_bM) * partialTicks - (player.field_70169_q + (player.field_70165_t - player.field_70169_q) * partialTicks);
        double d4 = player.field_71096_bN + (player.field_71095_bQ - player.field_71096_bN) * partialTicks - (player.field_70167_r + (player.field_70163_u - player.field_70167_r) * partialTicks);
        double d0 = player.field_71097_bO + (player.field_71085_bR - player.field_71097_bO) * partialTicks - (player.field_70166_s + (player.field_70161_v - player.field_70166_s) * partialTicks);
        float f4 = player.field_70760_ar + (player.field_70761_aq - player.field_70760_ar) * partialTicks;
        double d1 = MathHelper.func_76126_a(f4 * (float)Math.PI / 180.0f);
        double d2 = -MathHelper.func_76134_b(f4 * (float)Math.PI / 180.0f);
        // Rotating the horizontal gap by the body yaw f4 gives two components in the body's frame,
        // f6 and f7, each scaled by 100.
        float f6 = (float)(d3 * d1 + d0 * d2) * 100.0f;
        float f7 = (float)(d3 * d2 - d0 * d1) * 100.0f;
        float f8 = player.field_71107_bF + (player.field_71109_bG - player.field_71107_bF) * partialTicks;
        // Vertical gap times 10, clamped to [-6, 32]: d4 = 1.0 gives 10, d4 = -1.0 gives -10 then
        // -6, and d4 = 5.0 gives 50 then 32.
        float f5 = (float)d4 * 10.0f;
        if (f5 < -6.0f) {
            f5 = -6.0f;
        }
        if (f5 > 32.0f) {
            f5 = 32.0f;
        }
        // The bob scaled by f8 and the +25 below are added after clamping, so f5 can end up
        // outside [-6, 32].
        f5 += MathHelper.func_76126_a((player.field_70141_P + (player.field_70140_Q - player.field_70141_P) * partialTicks) * 6.0f) * 32.0f * f8;
        if (player.func_70093_af()) {
            f5 += 25.0f;
        }
        CapePlayer p = CapePlayer.get(player);
        // With cape at 0 or below nothing is drawn, but the outer matrix still has to be popped
        // before returning.
        if (p.cape <= 0) {
            GL11.glPopMatrix();
            return;
        }
        GL11.glPushMatrix();
        GL11.glTranslatef(0.0f, 0.0f, 0.125f);
        // Tilts by 6 degrees plus half of f6 plus f5, twists by half of f7, then turns 180 degrees
        // about the vertical axis.
        GL11.glRotatef(6.0f + f6 / 2.0f + f5, 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(f7 / 2.0f, 0.0f, 0.0f, 1.0f);
        GL11.glRotatef(-f7 / 2.0f, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(180.0f, 0.0f, 1.0f, 0.0f);
        Color color = new Color(p.color1);
        GL11.glColor3f(color.getRed() / 255.0f, color.getGreen() / 255.0f, color.getBlue() / 255.0f);
        Minecraft.func_71410_x().func_110434_K().func_110577_a(new ResourceLocation("craftheraldry:textures/cloaks/cloak.png"));
        // Draws the renderer's model part field_78122_k at scale 0.0625 with the cloak texture and
        // the color1 tint set above.
        event.renderer.field_77109_a.field_78122_k.func_78785_a(0.0625f);
        GL11.glPopMatrix();
        GL11.glPushMatrix();
        // Repeats the cloak's transforms so the crest swings with it, then adds a fixed offset.
        GL11.glTranslatef(0.0f, 0.0f, 0.125f);
        GL11.glRotatef(6.0f + f6 / 2.0f + f5, 1.0f, 0.0f, 0.0f);
        GL11.glRotatef(f7 / 2.0f, 0.0f, 0.0f, 1.0f);
        GL11.glRotatef(-f7 / 2.0f, 0.0f, 1.0f, 0.0f);
        GL11.glRotatef(180.0f, 0.0f, 1.0f, 0.0f);
        GL11.glTranslatef(-0.325f, 0.18f, -0.085f);
        // With bg false the background layer is skipped, so only the color2 icon is drawn over the
        // color1 cloak.
        renderCrest(0.0, 2.0, 0.0, false, player);
        GL11.glPopMatrix();
        GL11.glPopMatrix();
    }
    
    public void renderCrest(double x, double y, double z, EntityPlayer p) {
        this.renderCrest(x, y, z, true, p);
    }

    public void renderCrest(double x, double y, double z, boolean bg, EntityPlayer p) {
        GL11.glPushMatrix();
        float scale1 = 92.0f;
        // 1/92 - 0.001 is about 0.00987, so the 64-unit quad ends up roughly 0.63 units across.
        float dimScale = 1.0f / scale1 - 0.001f;
        GL11.glScalef(dimScale, dimScale, dimScale);
        CapePlayer cp = CapePlayer.get(p);
        // The sheet is read as columns 1/32 wide and rows 1/64 high: iconid 70 gives column 6 and
        // row 2, so u runs from 0.1875 to 0.21875 and v from 0.03125 to 0.046875.
        int ssx = cp.iconid % 32;
        int ssy = cp.iconid / 32;
        float scalex = 0.03125f;
        float scaley = 0.015625f;
        if (bg) {
            Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("craftheraldry:textures/icons/iconSheet0.png"));
            Color colorRGB = new Color(cp.color1);
            GL11.glColor3f(colorRGB.getRed() / 255.0f, colorRGB.getGreen() / 255.0f, colorRGB.getBlue() / 255.0f);
            // The background sits 0.01 behind z and the icon 2.0 in front of it, so the icon lands
            // on top.
            SolneNoClientEvents.drawTexturedQuad(x, y, z - 0.01, 64, 64, ssx * scalex, (ssx + 1) * scalex, ssy * scaley, (ssy + 1) * scaley);
        }
        Minecraft.func_71410_x().field_71446_o.func_110577_a(new ResourceLocation("craftheraldry:textures/icons/iconSheet1.png"));
        Color colorRGB1 = new Color(cp.color2);
        if(!bg)
            GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glColor3f(colorRGB1.getRed() / 255.0f, colorRGB1.getGreen() / 255.0f, colorRGB1.getBlue() / 255.0f);
        GL11.glDisable(GL11.GL_LIGHTING);
        SolneNoClientEvents.drawTexturedQuad(x, y, z + 2.0, 64, 64, ssx * scalex, (ssx + 1) * scalex, ssy * scaley, (ssy + 1) * scaley);
        GL11.glEnable(GL11.GL_LIGHTING);
        GL11.glPopMatrix();
    }

    public static void drawTexturedQuad(double x, double y, double z, int width, int height, float minU, float maxU, float minV, float maxV) {
        Tessellator tess = Tessellator.field_78398_a;
        tess.func_78382_b();
        // The y + height edge takes maxV and the y edge takes minV, so each corner maps to its
        // place in the icon's cell.
        tess.func_78374_a(x, y + height, z, minU, maxV);
        tess.func_78374_a(x + width, y + height, z, maxU, maxV);
        tess.func_78374_a(x + width, y, z, maxU, minV);
        tess.func_78374_a(x, y, z, minU, minV);
        tess.func_78381_a();
    }
}
