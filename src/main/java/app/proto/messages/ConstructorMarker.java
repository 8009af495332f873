/*
 * Empty class used only as a Builder constructor parameter type, given null in j.
 */
package app.proto.messages;

public class ConstructorMarker {
}
