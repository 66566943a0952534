// Stand-in for Forge's event posted when a player uses the held item.
package net.minecraftforge.event.entity.player;

import cpw.mods.fml.common.eventhandler.Event;

import net.minecraft.entity.player.EntityPlayer;

public class PlayerInteractEvent extends Event {
    public final EntityPlayer entityPlayer;

    public PlayerInteractEvent(EntityPlayer player) {
        entityPlayer = player;
    }
}
