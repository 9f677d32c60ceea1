/*
 * Block type whose createTileEntity returns a fresh TileEntityTouchPoint on every call.
 */
package zallalor.mod.ccsockets;

import unnamed.amq;
import unnamed.any;

public class BlockTouchPoint extends amq {
	public BlockTouchPoint(int id) {
		super(id);
	}

	@Override
	public any createTileEntity() {
		return new TileEntityTouchPoint();
	}
}
