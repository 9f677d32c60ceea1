/*
 * Block type whose createTileEntity returns a new TileEntitySignalController each time it is
 * called.
 */
package zallalor.mod.ccsockets;

import unnamed.amq;
import unnamed.any;

public class BlockSignalController extends amq {
	public BlockSignalController(int id) {
		super(id);
	}

	@Override
	public any createTileEntity() {
		return new TileEntitySignalController();
	}
}
