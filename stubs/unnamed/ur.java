// Stand-in for Minecraft's item stack (ur): a block or an item, a size and a damage value.
package unnamed;

public class ur {
	public final Object item;
	public final int size, damage;

	public ur(Object item, int size) {
		this(item, size, 0);
	}

	public ur(Object item, int size, int damage) {
		this.item = item;
		this.size = size;
		this.damage = damage;
	}

	@Override
	public String toString() {
		return size + "x" + item + (damage == 0 ? "" : "@" + damage);
	}
}
