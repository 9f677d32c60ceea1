/*
 * Fuel handler that gives every stack a burn time of zero.
 */
package zallalor.mod.ccsockets;

import cpw.mods.fml.common.IFuelHandler;

import unnamed.ur;

public class FuelHandlerEU implements IFuelHandler {
	@Override
	public int getBurnTime(ur fuel) {
		return 0;
	}
}
