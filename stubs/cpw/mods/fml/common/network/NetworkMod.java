// Stand-in for FML's @NetworkMod: the mod's network needs and its packet handler.
package cpw.mods.fml.common.network;

public @interface NetworkMod {
	boolean clientSideRequired();

	boolean serverSideRequired();

	String[] channels();

	Class<?> packetHandler();
}
