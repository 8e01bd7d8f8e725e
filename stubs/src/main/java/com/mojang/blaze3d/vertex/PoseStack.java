// Stand-in for Minecraft: nothing is drawn here.
package com.mojang.blaze3d.vertex;

/**
 * Empty here; Minecraft's PoseStack keeps a stack of pose matrices and offers pushPose, popPose
 * and translate.
 */
public class PoseStack {
}
