/*
 * Block type that only passes its id on and adds no behaviour.
 */
package zallalor.mod.ccsockets;

import unnamed.amq;

public class BlockDataReader extends amq {
	public BlockDataReader(int id) {
		super(id);
	}
}
