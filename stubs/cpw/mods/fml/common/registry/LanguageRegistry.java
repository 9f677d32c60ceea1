// Stand-in for FML's language registry: keeps the display name given to each block and item.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

public class LanguageRegistry {
	public static final Map<Object, String> names = new HashMap<Object, String>();

	public static void addName(Object blockOrItem, String name) {
		names.put(blockOrItem, name);
	}
}
