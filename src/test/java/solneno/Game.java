package solneno;

import static vazkii.heraldry.core.proxy.CommonProxy.itemHeraldry;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.common.network.simpleimpl.IMessage;
import cpw.mods.fml.common.network.simpleimpl.IMessageHandler;
import cpw.mods.fml.relauncher.Side;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.init.Items;
import net.minecraft.item.Item;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;

import vazkii.heraldry.core.data.CrestData;

/**
 * Loads the mod once, as Forge does on a client, and sets up an integrated game for the tests.
 */
class Game {
    static {
        try {
            Loader.load(SolneNo.class, Side.CLIENT);
        } catch (Exception e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    /** A new world that serves as both the client's and the server's. */
    static World world() {
        World world = new World();
        Minecraft.func_71410_x().field_71441_e = world;
        return world;
    }

    /** A player spawned into the world, who is also the client's player. */
    static EntityPlayerMP player(World world, String name) {
        EntityPlayerMP player = new EntityPlayerMP(world, name);
        Minecraft.func_71410_x().field_71439_g = player;
        world.func_72838_d(player);
        return player;
    }

    /** A stack of the item, its tag written from a crest. */
    static ItemStack crest(Item item, int damage, int color1, int color2, int icon) {
        ItemStack stack = new ItemStack(item, 1, damage);
        ItemCustomHeraldry.writeCrestData(stack, new CrestData(color1, color2, (short)icon));
        return stack;
    }

    static ItemStack crest(int color1, int color2, int icon) {
        return crest(itemHeraldry, 0, color1, color2, icon);
    }

    /** An empty hand, another item and the crest item with another damage, each with a crest tag. */
    static ItemStack[] notCrests() {
        return new ItemStack[]{null, crest(Items.field_151055_y, 0, 1, 2, 3), crest(itemHeraldry, 1, 1, 2, 3)};
    }

    /** Runs the action and returns the cape packets that reached the client's handler. */
    @SuppressWarnings("unchecked")
    static List<SolneNoClientEvents> toClients(Runnable action) {
        Map<Integer, IMessageHandler> client = SolneNo.hcc.handlers.get(Side.CLIENT);
        IMessageHandler handler = client.get(2);
        List<SolneNoClientEvents> received = new ArrayList<>();
        client.put(2, (IMessageHandler<SolneNoClientEvents, IMessage>)(message, ctx) -> {
            received.add(message);
            return handler.onMessage(message, ctx);
        });
        try {
            action.run();
        } finally {
            client.put(2, handler);
        }
        return received;
    }
}
