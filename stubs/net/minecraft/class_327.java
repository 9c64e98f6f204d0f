// Stand-in for Minecraft's text renderer, not the real game: the draw context prints text instead.
package net.minecraft;

public class class_327 {
}
