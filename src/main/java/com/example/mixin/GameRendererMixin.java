/*
 * Once each frame render returns, reads the local player's position and the client's frame counter
 * by reflection and writes them into the operating-system window title through GLFW. Every class,
 * method and field is looked up by name on each call, and any failure in the outer block leaves
 * the title as it was.
 */
package com.example.mixin;

import java.lang.reflect.Field;

import org.lwjgl.glfw.GLFW;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Mixin(targets = "net.minecraft.client.renderer.GameRenderer")
public abstract class GameRendererMixin {

    @Inject(method = "render", at = @At("RETURN"))
    private void onRenderEnd(CallbackInfo ci) {
        try {
            Class<?> mcClass = Class.forName("net.minecraft.client.Minecraft");
            Object mc = mcClass.getMethod("getInstance").invoke(null);
            
            // Giocatore locale tramite il campo player
            Object player = mcClass.getField("player").get(mc);

            // There is no player outside a world, such as on the title screen, so the title is not
            // touched then.
            if (player == null) return;

            double x = (Double) player.getClass().getMethod("getX").invoke(player);
            double y = (Double) player.getClass().getMethod("getY").invoke(player);
            double z = (Double) player.getClass().getMethod("getZ").invoke(player);
            
            // Uses one decimal in the default locale, so x = 12.345 gives "12.3".
            String coordsText = String.format("XYZ: %.1f / %.1f / %.1f", x, y, z);
            
            String fpsText = "FPS: --";
            try {
                // The field is private, so it is read through setAccessible; if it is missing or
                // blocked, the fixed fallback label is used instead.
                Field fpsField = mcClass.getDeclaredField("fps");
                fpsField.setAccessible(true);
                fpsText = "FPS: " + fpsField.get(mc);
            } catch (Exception e) {
                fpsText = "FPS: Attivi";
            }

            // The window's handle is the native GLFW pointer that glfwSetWindowTitle needs.
            long window = (Long) Class.forName("com.mojang.blaze3d.platform.Window").getMethod("handle").invoke(mcClass.getMethod("getWindow").invoke(mc));
            GLFW.glfwSetWindowTitle(window, "Minecraft 26.1.2 | " + coordsText + " | " + fpsText);

        } catch (Exception e) {
            // Ignora
        }
    }
}
