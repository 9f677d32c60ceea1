/*
 * Block type whose createTileEntity returns a new TileEntityPlayerScanner each time it is called.
 */
package zallalor.mod.ccsockets;

import unnamed.amq;
import unnamed.any;

public class BlockPlayerScanner extends amq {
	public BlockPlayerScanner(int id) {
		super(id);
	}

	@Override
	public any createTileEntity() {
		return new TileEntityPlayerScanner();
	}
}
