// Stand-in for ComputerCraft's computer, as a peripheral sees it: it takes the events that the peripheral queues.
package dan200.computer.api;

public interface IComputerAccess {
	void queueEvent(String event, Object[] arguments);
}
