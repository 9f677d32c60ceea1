/*
 * Turtle upgrade that gives each turtle fitted with it a new TileWebInterface built around that
 * turtle.
 */
package zallalor.mod.ccsockets.turtle;

import dan200.computer.api.IPeripheral;
import dan200.turtle.api.ITurtleAccess;
import dan200.turtle.api.ITurtleUpgrade;

import zallalor.mod.ccsockets.TileWebInterface;

public class WebInterface implements ITurtleUpgrade {
	@Override
	public IPeripheral createPeripheral(ITurtleAccess turtle) {
		return new TileWebInterface(turtle);
	}
}
