// Stand-in for Minecraft's server command type: a name and what it does with its arguments.
package unnamed;

public interface Command {
	String getName();

	void run(Sender sender, String[] args);
}
