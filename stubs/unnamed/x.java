// Stand-in for Minecraft's server command manager (x): keeps commands by name and runs a typed command line.
package unnamed;

import java.util.Arrays;
import java.util.Map;
import java.util.TreeMap;

public class x {
	public final Map<String, Command> commands = new TreeMap<String, Command>();

	public void a(Command command) {
		commands.put(command.getName(), command);
	}

	public void a(Sender sender, String line) {
		String[] words = line.trim().split("\\s+");
		Command command = commands.get(words[0]);
		if(command == null) sender.send("Unknown command: " + words[0]);
		else command.run(sender, Arrays.copyOfRange(words, 1, words.length));
	}
}
