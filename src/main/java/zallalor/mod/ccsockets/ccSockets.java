/*
 * Sets up the mod through FML's lifecycle. preInit reads IDs and settings from the configuration
 * file into fields; init builds and registers blocks, items, tile entities, an entity and a turtle
 * upgrade using those IDs; postInit adds crafting recipes; and serverStarting registers a command.
 * The static settings and block and item references are read by other classes, such as the handle
 * cap used by TileWebInterface. Logging helpers write through a logger parented to FML's, with
 * debug output only when the debug setting is on.
 */
package zallalor.mod.ccsockets;

import cpw.mods.fml.common.FMLLog;
import cpw.mods.fml.common.Mod;
import cpw.mods.fml.common.SidedProxy;
import cpw.mods.fml.common.event.FMLInitializationEvent;
import cpw.mods.fml.common.event.FMLPostInitializationEvent;
import cpw.mods.fml.common.event.FMLPreInitializationEvent;
import cpw.mods.fml.common.event.FMLServerStartingEvent;
import cpw.mods.fml.common.network.NetworkMod;
import cpw.mods.fml.common.registry.EntityRegistry;
import cpw.mods.fml.common.registry.GameRegistry;
import cpw.mods.fml.common.registry.LanguageRegistry;

import dan200.turtle.api.TurtleAPI;

import java.util.logging.Level;
import java.util.logging.Logger;

import net.minecraftforge.common.Configuration;

import railcraft.common.api.core.items.ItemRegistry;

import zallalor.mod.ccsockets.turtle.WebInterface;

import unnamed.amq;
import unnamed.up;
import unnamed.ur;
import unnamed.x;

/**
 * ComputerCraft must be loaded before this mod. Clients need the mod and servers do not; the
 * channel named here is handled by PacketHandler.
 */
@Mod(modid = "ccSockets", name = "ccSockets",
        version = "3.0.1", dependencies = "required-after:ComputerCraft;after:CCTurtle")
@NetworkMod(clientSideRequired = true, serverSideRequired=false, 
					channels={"ccSockDbg"}, packetHandler = PacketHandler.class)
public class ccSockets {
	// Both loggers are attached to FML's logger in preInit; only the local one is written to in
	// the code here.
	private static Logger loggerLocal=java.util.logging.Logger.getLogger("ccSockets");
	private static Logger loggerRemote=java.util.logging.Logger.getLogger("ccSockets Remote");
	public static Configuration cfg;
	@Mod.Instance("ccSockets")
	public static ccSockets instance;
	
	// FML fills this with a ClientProxy on the client and a CommonProxy on a dedicated server.
	@SidedProxy(clientSide="zallalor.mod.ccsockets.ClientProxy", serverSide="zallalor.mod.ccsockets.CommonProxy")
	public static CommonProxy proxy;
	
	// IDs are read from the configuration in preInit and consumed in init, so preInit must run
	// first.
	private int idWebIf;
	private int idDbg;
	private int idPoint;
	private int idZapper;
	private int idScanner;
	private int idToken;
	private int idReader;
	private int idNotifier;
	private int idLocator;
	private int idSignalController;
	private int idDataCart;
	private int idDataReader;
	private boolean recipe_debug;
	public static boolean debug;
	
	// Per-instance cap on registered handles in TileWebInterface, default 10.
	public static int maxClientSocks;
	public static String adminpass;
	public static int range;
	public static int maxdamage;
	public static double kpPerEu;
	public static double kpPerMj;
	public static double kpPerJoule;
	public static BlockWebInterface blockWebinterface;
	public static BlockTouchPoint blockTouchPoint;
	public static BlockCNCZapper blockZapper;
	public static BlockPlayerScanner blockScanner;
	public static BlockTokenReader blockReader;
	public static BlockNotifier blockNotifier;
	public static BlockSignalController blockSignalController;
	public static BlockDataReader blockDataCartReader;
	public static ItemDebug itemDebug;
	public static ItemToken itemToken;
	public static ItemLocator itemLocator;
	public static ItemDataCart itemDataCart;

	
	private static String[] protectedPlayers = {"ExamplePlayerA", "ExamplePlayerB"};
	// Matches case-insensitively against the fixed list; a null name matches nothing and gives
	// false.
	public static boolean isProtected(String name) {
		for (String s : protectedPlayers) {
			if(s.equalsIgnoreCase(name)) return true;
		}
		return false;
	}
    
    @Mod.PreInit
    public void preInit(FMLPreInitializationEvent event) {
    	// Attaching to FML's logger sends these messages to the same handlers as FML's own log.
    	loggerLocal.setParent(FMLLog.getLogger());
    	loggerRemote.setParent(FMLLog.getLogger());
    	cfg = new Configuration(event.getSuggestedConfigurationFile());
    	cfg.load();
    	// Each lookup uses the stored value if one is present, otherwise the default shown, which
    	// cfg.save then writes back to the file.
    	idWebIf = cfg.getBlock("WebInterface", 2345).getInt();
    	idPoint = cfg.getBlock("TouchPoint", 2346).getInt();
    	idZapper = cfg.getBlock("Zapper", 2347).getInt();
    	idScanner = cfg.getBlock("PlayerScanner", 2348).getInt();
    	idReader = cfg.getBlock("TokenReader", 2349).getInt();
    	idNotifier = cfg.getBlock("Notifier", 2350).getInt();
    	idSignalController = cfg.getBlock("SignalController", 2351).getInt();
    	idDataReader = cfg.getBlock("DataCartReader", 2352).getInt();
    	
    	idDbg = cfg.getItem("DebugTool", 12345).getInt();
    	idToken = cfg.getItem("SecurityToken", 12346).getInt();
    	idLocator = cfg.getItem("Locator", 12347).getInt();
    	idDataCart = cfg.getItem("DataCart", 12348).getInt();
    	range = cfg.get("settings", "BlockRange", 30).getInt();
    	maxdamage = cfg.get("settings", "zapper.maxdamage", 20).getInt();
    	adminpass = cfg.get("settings", "adminpassword", "").value;
    	maxClientSocks = cfg.get("settings", "webinterface.maxconnections", 10).getInt();
    	debug = cfg.get("settings", "debug", false).getBoolean(false);
    	kpPerEu = cfg.get("settings", "KPperEU", 2.0).getDouble(2);
    	kpPerMj = cfg.get("settings", "KPperMJ", 5.0).getDouble(2);
    	kpPerJoule = cfg.get("settings", "KPperJoule", 0.01).getDouble(0.01);

    	this.recipe_debug = cfg.get("recipes", "DebugTool", false).getBoolean(false);
    	cfg.save();
    	}
    @Mod.Init
    public void init(FMLInitializationEvent event) {
    	proxy.registerRenderers();
    	
    	// Each block and item is built from the ID read for it in preInit.
    	blockWebinterface = new BlockWebInterface(idWebIf);
    	blockWebinterface.b("webinterface");
    	blockTouchPoint = new BlockTouchPoint(idPoint);
    	blockTouchPoint.b("touchpoint");
    	blockZapper = new BlockCNCZapper(idZapper);
    	blockZapper.b("cnczapper");
    	blockScanner = new BlockPlayerScanner(idScanner);
    	blockScanner.b("playerscanner");
    	blockReader = new BlockTokenReader(idReader);
    	blockReader.b("tokenreader");
    	blockNotifier = new BlockNotifier(idNotifier);
    	blockSignalController = new BlockSignalController(idSignalController);
    	blockSignalController.b("kilo_signalcontroller");
    	blockDataCartReader = new BlockDataReader(idDataReader);
    	itemDebug = new ItemDebug(idDbg);
    	itemDebug.b("ccSockDbg");
    	itemToken = new ItemToken(idToken);
    	itemToken.b("secToken");
    	itemLocator = new ItemLocator(idLocator);
    	itemLocator.b("blocklocator");
    	itemDataCart = new ItemDataCart(idDataCart);
    	itemDataCart.b("datacart");
    	
    	GameRegistry.registerBlock(blockWebinterface);
    	GameRegistry.registerBlock(blockTouchPoint);
    	GameRegistry.registerBlock(blockZapper);
    	GameRegistry.registerBlock(blockScanner);
    	GameRegistry.registerBlock(blockReader);
    	GameRegistry.registerBlock(blockSignalController);
    	GameRegistry.registerBlock(blockDataCartReader);
    	LanguageRegistry.addName(blockWebinterface, "WebInterface");
    	LanguageRegistry.addName(blockTouchPoint, "Touch Point");
    	LanguageRegistry.addName(blockZapper, "Zapper");
    	LanguageRegistry.addName(blockScanner, "Player Scanner");
    	LanguageRegistry.addName(blockReader, "Token Reader");
    	LanguageRegistry.addName(itemDebug, "Socket Debug Tool");
    	LanguageRegistry.addName(itemToken, "Security Token");
    	LanguageRegistry.addName(itemDataCart, "Data Cart");
    	LanguageRegistry.addName(blockSignalController, "Signal Controller");
    	
    	
    	// The string keys are saved with each tile entity in world data, so renaming one makes
    	// existing saved blocks lose their tile entity data.
    	GameRegistry.registerTileEntity(TileWebInterface.class, "TileWebInterface");
    	GameRegistry.registerTileEntity(TileEntityTouchPoint.class, "TileTouchPoint");
    	GameRegistry.registerTileEntity(TileEntityCNCZapper.class, "TileZapper");
    	GameRegistry.registerTileEntity(TileEntityPlayerScanner.class, "TileScanner");
    	GameRegistry.registerTileEntity(TileEntityTokenReader.class, "TileReader");
    	GameRegistry.registerTileEntity(TileEntityNotifier.class, "TileNotifier");
    	GameRegistry.registerTileEntity(TileEntitySignalController.class, "TileSignalController");
    	
    	// Registers the cart entity under mod-local ID 2453 with a tracking range of 80, an update
    	// interval of 3 ticks and velocity updates enabled.
    	EntityRegistry.registerModEntity(EntityCartData.class, "dataCart", 2453, this, 80, 3, true);
    		
    	// Makes the web interface available as a turtle upgrade through ComputerCraft's turtle
    	// API.
    	TurtleAPI.registerUpgrade(new WebInterface());
    }
    
    @Mod.PostInit
    public void postInit(FMLPostInitializationEvent event) {
    	// Recipes are added in post-init, after the init phase of the other mods.
    	this.registerRecipes();
    }
    
    public static void out(String msg) {
    	out(Level.INFO,msg);
    }
    // Logged only when the debug setting is on.
    public static void dbgOut(String msg) {
    	dbgOut(Level.INFO,msg);
    }
    
    
    
    public void registerRecipes() {
    	ur isModem;
        try {
	    	out(Level.INFO,"Trying to resolve field for Modem...");
	    	// Reads the static field peripheral of the nested class Blocks in dan200.ComputerCraft
	    	// by reflection. A missing class or field, or an object of the wrong type, lands in
	    	// the catch.
	    	Class perClass = Class.forName("dan200.ComputerCraft$Blocks");
	    	Object o = perClass.getDeclaredField("peripheral").get(null);
	    	isModem = new ur((amq) o, 1, 1);
	    	out("Resolving successful.");
        }catch (Exception ex) {
        	out(Level.WARNING, "Resolving failed. Is ComputerCraft installed? Replacing Modem with Redstone Torch in Recipe.");
        	dbgOut(ex);
        	// Without ComputerCraft the web interface recipe still registers, using a fallback
        	// ingredient in place of the resolved one.
        	isModem = new ur(amq.aT, 1);
        }
    	

        
    	
    	
    	
        // Each string is a crafting grid row, and each character maps to the ingredient that
        // follows it; a space is an empty slot.
        GameRegistry.addRecipe(new ur(blockWebinterface, 1), new Object[]{
    	    "SSS",
    	    "SDS",
    	    "SRS",
    	    'S', amq.w,
    	    'D', up.n,
    	    'R', isModem
    	});
    	GameRegistry.addRecipe(new ur(blockTouchPoint, 1), new Object[]{
    		"BRP",
    		"GGG",
    		'B', amq.aU,
    		'R', up.aC,
    		'P', amq.aN,
    		'G', up.p
    	});
    	GameRegistry.addRecipe(new ur(blockZapper, 1), new Object[]{
    		"III",
    		"IRI",
    		"GRG",
    		'I', up.o,
    		'R', up.aC,
    		'G', amq.ak
    	});
    	GameRegistry.addRecipe(new ur(blockScanner, 1), new Object[]{
    		"RRR",
    		"RGR",
    		"SSS",
    		'S', amq.w,
    		'R', up.aC,
    		'G', amq.ak
    	});
    	GameRegistry.addRecipe(new ur(itemToken, 1), new Object[]{
    		"PPP",
    		"III",
    		"RRR",
    		'P', up.aK,
    		'R', up.aC,
    		'I', up.o
    	});
    	GameRegistry.addRecipe(new ur(blockReader, 1), new Object[]{
    		"SSS",
    		"STS",
    		"SSS",
    		'S', amq.w,
    		'T', itemToken
    	});
    	GameRegistry.addRecipe(new ur(itemLocator, 1), new Object[]{
    		"C",
    		"S",
    		'C', up.aQ,
    		'S', up.D
    	});
    	GameRegistry.addRecipe(new ur(itemDataCart, 1), new Object[]{
    		"RRR",
    		"RCR",
    		"RRR",
    		'C', up.az,
    		'R', up.aC
    	});
    	// The extra recipe exists only when the recipes.DebugTool option is true in the
    	// configuration.
    	if(this.recipe_debug) {
    		GameRegistry.addRecipe(new ur(blockWebinterface, 1), new Object[]{
    			"DD ",
    			"D D",
    			"DD ",
    			'D', amq.y
    		});
    	}
    	GameRegistry.addRecipe(new ur(blockDataCartReader, 1), new Object[] {
    		"DDD",
    		"RRR",
    		"PPP",
    		'D', itemDataCart,
    		'R', up.aC,
    		'P', up.o
    	});
    	// Exceptions here are logged as a warning, with a stack trace only in debug mode. They do
    	// not stop the fuel handler below from being registered.
    	try {
    		GameRegistry.addRecipe(new ur(blockSignalController, 1), new Object[] {
    		"RGC",
    		"rGc",
    		"III",
    		'R', ItemRegistry.getItem("",0)
    		});
    	} catch (Exception ex) {
    		out(Level.WARNING, "Could not register Railcraft crossover recipes. Is Railcraft Installed?");
    		dbgOut(ex);
    	}
    		
    	
    	GameRegistry.registerFuelHandler(new FuelHandlerEU());
    	
	}
 
	
	
	// Always logs at the given level, unlike dbgOut.
	public static void out(Level lvl, String msg) {
		loggerLocal.log(lvl, msg);
	}
	// Adds the prefix "[DEBUG] " and logs only while debug is true.
	public static void dbgOut(Level lvl, String message) {
    	if(debug) 
			loggerLocal.log(lvl, "[DEBUG] "+message);
	}
	
	// Stack traces go to standard error rather than to the logger, and only in debug mode.
	public static void dbgOut(Exception ex) {
		if(debug) ex.printStackTrace();
	}
	
		
    @Mod.ServerStarting
    public void serverStarting(FMLServerStartingEvent event) {
            // The command object is obtained from the server for this event, and CommandKiloperiph
            // is passed to its a method; this runs each time a server starts.
            x commandManager = event.getServer().E();
            commandManager.a(new CommandKiloperiph());
    }
}
