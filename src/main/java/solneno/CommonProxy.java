/*
 * Serves as the server-side proxy and also as the client-to-server cape message. setData fills it,
 * toBytes and fromBytes carry it, and Handler applies it to the player attached to the receiving
 * server handler. Handler then rebroadcasts a SolneNoClientEvents packet to all clients. A static
 * map holds cape NBT between a player's death and that player's next world join.
 */
package solneno;

import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.common.network.simpleimpl.MessageContext;

import io.netty.buffer.ByteBuf;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.nbt.NBTTagCompound;

public class CommonProxy implements IMessage
{
    public void render(){}
        
    /**
     * Keyed by player name. getEntityData removes the entry, so stored data is handed over once,
     * and a second death before rejoining overwrites the first.
     */
    private final static Map<String, NBTTagCompound> data = new HashMap<>();

    public static void storeEntityData(String playername,
                                       NBTTagCompound compound) {
        data.put(playername, compound);
    }
    
    public static NBTTagCompound getEntityData(String playername) {
        return data.remove(playername);
    }
    
    int cape = 0;
    int color1 = 0;
    int color2 = 0;
    short iconid = 0;
    
    public void setData(int cape, int color1, int color2, short iconid){
        this.cape = cape;
        this.color1 = color1;
        this.color2 = color2;
        this.iconid = iconid;
    }
    
    public static class Handler implements IMessageHandler<CommonProxy, IMessage> {
        @Override
        public IMessage onMessage(CommonProxy message, MessageContext ctx) {
            if(ctx.getServerHandler().field_147369_b!=null){
                CapePlayer cp = CapePlayer.get(ctx.getServerHandler().field_147369_b);
                cp.cape = message.cape;
                cp.color1 = message.color1;
                cp.color2 = message.color2;
                cp.iconid = message.iconid;
                SolneNoClientEvents packet = new SolneNoClientEvents();
                packet.setData(ctx.getServerHandler().field_147369_b.func_145782_y(), message.cape,message.color1,message.color2,message.iconid);
                SolneNo.hcc.sendToAll(packet);
            }
            // Returning null sends no reply to the client.
            return null;
        }
    }
    
    /**
     * Reads three ints and then a short (14 bytes) in exactly the order toBytes writes them;
     * reordering either side misaligns every field.
     */
    @Override
    public void fromBytes(ByteBuf buf) {
        cape = buf.readInt();
        color1 = buf.readInt();
        color2 = buf.readInt();
        iconid = buf.readShort();
    }

    @Override
    public void toBytes(ByteBuf buf) {
        buf.writeInt(cape);
        buf.writeInt(color1);
        buf.writeInt(color2);
        buf.writeShort(iconid);
    }
}
