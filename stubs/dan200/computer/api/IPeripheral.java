// Stand-in for ComputerCraft's peripheral: its type, its methods and how a computer calls them.
package dan200.computer.api;

public interface IPeripheral {
	String getType();

	String[] getMethodNames();

	Object[] callMethod(IComputerAccess computer, int method, Object[] arguments) throws Exception;

	boolean canAttachToSide(int side);

	void attach(IComputerAccess computer);

	void detach(IComputerAccess computer);
}
