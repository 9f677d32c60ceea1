/*
 * Server command that flips the shared ccSockets.debug flag when given exactly the one argument
 * debug and reports the new value; any other input gets the usage line.
 */
package zallalor.mod.ccsockets;

import unnamed.Command;
import unnamed.Sender;

public class CommandKiloperiph implements Command {
	@Override
	public String getName() {
		return "kiloperiph";
	}

	@Override
	public void run(Sender sender, String[] args) {
		if(args.length == 1 && args[0].equals("debug")) {
			ccSockets.debug = !ccSockets.debug;
			sender.send("Debug: " + ccSockets.debug);
		} else
			sender.send("Usage: /kiloperiph debug");
	}
}
