// Stand-in for Minecraft's mutable text, not the real game.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public final class class_5250 implements class_2561 {
	private final String content;
	// a literal has none; a translatable's content is its key
	private final Object[] args;
	private final List<class_2561> siblings = new ArrayList<>();

	class_5250(String content, Object... args) {
		this.content = content;
		this.args = args;
	}

	public class_5250 method_10852(class_2561 text) {
		siblings.add(text);
		return this;
	}

	public class_5250 method_27693(String string) {
		return method_10852(class_2561.method_43470(string));
	}

	// The stand-in game prints text without its style.
	public class_5250 method_27692(class_124 formatting) {
		return this;
	}

	@Override
	public class_5250 method_27661() {
		class_5250 copy = new class_5250(content, args);
		copy.siblings.addAll(siblings);
		return copy;
	}

	@Override
	public String getString() {
		// Translatable text reads as its key and arguments here, while the game shows the
		// translation.
		StringBuilder string = new StringBuilder(content);
		if (args.length > 0) {
			string.append(Arrays.stream(args)
					.map(arg -> arg instanceof class_2561 text ? text.getString() : String.valueOf(arg))
					.collect(Collectors.joining(", ", "(", ")")));
		}
		siblings.forEach(sibling -> string.append(sibling.getString()));
		return string.toString();
	}
}
