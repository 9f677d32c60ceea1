// Stand-in for ComputerCraft's turtle API: keeps the registered upgrades.
package dan200.turtle.api;

import java.util.ArrayList;
import java.util.List;

public class TurtleAPI {
	public static final List<ITurtleUpgrade> upgrades = new ArrayList<ITurtleUpgrade>();

	public static void registerUpgrade(ITurtleUpgrade upgrade) {
		upgrades.add(upgrade);
	}
}
