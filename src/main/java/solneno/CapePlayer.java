/*
 * Holds one player's cape settings as Forge extended properties under the key capeproperties: a
 * cape flag, two packed RGB colors and an icon index. Other classes attach it with register, look
 * it up with get and write the public fields directly. saveNBTData and loadNBTData carry the
 * values from a player's death to the next world join.
 */
package solneno;

import net.minecraft.entity.Entity;
import net.minecraft.entity.player.EntityPlayer;
import net.minecraft.nbt.NBTTagCompound;
import net.minecraft.world.World;
import net.minecraftforge.common.IExtendedEntityProperties;

public class CapePlayer
        implements IExtendedEntityProperties {

    public static final String CAPEPROPERTIES = "capeproperties";
    private final EntityPlayer player;
    /**
     * Zero or below means no cape: the render listener returns before drawing when cape <= 0, and
     * using the heraldry item sets it to 1.
     */
    public int cape;
    public int color1;
    public int color2;
    public short iconid;

    public CapePlayer(EntityPlayer player) {
        this.player = player;
        this.cape = 0;
        // Packed RGB handed to java.awt.Color; 16777215 is 0xFFFFFF, so a fresh cape draws white
        // with a black icon.
        this.color1 = 16777215;
        this.color2 = 0;
        this.iconid = 0;
    }

    public static final void register(EntityPlayer player) {
        player.registerExtendedProperties(CAPEPROPERTIES, new CapePlayer(player));
    }

    public static final CapePlayer get(EntityPlayer player) {
        return (CapePlayer)player.getExtendedProperties(CAPEPROPERTIES);
    }

    public void saveNBTData(NBTTagCompound compound) {
        NBTTagCompound properties = new NBTTagCompound();
        properties.func_74768_a("cape", this.cape);
        properties.func_74768_a("color1", this.color1);
        properties.func_74768_a("color2", this.color2);
        properties.func_74777_a("icon", this.iconid);
        compound.func_74782_a(CAPEPROPERTIES, properties);
        SolneNoClientEvents packet = new SolneNoClientEvents();
        // Saving also broadcasts the current values to every client, keyed by this player's entity
        // id.
        packet.setData(this.player.func_145782_y(), this.cape, this.color1, this.color2, this.iconid);
        SolneNo.hcc.sendToAll(packet);
    }

    public void loadNBTData(NBTTagCompound compound) {
        NBTTagCompound properties = (NBTTagCompound)compound.func_74781_a(CAPEPROPERTIES);
        // Saves without cape data keep the defaults
        if (properties == null) {
            return;
        }
        this.cape = properties.func_74762_e("cape");
        this.color1 = properties.func_74762_e("color1");
        this.color2 = properties.func_74762_e("color2");
        this.iconid = properties.func_74765_d("icon");
    }

    public void init(Entity entity, World world) {
    }
}
