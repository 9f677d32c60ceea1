/*
 * Exposes named socket handles to attached computers as a peripheral. A computer first registers a
 * handle name, which creates a Connection stored in the connections table, then connects, writes
 * and subscribes through that name. callMethod maps each call index to one operation and answers
 * with an error code plus its message, built by getReturn and codeToMsg. Live handles are counted
 * per instance and, in a static field, across all instances, so every path that adds or removes a
 * Connection must adjust both counts.
 */
package zallalor.mod.ccsockets;

import dan200.computer.api.IComputerAccess;
import dan200.computer.api.IPeripheral;
import dan200.turtle.api.ITurtleAccess;

import java.util.Hashtable;

import unnamed.any;

public class TileWebInterface extends any implements IPeripheral {
	public static final int ERR_CONNECTED	=-1; 
	public static final int ERR_NOT_CONNECTED=-2;
	public static final int ERR_INVALID_HANDLE=-3;
	public static final int ERR_WRONG_OWNER=-4;
	public static final int ERR_UNKNOWN_HOST=-5;
	public static final int ERR_CANT_CONNECT=-6;
	public static final int ERR_UNKNOWN=-7;
	public static final int ERR_INSUFFICIANT_ARGS=-8;
	public static final int ERR_TOO_MANY_HANDLES=-9;
	public static final int ERR_TOO_MANY_GLOBAL_HANDLES=-10;
	
	/**
	 * Maps an error code to its text. 0 gives "Ok", and any code not listed, such as a positive
	 * number, falls through to "Unknown".
	 */
	private String codeToMsg(int code) {
		switch (code) {
		case ERR_CONNECTED:
			return "Already Connected";
		case ERR_NOT_CONNECTED:
			return "Not Connected";
		case ERR_CANT_CONNECT:
			return "Can't Connect";
		case ERR_INSUFFICIANT_ARGS:
			return "Insufficiant Arguments";
		case ERR_INVALID_HANDLE:
			return "Invalid Handle";
		case ERR_TOO_MANY_HANDLES:
			return "Too many Handles";
		case ERR_TOO_MANY_GLOBAL_HANDLES:
			return "Too many global Handles";
		case ERR_UNKNOWN:
			return "Unknown";
		case ERR_UNKNOWN_HOST:
			return "Unknown Host";
		case ERR_WRONG_OWNER:
			return "You have no control over this device";
		case 0:
			return "Ok";
		}
		return "Unknown";
	}
	
	/**
	 * Keys are handle names chosen by the computer; values are the Connection objects those names
	 * control.
	 */
	private Hashtable connections = new Hashtable<String, Connection>();
	/**
	 * Handles registered on this instance, capped by ccSockets.maxClientSocks in registerHandle.
	 */
	private int handlecount=0;
	private ITurtleAccess turtle;
	/**
	 * Shared by every instance; raised and lowered alongside handlecount.
	 */
	private static int totalhandles=0;
	
	
	public TileWebInterface(ITurtleAccess turtle) {
		this();
		this.turtle=turtle;
		
	}
	public TileWebInterface() {
		
	}
	
	@Override
	public String getType() {
		return "WebInterface";
	}

	@Override
	public String[] getMethodNames() {
		// The array position of each name is the method index that callMethod switches on, so the
		// order here and the case numbers there must change together.
		return new String[]{"connect", "disconnect", "disconnectAll", "writeLine", "writeByte", "subscribeEvent", "unsubscribeEvent","registerHandle", "unregisterHandle", "clearHandles"};
	}
	
	/**
	 * Every normal reply has two values, the numeric code and its text, e.g. {-3, "Invalid
	 * Handle"}.
	 */
	private Object[] getReturn(int code) {
		return new Object[]{code, codeToMsg(code)};
	}

	@Override
	public Object[] callMethod(IComputerAccess computer, int method,
			Object[] arguments) throws Exception {
		switch (method) {
		case 0: //connect
			if(arguments.length != 4)
				if(arguments.length!=3) 
					return getReturn(ERR_INSUFFICIANT_ARGS);
				else {
					// Pads a three-argument call with a false flag so the code below can always
					// read arguments[3].
					arguments = new Object[]{arguments[0], arguments[1], arguments[2], false};
				}
			
			Connection connection = (Connection)this.connections.get((String)arguments[0]);
			if(connection == null) return getReturn(ERR_INVALID_HANDLE);
			try {
				// a leading '+' on the port forces the flag argument to true
				if(arguments[2] instanceof String && ((String) arguments[2]).startsWith("+")) {
					arguments[2] = ((String) arguments[2]).substring(1);
					arguments[3] = true;
				}
				// Example: port "+8080" becomes "8080" with the flag set to true above, then
				// parses to 8080. A number argument is truncated with intValue.
				int port;
				if(arguments[2] instanceof String) {
					port = Integer.parseInt((String)arguments[2]);
				}
				else
				port = ((Number)arguments[2]).intValue();
				// A string flag is true only when it is exactly "true"; anything else becomes
				// false. A flag of any other non-Boolean type fails the cast below.
				if(arguments[3] instanceof String) {
					if("true".equals(arguments[3])) arguments[3] = true;
					else arguments[3] = false;
				}
				
			return getReturn(connection.connect((String)arguments[1], port, (Boolean)arguments[3], computer));
			} catch(Exception ex) {
				if(ccSockets.debug) ex.printStackTrace();
				// Any exception, including a failed parse or cast, leaves the switch and ends in
				// the ERR_UNKNOWN reply at the bottom of callMethod.
				break;
			}
			
		case 1: //disconnect
			if(arguments.length != 1) return getReturn(ERR_INSUFFICIANT_ARGS);
			connection = (Connection)this.connections.get((String)arguments[0]);
			if(connection == null) return getReturn(ERR_INVALID_HANDLE);
			try {
				return getReturn(connection.disconnect());
			} catch(Exception ex) {
				if(ccSockets.debug) ex.printStackTrace();
				break;
			}
			
		case 2: //disconnectAll
			// Keys are copied first. Handles stay registered and only their connections are
			// closed; an exception from disconnect is not caught here.
			Object[] keys = connections.keySet().toArray();
			for (Object key : keys) {
				((Connection)connections.get(key)).disconnect();
			}
			return getReturn(0);
			
		case 3: //write Line
			if(arguments.length != 2) return new Object[]{ERR_INSUFFICIANT_ARGS};
			connection = (Connection)this.connections.get((String)arguments[0]);
			if(connection == null) return getReturn(ERR_INVALID_HANDLE);
			try {
				return getReturn(connection.writeLine((String)arguments[1]));
			} catch(Exception ex) {
				if(ccSockets.debug) ex.printStackTrace();
				break;
			}
			
		case 4: //writeByte
			if(arguments.length != 2) return getReturn(ERR_INSUFFICIANT_ARGS);
			connection = (Connection)this.connections.get((String)arguments[0]);
			if(connection == null) return getReturn(ERR_INVALID_HANDLE);
			try {
				// The byte value may arrive as a number or a decimal string; a string that does
				// not parse ends in ERR_UNKNOWN.
				return getReturn(connection.writeByte(arguments[1] instanceof Number ? ((Number)arguments[1]).intValue() : Integer.parseInt((String)arguments[1])));
			} catch(Exception ex) {
				if(ccSockets.debug) ex.printStackTrace();
				break;
			}
			
		case 5: //subscribeEvent
			if(arguments.length != 2) return getReturn(ERR_INSUFFICIANT_ARGS);
			connection = (Connection)connections.get((String)arguments[0]);
			if(connection==null) return getReturn(ERR_INVALID_HANDLE);
			connection.subTo((String)arguments[1], true);
			return new Object[] {0};
		case 6: //unsubscribeEvent
			if(arguments.length != 2) return getReturn(ERR_INSUFFICIANT_ARGS);
			connection = (Connection)connections.get((String)arguments[0]);
			if(connection==null) return getReturn(ERR_INVALID_HANDLE);
			connection.subTo((String)arguments[1], false);
			return new Object[] {0};
		case 7: //registerHandle
			if(arguments.length != 1) return getReturn(ERR_INSUFFICIANT_ARGS);
			connection = (Connection)connections.get((String) arguments[0]);
			// An already registered name is refused with ERR_INVALID_HANDLE instead of being
			// replaced.
			if(connection!=null) return getReturn(ERR_INVALID_HANDLE);
			if(handlecount>=ccSockets.maxClientSocks) return getReturn(ERR_TOO_MANY_HANDLES);
			connection = new Connection((String)arguments[0]);
			connections.put(arguments[0], connection);
			handlecount++;
			totalhandles++;
			return new Object[]{0};
		case 8: //unregisterHandle
			if(arguments.length != 1) return getReturn(ERR_INSUFFICIANT_ARGS);
			connection = (Connection)connections.get((String) arguments[0]);
			if(connection==null) return getReturn(ERR_INVALID_HANDLE);
			// The Connection is told to disconnect before its entry is removed, while it can still
			// be reached through the table.
			connection.disconnect();
			connections.remove(arguments[0]);
			handlecount--;
			totalhandles--;
			return new Object[]{0};
		case 9: //clearHandles
			this.clearHandles();
			return getReturn(0);
		}
		return getReturn(ERR_UNKNOWN);
	}

	@Override
	public boolean canAttachToSide(int side) {
		return true;
	}

	@Override
	public void attach(IComputerAccess computer) {
		
	}
	

	@Override
	public void detach(IComputerAccess computer) {
		
	}
	
	/**
	 * Disconnects and removes every handle, working from a copy of the keys so the table can be
	 * changed inside the loop. The static total drops by one per handle, while the per-instance
	 * count is simply reset to 0.
	 */
	public void clearHandles() {
		Object[] keys = connections.keySet().toArray();
		for (Object key : keys) {
			((Connection)connections.get(key)).disconnect();
			connections.remove(key);
			totalhandles--;
		}
		handlecount=0;
	}
	

}
