// Stand-in for NeoForge.
package net.neoforged.neoforge.client.event;

import com.mojang.blaze3d.shaders.FogShape;
import net.minecraft.client.Camera;
import net.minecraft.client.renderer.FogRenderer;
import net.minecraft.world.level.material.FogType;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

/**
 * Keeps only the camera; NeoForge's also carries the renderer and partial tick.
 */
public abstract class ViewportEvent extends Event {
    private final Camera camera;

    protected ViewportEvent(Camera camera) { this.camera = camera; }
    public Camera getCamera() { return camera; }

    public static class ComputeFogColor extends ViewportEvent {
        /**
         * Public fields replace NeoForge's getRed, getGreen and getBlue.
         */
        public float red;
        public float green;
        public float blue;

        public ComputeFogColor(Camera camera, float red, float green, float blue) {
            super(camera);
            setRed(red);
            setGreen(green);
            setBlue(blue);
        }

        public void setRed(float red) { this.red = red; }
        public void setGreen(float green) { this.green = green; }
        public void setBlue(float blue) { this.blue = blue; }
    }

    public static class RenderFog extends ViewportEvent implements ICancellableEvent {
        private final FogRenderer.FogMode mode;
        private final FogType type;
        /**
         * Public too; NeoForge offers getters and scaling of these distances.
         */
        public float near;
        public float far;
        public FogShape shape;

        public RenderFog(Camera camera, FogRenderer.FogMode mode, FogType type, float near, float far, FogShape shape) {
            super(camera);
            this.mode = mode;
            this.type = type;
            setNearPlaneDistance(near);
            setFarPlaneDistance(far);
            setFogShape(shape);
        }

        public FogRenderer.FogMode getMode() { return mode; }
        public FogType getType() { return type; }
        public void setNearPlaneDistance(float distance) { near = distance; }
        public void setFarPlaneDistance(float distance) { far = distance; }
        public void setFogShape(FogShape shape) { this.shape = shape; }
    }
}
