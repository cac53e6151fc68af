// Stand-in for Minecraft's GameRenderer: render() is called once a frame; nothing is drawn.
package net.minecraft.client.renderer;

public class GameRenderer {
    public void render() {
    }
}
