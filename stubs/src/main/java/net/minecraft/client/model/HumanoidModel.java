// Stand-in for Minecraft: ArmPose is a class, so that EnumProxy can make one.
package net.minecraft.client.model;

import net.minecraft.client.model.geom.ModelPart;
import net.neoforged.neoforge.client.IArmPoseTransformer;
import net.minecraft.world.entity.*;

public class HumanoidModel {
    public final ModelPart head = new ModelPart();
    public final ModelPart rightArm = new ModelPart();
    public final ModelPart leftArm = new ModelPart();
    public ArmPose rightArmPose;
    public ArmPose leftArmPose;

    /**
     * Only zeroes the arm rotations and runs both poses' transformers; Minecraft's setupAnim also
     * animates limbs, head and body from more arguments.
     */
    public void setupAnim(LivingEntity entity) {
        rightArm.xRot = rightArm.yRot = leftArm.xRot = leftArm.yRot = 0;
        rightArmPose.transformer.applyTransform(this, entity, HumanoidArm.RIGHT);
        leftArmPose.transformer.applyTransform(this, entity, HumanoidArm.LEFT);
    }

    public static class ArmPose {
        public final IArmPoseTransformer transformer;

        public ArmPose(boolean twoHanded, IArmPoseTransformer transformer) {
            this.transformer = transformer;
        }
    }
}
