// Stand-in for the ComputerCraft mod: only its modem block, which other mods look up by reflection.
package dan200;

import unnamed.amq;

public class ComputerCraft {
	public static class Blocks {
		public static amq peripheral = new amq(1226).b("modem");
	}
}
