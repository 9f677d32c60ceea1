// Stand-in for FML's fuel handler: how long a stack burns in a furnace.
package cpw.mods.fml.common;

import unnamed.ur;

public interface IFuelHandler {
	int getBurnTime(ur fuel);
}
