// The host's part, as a short example: loads ccSockets as FML would on a server, then acts as a ComputerCraft computer beside a WebInterface.
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import dan200.computer.api.IComputerAccess;
import dan200.computer.api.IPeripheral;
import dan200.turtle.api.ITurtleAccess;
import dan200.turtle.api.TurtleAPI;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import net.minecraft.server.MinecraftServer;

import unnamed.Sender;

import zallalor.mod.ccsockets.CommonProxy;
import zallalor.mod.ccsockets.ccSockets;

/**
 * Runs the mod's load steps by hand, then reads standard input: lines starting with a slash go to
 * the server's command manager, and other lines call a peripheral method by name.
 */
public class ExampleHost {
	public static void main(String[] args) throws Exception {
		ccSockets.instance = new ccSockets();
		ccSockets.proxy = new CommonProxy();
		// The path is resolved against the working directory, so the config file is read and
		// written wherever the example is started.
		ccSockets.instance.preInit(new FMLPreInitializationEvent(new File("config/ccSockets.cfg")));
		ccSockets.instance.init(new FMLInitializationEvent());
		ccSockets.instance.postInit(new FMLPostInitializationEvent());
		MinecraftServer server = new MinecraftServer();
		ccSockets.instance.serverStarting(new FMLServerStartingEvent(server));
		System.out.println("Blocks: " + GameRegistry.blocks);
		System.out.println("Tile entities: " + GameRegistry.tileEntities.keySet());
		System.out.println("Recipes: " + GameRegistry.recipes.keySet());
		System.out.println("Commands: " + server.E().commands.keySet());

		IComputerAccess computer = (event, arguments) -> System.out.println("event " + event + " " + Arrays.toString(arguments));
		Sender sender = System.out::println;
		// The argument turtle selects the first registered turtle upgrade's peripheral, built for
		// an empty turtle; otherwise the peripheral is the web interface block's tile entity.
		IPeripheral peripheral = args.length > 0 && args[0].equals("turtle")
			? TurtleAPI.upgrades.get(0).createPeripheral(new ITurtleAccess() {})
			: (IPeripheral) ccSockets.blockWebinterface.createTileEntity();
		List<String> methods = Arrays.asList(peripheral.getMethodNames());
		System.out.println(peripheral.getType() + ": " + methods);

		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		// A word is either a double-quoted run without its quotes or a run of non-space
		// characters, so writeLine a "hello there" gives writeLine, a and hello there.
		Pattern word = Pattern.compile("\"([^\"]*)\"|(\\S+)");
		for(String line; (line = in.readLine()) != null;) {
			if(line.startsWith("/")) {
				// The slash is cut off first, so /kiloperiph debug runs kiloperiph with the
				// argument debug.
				server.E().a(sender, line.substring(1));
				continue;
			}
			List<String> words = new ArrayList<String>();
			for(Matcher m = word.matcher(line); m.find();)
				words.add(m.group(1) != null ? m.group(1) : m.group(2));
			// Without this check, a blank line would fail on words.get(0).
			if(words.isEmpty()) continue;
			// The position in getMethodNames is the number that callMethod expects; the remaining
			// words are passed on as Strings.
			int method = methods.indexOf(words.get(0));
			if(method < 0) System.out.println("No such method: " + words.get(0));
			else System.out.println(Arrays.toString(peripheral.callMethod(computer, method, words.subList(1, words.size()).toArray())));
		}
	}
}
