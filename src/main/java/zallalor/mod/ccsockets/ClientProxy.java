/*
 * Client proxy that inherits CommonProxy unchanged, so it registers no renderers either.
 */
package zallalor.mod.ccsockets;

public class ClientProxy extends CommonProxy {
}
