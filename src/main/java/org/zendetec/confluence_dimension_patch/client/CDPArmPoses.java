/*
 * Adds an extra HumanoidModel arm pose through NeoForge enum extension. Its transformer raises the
 * right arm and turns it relative to the head, but only while the entity is using an item.
 */
package org.zendetec.confluence_dimension_patch.client;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.HumanoidArm;
import net.neoforged.fml.common.asm.enumextension.EnumProxy;
import net.neoforged.neoforge.client.IArmPoseTransformer;

public final class CDPArmPoses {
    public static final EnumProxy<HumanoidModel.ArmPose> TERRARIUM = new EnumProxy<>(HumanoidModel.ArmPose.class, false, (IArmPoseTransformer) (model, living, arm) -> {
        if (living.isUsingItem() && arm == HumanoidArm.RIGHT) {
            model.rightArm.xRot = -1.8849558F;
            // The arm's yaw is offset by π/5 radians (36 degrees) from the head's current yaw, so
            // the arm follows where the head turns.
            model.rightArm.yRot = model.head.yRot - (float) (Math.PI / 5);
        }
    });
}
