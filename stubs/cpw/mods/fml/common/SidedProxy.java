// Stand-in for FML's @SidedProxy: the proxy classes for a client and a server.
package cpw.mods.fml.common;

public @interface SidedProxy {
	String clientSide();

	String serverSide();
}
