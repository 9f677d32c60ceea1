/*
 * Item type that only passes its id to its base class.
 */
package zallalor.mod.ccsockets;

import unnamed.up;

public class ItemToken extends up {
	public ItemToken(int id) {
		super(id);
	}
}
