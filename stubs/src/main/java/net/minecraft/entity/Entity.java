// Stand-in for the host's entity: a unique id, a position, and Forge's extended properties by name.
package net.minecraft.entity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.EntityEvent;

public class Entity {
    private static int nextId;
    private final int id = nextId++;
    private final Map<String, IExtendedEntityProperties> properties = new HashMap<>();
    public World field_70170_p;
    public double field_70165_t;
    public double field_70163_u;
    public double field_70161_v;
    public double field_70169_q;
    public double field_70167_r;
    public double field_70166_s;
    public float field_70177_z;
    public float field_70141_P;
    public float field_70140_Q;

    public Entity(World world) {
        field_70170_p = world;
        MinecraftForge.EVENT_BUS.post(new EntityEvent.EntityConstructing(this));
    }

    public int func_145782_y() {
        return id;
    }

    /**
     * Never calls init and overwrites a duplicate name, whereas Forge calls init and returns a
     * renamed, unique name.
     */
    public String registerExtendedProperties(String name, IExtendedEntityProperties properties) {
        this.properties.put(name, properties);
        return name;
    }

    public IExtendedEntityProperties getExtendedProperties(String name) {
        return properties.get(name);
    }
}
