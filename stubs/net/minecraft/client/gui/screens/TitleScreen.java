// Stand-in for Minecraft's TitleScreen: init() lays out the title screen's buttons.
package net.minecraft.client.gui.screens;

import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class TitleScreen extends Screen {
    @Override
    public void init() {
        renderables.clear();
        for (String label : new String[] {"Singleplayer", "Multiplayer", "Minecraft Realms", "Options...", "Quit Game"}) {
            renderables.add(new Button(Component.literal(label)));
        }
    }
}
