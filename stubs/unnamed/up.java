// Stand-in for Minecraft's item class (up): an id, a name and the vanilla items the recipes use.
package unnamed;

public class up {
	public static final up n = new up(0).b("up.n"), o = new up(0).b("up.o"), p = new up(0).b("up.p"),
		D = new up(0).b("up.D"), aC = new up(0).b("up.aC"), aK = new up(0).b("up.aK"), aQ = new up(0).b("up.aQ"), az = new up(0).b("up.az");
	public final int id;
	public String name;

	public up(int id) {
		this.id = id;
	}

	public up b(String name) {
		this.name = name;
		return this;
	}

	@Override
	public String toString() {
		return name + "#" + id;
	}
}
