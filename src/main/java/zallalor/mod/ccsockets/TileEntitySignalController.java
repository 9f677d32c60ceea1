/*
 * Tile entity type that adds no state or behaviour to its base.
 */
package zallalor.mod.ccsockets;

import unnamed.any;

public class TileEntitySignalController extends any {
}
