/*
 * Empty class with no fields, methods or declared base type.
 */
package zallalor.mod.ccsockets;

public class EntityCartData {
}
