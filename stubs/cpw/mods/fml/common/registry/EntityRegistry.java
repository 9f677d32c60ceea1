// Stand-in for FML's entity registry: keeps each mod entity class by its name.
package cpw.mods.fml.common.registry;

import java.util.HashMap;
import java.util.Map;

public class EntityRegistry {
	public static final Map<String, Class<?>> entities = new HashMap<String, Class<?>>();

	public static void registerModEntity(Class<?> entity, String name, int id, Object mod, int trackingRange, int updateFrequency, boolean sendsVelocityUpdates) {
		entities.put(name, entity);
	}
}
