/*
 * Item type that only passes its id to its base class.
 */
package zallalor.mod.ccsockets;

import unnamed.up;

public class ItemDataCart extends up {
	public ItemDataCart(int id) {
		super(id);
	}
}
