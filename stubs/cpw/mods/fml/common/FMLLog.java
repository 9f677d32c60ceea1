// Stand-in for FML's log: the logger that a mod's loggers hand on to.
package cpw.mods.fml.common;

import java.util.logging.Logger;

public class FMLLog {
	public static Logger getLogger() {
		return Logger.getLogger("ForgeModLoader");
	}
}
