// Stand-in for Minecraft's narration builder, not the real game: nothing is narrated here.
package net.minecraft;

public interface class_6382 {
}
