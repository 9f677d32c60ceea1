/*
 * Empty class; it declares no fields or methods to handle anything.
 */
package zallalor.mod.ccsockets;

public class PacketHandler {
}
