/*
 * Item type that only passes its id to its base class.
 */
package zallalor.mod.ccsockets;

import unnamed.up;

public class ItemDebug extends up {
	public ItemDebug(int id) {
		super(id);
	}
}
