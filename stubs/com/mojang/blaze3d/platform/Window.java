// Stand-in for Minecraft's Window: a real GLFW window on GLFW's null platform, so no display is needed.
package com.mojang.blaze3d.platform;

import static org.lwjgl.glfw.GLFW.*;
import static org.lwjgl.system.MemoryUtil.NULL;

public class Window {
    private final long handle;

    public Window(String title) {
        glfwInitHint(GLFW_PLATFORM, GLFW_PLATFORM_NULL);
        if (!glfwInit()) throw new IllegalStateException("GLFW did not start");
        glfwWindowHint(GLFW_CLIENT_API, GLFW_NO_API);
        handle = glfwCreateWindow(854, 480, title, NULL, NULL);
        if (handle == NULL) throw new IllegalStateException("GLFW made no window");
    }

    public long handle() {
        return handle;
    }
}
