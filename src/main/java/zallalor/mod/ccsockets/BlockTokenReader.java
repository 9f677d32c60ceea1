/*
 * Block type whose createTileEntity returns a new TileEntityTokenReader each time it is called.
 */
package zallalor.mod.ccsockets;

import unnamed.amq;
import unnamed.any;

public class BlockTokenReader extends amq {
	public BlockTokenReader(int id) {
		super(id);
	}

	@Override
	public any createTileEntity() {
		return new TileEntityTokenReader();
	}
}
