// Stand-in for Minecraft's tile entity class (any).
package unnamed;

public class any {
}
