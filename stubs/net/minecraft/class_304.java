// Stand-in for Minecraft's key binding, not the real game. No Mixin runs here, so this class
// implements KeybindAccessorMixin itself, over the fields that the accessor names, as the mixin
// would make it at load time.
package net.minecraft;

import dev.obledor.spyglass.client.mixin.KeybindAccessorMixin;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_304 implements KeybindAccessorMixin {
	private static final List<class_304> ALL = new ArrayList<>();
	private static final Map<class_3675.class_306, class_304> KEY_TO_BINDING = new HashMap<>();

	private final String translationKey;
	private final class_11900 category;
	private final class_3675.class_306 defaultKey;
	private class_3675.class_306 field_1655;
	private boolean pressed;
	private int field_1661;

	public class_304(String translationKey, class_3675.class_307 type, int code, class_11900 category) {
		this.translationKey = translationKey;
		this.category = category;
		this.defaultKey = type.method_1447(code);
		this.field_1655 = defaultKey;
		ALL.add(this);
		KEY_TO_BINDING.put(field_1655, this);
	}

	// key down or up: the binding on that key is pressed or let go
	public static void method_1416(class_3675.class_306 key, boolean pressed) {
		class_304 binding = KEY_TO_BINDING.get(key);
		if (binding != null) {
			binding.method_23481(pressed);
		}
	}

	// key down: one more press counted on the binding on that key
	public static void method_1420(class_3675.class_306 key) {
		class_304 binding = KEY_TO_BINDING.get(key);
		if (binding != null) {
			binding.field_1661++;
		}
	}

	public static void method_1426() {
		KEY_TO_BINDING.clear();
		for (class_304 binding : ALL) {
			KEY_TO_BINDING.put(binding.field_1655, binding);
		}
	}

	// takes one counted press, if any
	public boolean method_1436() {
		if (field_1661 == 0) {
			return false;
		}
		field_1661--;
		return true;
	}

	public boolean method_1434() {
		return pressed;
	}

	public void method_23481(boolean pressed) {
		this.pressed = pressed;
	}

	public String method_1431() {
		return translationKey;
	}

	public class_11900 method_1423() {
		return category;
	}

	public class_3675.class_306 method_1429() {
		return defaultKey;
	}

	public void method_1422(class_3675.class_306 key) {
		field_1655 = key;
	}

	public boolean method_1415() {
		return field_1655 == class_3675.field_16237;
	}

	public boolean method_1427() {
		return field_1655 == defaultKey;
	}

	public String method_1428() {
		return field_1655.method_1441();
	}

	public class_2561 method_16007() {
		return field_1655.method_27445();
	}

	@Override
	public int getTimesPressed() {
		return field_1661;
	}

	@Override
	public void setTimesPressed(int pressed) {
		field_1661 = pressed;
	}

	@Override
	public class_3675.class_306 getBoundKey() {
		return field_1655;
	}

	@Override
	public void setBoundKey(class_3675.class_306 key) {
		field_1655 = key;
	}

	public static final class class_11900 {
		private final class_2960 id;

		private class_11900(class_2960 id) {
			this.id = id;
		}

		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}

		public class_2561 method_74697() {
			return class_2561.method_43471("key.category." + id.toString().replace(':', '.'));
		}
	}
}
