/*
 * Block type whose createTileEntity returns a fresh TileWebInterface on every call.
 */
package zallalor.mod.ccsockets;

import unnamed.amq;
import unnamed.any;

public class BlockWebInterface extends amq {
	public BlockWebInterface(int id) {
		super(id);
	}

	@Override
	public any createTileEntity() {
		return new TileWebInterface();
	}
}
