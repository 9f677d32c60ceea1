// Stand-in for FML's game registry: keeps the blocks, tile entities, recipes and fuel handlers registered.
package cpw.mods.fml.common.registry;

import cpw.mods.fml.common.IFuelHandler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import unnamed.amq;
import unnamed.ur;

/**
 * Only records its arguments; FML also passes blocks, recipes and fuel handlers on to the game.
 */
public class GameRegistry {
	public static final List<amq> blocks = new ArrayList<amq>();
	public static final Map<String, Class<?>> tileEntities = new LinkedHashMap<String, Class<?>>();
	public static final Map<ur, Object[]> recipes = new LinkedHashMap<ur, Object[]>();
	public static final List<IFuelHandler> fuelHandlers = new ArrayList<IFuelHandler>();

	public static void registerBlock(amq block) {
		blocks.add(block);
	}

	public static void registerTileEntity(Class<?> tileEntity, String id) {
		tileEntities.put(id, tileEntity);
	}

	public static void addRecipe(ur output, Object... params) {
		recipes.put(output, params);
	}

	public static void registerFuelHandler(IFuelHandler handler) {
		fuelHandlers.add(handler);
	}
}
