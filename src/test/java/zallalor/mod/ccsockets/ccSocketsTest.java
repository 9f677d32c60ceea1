/*
 * Runs the whole mod lifecycle on a config file that sets only the connection limit. It then
 * checks the registries the lifecycle fills, the settings written back with their defaults, and
 * the kiloperiph command on the server's manager.
 */
package zallalor.mod.ccsockets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.registry.GameRegistry;

import dan200.ComputerCraft;
import dan200.turtle.api.TurtleAPI;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.minecraft.server.MinecraftServer;

import org.junit.Test;

public class ccSocketsTest {
	@Test
	public void lifecycleReadsConfigAndRegistersTheMod() throws Exception {
		File config = File.createTempFile("ccSockets", ".cfg");
		config.deleteOnExit();
		// Only this key is preset, so the value 3 proves the file is read, while the other keys
		// must appear afterwards with their defaults.
		Files.write(config.toPath(), "settings.webinterface.maxconnections=3\n".getBytes());
		ccSockets.instance = new ccSockets();
		ccSockets.proxy = new CommonProxy();
		ccSockets.instance.preInit(new FMLPreInitializationEvent(config));
		ccSockets.instance.init(new FMLInitializationEvent());
		ccSockets.instance.postInit(new FMLPostInitializationEvent());
		MinecraftServer server = new MinecraftServer();
		ccSockets.instance.serverStarting(new FMLServerStartingEvent(server));

		assertEquals(3, ccSockets.maxClientSocks);
		String written = new String(Files.readAllBytes(config.toPath()));
		assertTrue(written, written.contains("block.WebInterface=2345") && written.contains("settings.KPperJoule=0.01"));
		assertTrue(written, written.contains("block.DataCartReader=2352"));
		assertTrue(GameRegistry.blocks.contains(ccSockets.blockWebinterface) && GameRegistry.blocks.contains(ccSockets.blockDataCartReader));
		assertTrue(ccSockets.blockWebinterface.createTileEntity() instanceof TileWebInterface);
		assertSame(TileEntitySignalController.class, GameRegistry.tileEntities.get("TileSignalController"));
		// Recipes are keyed by output stack, so the web interface's recipe is the one whose output
		// item is that block.
		Object[] webInterfaceRecipe = GameRegistry.recipes.entrySet().stream()
			.filter(e -> e.getKey().item == ccSockets.blockWebinterface).findFirst().get().getValue();
		// Its last ingredient must be ComputerCraft's peripheral block.
		assertSame(ComputerCraft.Blocks.peripheral, ((unnamed.ur) webInterfaceRecipe[webInterfaceRecipe.length - 1]).item);
		// The web interface upgrade is expected to be the last upgrade registered.
		assertTrue(TurtleAPI.upgrades.get(TurtleAPI.upgrades.size() - 1).createPeripheral(null) instanceof TileWebInterface);

		List<String> told = new ArrayList<String>();
		// debug is static and outlives the test, so it is toggled twice to end where it began.
		boolean debug = ccSockets.debug;
		server.E().a(told::add, "kiloperiph debug");
		assertEquals(!debug, ccSockets.debug);
		server.E().a(told::add, "kiloperiph debug");
		assertEquals(debug, ccSockets.debug);
		// Without arguments, the command answers only with its usage line.
		server.E().a(told::add, "kiloperiph");
		assertEquals(Arrays.asList("Debug: " + !debug, "Debug: " + debug, "Usage: /kiloperiph debug"), told);
	}
}
