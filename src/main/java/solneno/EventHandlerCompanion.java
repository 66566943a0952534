/*
 * Forge event listeners that tie the heraldry item to capes and keep cape data through a player's
 * life cycle. Constructing a player attaches a CapePlayer, and using the heraldry item with
 * metadata 0 sets the cape and sends it to the server. Death saves the cape into CommonProxy's
 * map, and the next server-side world join loads it back and broadcasts it. When the Defender mod
 * is present, defenders holding the item copy its cape settings on each update.
 */
package solneno;

import cpw.mods.fml.common.eventhandler.SubscribeEvent;

import defender.entities.EntityDefender;

import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.Item;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraftforge.event.entity.EntityEvent;
import net.minecraftforge.event.entity.EntityJoinWorldEvent;
import net.minecraftforge.event.entity.living.LivingDeathEvent;
import net.minecraftforge.event.entity.living.LivingEvent;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;

public class EventHandlerCompanion {

    @SubscribeEvent
    public void useItem(PlayerInteractEvent event) {
        // Needs a held item and func_70093_af() returning true; otherwise the interaction goes
        // ahead unchanged.
        if (event.entityPlayer.func_70694_bm() != null && event.entityPlayer.func_70093_af()) {
            Item item = event.entityPlayer.func_70694_bm().func_77973_b();
            if (item == vazkii.heraldry.core.proxy.CommonProxy.itemHeraldry && event.entityPlayer.func_70694_bm().func_77952_i() == 0) {
                // A tagged item supplies its own colors and icon, while an untagged one falls back
                // to the default white cape with icon 0.
                if (event.entityPlayer.func_70694_bm().field_77990_d != null) {
                    CapePlayer cape = CapePlayer.get(event.entityPlayer);
                    cape.cape = 1;
                    cape.color1 = event.entityPlayer.func_70694_bm().field_77990_d.func_74762_e("color1");
                    cape.color2 = event.entityPlayer.func_70694_bm().field_77990_d.func_74762_e("color2");
                    cape.iconid = event.entityPlayer.func_70694_bm().field_77990_d.func_74765_d("icon");
                    CommonProxy packet = new CommonProxy();
                    packet.setData(cape.cape, cape.color1, cape.color2, cape.iconid);
                    // The local copy changes at once. The client sends it, and the server then
                    // rebroadcasts it to all clients.
                    if (event.entityPlayer.field_70170_p.field_72995_K)
                        SolneNo.hcc.sendToServer(packet);
                } else {
                    CapePlayer cape = CapePlayer.get(event.entityPlayer);
                    cape.cape = 1;
                    cape.color1 = 16777215;
                    cape.color2 = 0;
                    cape.iconid = 0;
                    CommonProxy packet = new CommonProxy();
                    packet.setData(cape.cape, cape.color1, cape.color2, cape.iconid);
                    if (event.entityPlayer.field_70170_p.field_72995_K)
                        SolneNo.hcc.sendToServer(packet);
                }
                // Cancelling on both sides stops the item's normal use once the cape has been set.
                stopEvent(event);
            }
        }
    }

    @SubscribeEvent
    public void applyDefender(LivingEvent.LivingUpdateEvent event) {
        // Runs on every living update, so a defender's cape follows the heraldry item it holds at
        // each tick; nothing here clears the cape when the item changes.
        if (SolneNo.defInstalled && event.entity instanceof EntityDefender) {
            EntityDefender def = (EntityDefender)event.entity;
            if (def.func_71124_b(0) != null && def.func_70694_bm().field_77990_d != null) {
                Item item = def.func_70694_bm().func_77973_b();
                if (item == vazkii.heraldry.core.proxy.CommonProxy.itemHeraldry && def.func_70694_bm().func_77952_i() == 0) {
                    def.setCape(1);
                    def.setColor1(def.func_70694_bm().field_77990_d.func_74762_e("color1"));
                    def.setColor2(def.func_70694_bm().field_77990_d.func_74762_e("color2"));
                    def.setIID(def.func_70694_bm().field_77990_d.func_74765_d("icon"));
                }
            }
        }
    }

    @SubscribeEvent
    public void onEntityJoinWorld(EntityJoinWorldEvent event) {
        // Server side only: field_72995_K is the same flag useItem checks before sending from the
        // client.
        if (!event.entity.field_70170_p.field_72995_K && event.entity instanceof EntityPlayer) {
            CapePlayer.get((EntityPlayer)event.entity);
            // Takes and removes any cape data saved at death under this player name, so a
            // respawned player gets the cape back instead of the defaults.
            NBTTagCompound playerData = CommonProxy.getEntityData(((EntityPlayer)event.entity).func_70005_c_());
            if (playerData != null) {
                ((CapePlayer)event.entity.getExtendedProperties(CapePlayer.CAPEPROPERTIES)).loadNBTData(playerData);
            }
            EntityPlayer p = (EntityPlayer)event.entity;
            CapePlayer cape = CapePlayer.get(p);
            SolneNoClientEvents packet = new SolneNoClientEvents();
            packet.setData(p.func_145782_y(), cape.cape, cape.color1, cape.color2, cape.iconid);
            // Broadcasts the joining player's cape to all clients and then also sends it straight
            // to that player.
            SolneNo.hcc.sendToAll(packet);
            SolneNo.hcc.sendTo(packet, (EntityPlayerMP)p);
        }
    }

    @SubscribeEvent
    public void onEntityUpdate(LivingEvent.LivingUpdateEvent event) {
        if (event.entity instanceof EntityPlayer) {
            CapePlayer.get((EntityPlayer)event.entity);
        }
    }

    @SubscribeEvent
    public void onLivingDeathEvent(LivingDeathEvent event) {
        if (!event.entity.field_70170_p.field_72995_K && event.entity instanceof EntityPlayer) {
            NBTTagCompound playerData = new NBTTagCompound();
            ((CapePlayer)event.entity.getExtendedProperties(CapePlayer.CAPEPROPERTIES)).saveNBTData(playerData);
            CommonProxy.storeEntityData(((EntityPlayer)event.entity).func_70005_c_(), playerData);
        }
    }

    @SubscribeEvent
    public void onEntityConstructing(EntityEvent.EntityConstructing event) {
        // Registers only when nothing is attached yet, so a repeated construction event keeps the
        // existing properties; every later get call relies on this, or it returns null.
        if (event.entity instanceof EntityPlayer && CapePlayer.get((EntityPlayer)event.entity) == null) {
            CapePlayer.register((EntityPlayer)event.entity);
        }
    }

    public void stopEvent(PlayerInteractEvent event) {
        event.setCanceled(true);
    }
}
