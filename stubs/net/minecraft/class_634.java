// Stand-in for Minecraft's connection to the server, not the real game: commands sent are printed.
package net.minecraft;

public class class_634 {
	public void method_45730(String command) {
		System.out.println("[command] /" + command);
	}
}
