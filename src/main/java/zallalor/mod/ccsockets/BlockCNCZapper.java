/*
 * Block type whose createTileEntity returns a fresh TileEntityCNCZapper on every call.
 */
package zallalor.mod.ccsockets;

import unnamed.amq;
import unnamed.any;

public class BlockCNCZapper extends amq {
	public BlockCNCZapper(int id) {
		super(id);
	}

	@Override
	public any createTileEntity() {
		return new TileEntityCNCZapper();
	}
}
