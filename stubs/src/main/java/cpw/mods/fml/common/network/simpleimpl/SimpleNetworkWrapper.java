// Stand-in for FML's simple channel: each send goes through a ByteBuf to the receiving side's handler.
package cpw.mods.fml.common.network.simpleimpl;

import cpw.mods.fml.relauncher.Side;

import io.netty.buffer.ByteBuf;
import io.netty.buffer.Unpooled;

import java.util.Collections;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.network.NetHandlerPlayServer;

public class SimpleNetworkWrapper {
    public final Map<Integer, Class<? extends IMessage>> messages = new HashMap<>();
    public final Map<Side, Map<Integer, IMessageHandler>> handlers = new EnumMap<>(Side.class);

    public <REQ extends IMessage, REPLY extends IMessage> void registerMessage(Class<? extends IMessageHandler<REQ, REPLY>> handler, Class<REQ> message, int id, Side side) {
        messages.put(id, message);
        try {
            handlers.computeIfAbsent(side, s -> new HashMap<>()).put(id, handler.newInstance());
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    public void sendToServer(IMessage message) {
        // The server handler runs at once in this process, with the client's own player as sender,
        // whereas FML sends a packet.
        EntityPlayer player = Minecraft.func_71410_x().field_71439_g;
        EntityPlayerMP sender = player instanceof EntityPlayerMP ? (EntityPlayerMP)player : null;
        deliver(message, Side.SERVER, new MessageContext(new NetHandlerPlayServer(sender)));
    }

    public void sendToAll(IMessage message) {
        deliver(message, Side.CLIENT, new MessageContext(null));
    }

    /**
     * The player is ignored, so this acts as sendToAll, whereas FML sends only to that player.
     */
    public void sendTo(IMessage message, EntityPlayerMP player) {
        deliver(message, Side.CLIENT, new MessageContext(null));
    }

    @SuppressWarnings("unchecked")
    private void deliver(IMessage message, Side side, MessageContext ctx) {
        Map<Integer, IMessageHandler> receivers = handlers.getOrDefault(side, Collections.emptyMap());
        for (Map.Entry<Integer, Class<? extends IMessage>> entry : messages.entrySet()) {
            IMessageHandler handler = receivers.get(entry.getKey());
            if (entry.getValue() == message.getClass() && handler != null) {
                ByteBuf buf = Unpooled.buffer();
                message.toBytes(buf);
                try {
                    IMessage received = entry.getValue().newInstance();
                    received.fromBytes(buf);
                    // The reply is dropped, whereas FML sends a non-null reply back.
                    handler.onMessage(received, ctx);
                } catch (ReflectiveOperationException e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
