// Stand-in for Minecraft's Screen: holds the widgets that the screen shows.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.gui.components.Button;

public abstract class Screen {
    public final List<Button> renderables = new ArrayList<>();

    public abstract void init();
}
