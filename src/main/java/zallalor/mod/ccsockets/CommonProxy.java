/*
 * Proxy whose registerRenderers hook does nothing; ClientProxy inherits it as it is.
 */
package zallalor.mod.ccsockets;

public class CommonProxy {
	public void registerRenderers() {
		// a server has nothing to draw
	}
}
