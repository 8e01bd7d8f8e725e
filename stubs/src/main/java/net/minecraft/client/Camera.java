// Stand-in for Minecraft.
package net.minecraft.client;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.phys.Vec3;

public class Camera {
    private Entity entity;
    private Vec3 position;

    /**
     * Always the entity's eye position; Minecraft's setup also handles third person.
     */
    public void setup(Entity entity) {
        this.entity = entity;
        this.position = new Vec3(entity.getX(), entity.getEyeY(), entity.getZ());
    }

    public Entity getEntity() { return entity; }
    public Vec3 getPosition() { return position; }
}
