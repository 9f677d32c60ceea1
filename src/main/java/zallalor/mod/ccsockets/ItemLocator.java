/*
 * Item type that only passes its id to its base class.
 */
package zallalor.mod.ccsockets;

import unnamed.up;

public class ItemLocator extends up {
	public ItemLocator(int id) {
		super(id);
	}
}
