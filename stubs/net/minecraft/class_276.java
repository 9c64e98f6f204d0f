// Stand-in for Minecraft's framebuffer, not the real game: nothing is rendered here.
package net.minecraft;

public class class_276 {
}
