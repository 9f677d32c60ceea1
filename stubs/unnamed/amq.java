// Stand-in for Minecraft's block class (amq): an id, a name, the vanilla blocks the recipes use, and a tile-entity factory.
package unnamed;

public class amq {
	public static final amq w = new amq(0).b("amq.w"), y = new amq(0).b("amq.y"), ak = new amq(0).b("amq.ak"),
		aN = new amq(0).b("amq.aN"), aT = new amq(0).b("amq.aT"), aU = new amq(0).b("amq.aU");
	public final int id;
	public String name;

	public amq(int id) {
		this.id = id;
	}

	public amq b(String name) {
		this.name = name;
		return this;
	}

	public any createTileEntity() {
		return null;
	}

	@Override
	public String toString() {
		return name + "#" + id;
	}
}
