// Stand-in for ComputerCraft's turtle, as an upgrade sees it.
package dan200.turtle.api;

public interface ITurtleAccess {
}
