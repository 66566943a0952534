/*
 * Checks the optional link with the defender mod: a defender takes the crest of the crest item it
 * holds on each update, and the mod still loads, with defInstalled false, when no defender class
 * can be found.
 */
package solneno;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static vazkii.heraldry.core.proxy.CommonProxy.itemHeraldry;

import cpw.mods.fml.common.Loader;
import cpw.mods.fml.relauncher.Side;

import defender.entities.EntityDefender;

import io.netty.buffer.ByteBuf;

import java.net.URL;
import java.net.URLClassLoader;
import java.util.concurrent.Callable;

import net.minecraft.entity.player.EntityPlayerMP;
import net.minecraft.item.ItemStack;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEvent;

import org.junit.Test;

public class DefenderTest {
    @Test
    public void defenderWearsCrestOfHeldCrestItem() {
        EntityDefender defender = new EntityDefender(Game.world());
        assertTrue(SolneNo.defInstalled);
        ItemStack[] held = Game.notCrests();
        // The crest item without a tag instead of an empty hand.
        held[0] = new ItemStack(itemHeraldry, 1, 0);
        for (ItemStack stack : held) {
            defender.equipment[0] = stack;
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(defender));
            assertEquals(0, defender.cape);
        }
        defender.equipment[0] = Game.crest(0x123456, 0x654321, 12);
        MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(defender));
        assertArrayEquals(new int[]{1, 0x123456, 0x654321, 12}, new int[]{defender.cape, defender.color1, defender.color2, defender.iid});
    }

    private static URL jarOf(Class<?> type) {
        return type.getProtectionDomain().getCodeSource().getLocation();
    }

    @Test
    public void modLoadsWithoutDefenderMod() throws Exception {
        URL[] path = {jarOf(SolneNo.class), jarOf(Scene.class), jarOf(Loader.class), jarOf(ByteBuf.class), jarOf(io.netty.util.ReferenceCounted.class)};
        // Its parent is the system loader's parent, so classes from the test classpath come only
        // from the listed jars and are loaded afresh, with their own static fields.
        ClassLoader withoutDefender = new URLClassLoader(path, ClassLoader.getSystemClassLoader().getParent()) {
            @Override
            protected Class<?> loadClass(String name, boolean resolve) throws ClassNotFoundException {
                // Names under defender. fail even when one of the listed jars holds them.
                if (name.startsWith("defender.")) {
                    throw new ClassNotFoundException(name);
                }
                return super.loadClass(name, resolve);
            }
        };
        // Scene must come through this loader so that SolneNo, Loader and the events it touches
        // are the isolated copies.
        Callable<?> scene = (Callable<?>)withoutDefender.loadClass(Scene.class.getName()).newInstance();
        assertEquals(false, scene.call());
    }

    /** Run in a class loader without the defender mod: loads the mod, updates a player, returns defInstalled. */
    public static class Scene implements Callable<Boolean> {
        @Override
        public Boolean call() throws Exception {
            Loader.load(SolneNo.class, Side.CLIENT);
            // A living update posted without the defender classes must not throw.
            MinecraftForge.EVENT_BUS.post(new LivingEvent.LivingUpdateEvent(new EntityPlayerMP(new World(), "Frank")));
            // This reads the isolated SolneNo's field, not the one the other test sees as true.
            return SolneNo.defInstalled;
        }
    }
}
