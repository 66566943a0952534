// Stand-in for the defender mod's entity: holds an item and keeps the cape it is given.
package defender.entities;

import net.minecraft.entity.EntityLivingBase;
import net.minecraft.world.World;

public class EntityDefender extends EntityLivingBase {
    public int cape;
    public int color1;
    public int color2;
    public short iid;

    public EntityDefender(World world) {
        super(world);
    }

    public void setCape(int cape) {
        this.cape = cape;
    }

    public void setColor1(int color) {
        color1 = color;
    }

    public void setColor2(int color) {
        color2 = color;
    }

    public void setIID(short iid) {
        this.iid = iid;
    }
}
