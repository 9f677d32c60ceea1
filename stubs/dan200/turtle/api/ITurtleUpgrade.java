// Stand-in for ComputerCraft's turtle upgrade: it gives a turtle its peripheral.
package dan200.turtle.api;

import dan200.computer.api.IPeripheral;

public interface ITurtleUpgrade {
	IPeripheral createPeripheral(ITurtleAccess turtle);
}
