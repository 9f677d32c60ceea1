// Stand-in for Minecraft's command sender: the player or console that a command answers.
package unnamed;

public interface Sender {
	void send(String message);
}
