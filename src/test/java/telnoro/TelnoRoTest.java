/*
 * Exercises the plug-in through the stub Server: each line is either a join with a name and
 * address, or a command whose first word names the sender, and the captured standard output must
 * contain the expected text. Each test starts on a fresh temporary folder.
 */
package telnoro;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class TelnoRoTest {
	@Rule
	public final TemporaryFolder folder = new TemporaryFolder();
	private final ByteArrayOutputStream out = new ByteArrayOutputStream();
	private Server server;

	@Before
	public void start() {
		// Redirected before the server is built, so every message the stubs print goes into the
		// buffer.
		System.setOut(new PrintStream(out));
		server = new Server(folder.getRoot());
	}
	private void expect(final String line, final String text) throws Exception {
		// Cleared so the check sees only this line's output.
		out.reset();
		server.run(line);
		assertTrue(line, out.toString().contains(text));
	}
	@Test
	public void helpAndAbout() throws Exception {
		expect("console ahj", "/ahj reload: Reload AntiHackerJoin.");
		expect("console ahj about", "AntiHackerJoin 1.0");
	}
	@Test
	public void loginAndOnOff() throws Exception {
		expect("join Al 127.0.0.1", "Al ALLOWED");
		expect("join Al 127.0.0.2", "You cannot steal Al's account.");
		// The buffer still holds only the rejected join, so this checks that its output never
		// shows the new address.
		assertFalse(out.toString().contains("127.0.0.2"));
		// The stub grants permissions only to the sender named console.
		expect("Al ahj off", "You do not have permission to disable");
		expect("console ahj off", "You disabled");
		expect("join Al 127.0.0.2", "Al ALLOWED");
		expect("console ahj on", "You enabled");
		expect("join Al 127.0.0.3", "Al KICK_OTHER");
	}
	@Test
	public void reloadReadsOlderLayout() throws Exception {
		// Here the IP sits straight under the player name, a layout that reload must still read.
		Files.write(folder.getRoot().toPath().resolve("plugins/AntiHackerJoin/config.yml"),
				"AntiHackerJoin: true\nAl:\n  IP: 127.0.0.1\n".getBytes());
		expect("console ahj reload", "You reloaded");
		expect("join Al 127.0.0.2", "Al KICK_OTHER");
	}
}
