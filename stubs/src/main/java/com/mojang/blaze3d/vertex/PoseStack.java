// Stand-in for Minecraft 1.21.1: nothing is drawn here.
package com.mojang.blaze3d.vertex;

public class PoseStack {
}
