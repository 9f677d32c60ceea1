// Stand-in for Railcraft's item registry: the stacks that Railcraft registers under a tag.
package railcraft.common.api.core.items;

import java.util.HashMap;
import java.util.Map;

import unnamed.ur;

public class ItemRegistry {
	public static final Map<String, ur> items = new HashMap<String, ur>();

	public static ur getItem(String tag, int qty) {
		ur stack = items.get(tag);
		return stack == null ? null : new ur(stack.item, qty, stack.damage);
	}
}
