/*
 * Block type whose createTileEntity returns a fresh TileEntityNotifier on every call.
 */
package zallalor.mod.ccsockets;

import unnamed.amq;
import unnamed.any;

public class BlockNotifier extends amq {
	public BlockNotifier(int id) {
		super(id);
	}

	@Override
	public any createTileEntity() {
		return new TileEntityNotifier();
	}
}
